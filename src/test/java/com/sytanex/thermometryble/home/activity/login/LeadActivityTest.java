/*
 * Checks the three-page guide: the start button shows only on the last page, the radio dots follow
 * the pager and also move it, and the button opens password login and closes the guide.
 */
package com.sytanex.thermometryble.home.activity.login;

import android.view.View;
import android.widget.RadioButton;

import androidx.viewpager.widget.ViewPager;

import com.sytanex.thermometryble.AppTest;
import com.sytanex.thermometryble.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J2: the guide's three pages; the last page's button leads to login. */
public class LeadActivityTest extends AppTest {

    @Test
    public void threePagesAndTheLastLeadsToLogin() {
        LeadActivity lead = Robolectric.buildActivity(LeadActivity.class).setup().get();
        ViewPager pages = lead.findViewById(R.id.vp);
        View button = lead.findViewById(R.id.button);
        // On the first page of three, the button is hidden.
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(View.INVISIBLE, button.getVisibility());

        // Turning the page checks the matching dot, and only the last page, index 2, shows the
        // button.
        pages.setCurrentItem(1);
        assertTrue(((RadioButton) lead.findViewById(R.id.radio1)).isChecked());
        assertEquals(View.INVISIBLE, button.getVisibility());
        pages.setCurrentItem(2);
        assertTrue(((RadioButton) lead.findViewById(R.id.radio2)).isChecked());
        assertEquals(View.VISIBLE, button.getVisibility());
        // The dots turn the pages too.
        lead.findViewById(R.id.radio0).performClick();
        assertEquals(0, pages.getCurrentItem());
        assertEquals(View.INVISIBLE, button.getVisibility());
        lead.findViewById(R.id.radio2).performClick();
        assertEquals(2, pages.getCurrentItem());

        click(button);
        // next obtains the password login screen that the button started.
        next(lead, PasswordLoginActivity.class);
        assertTrue(lead.isFinishing());
    }
}
