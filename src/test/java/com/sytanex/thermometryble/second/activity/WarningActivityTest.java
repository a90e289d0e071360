/*
 * Checks the warning screen's two threshold pickers. A recursive search collects every
 * NumberPicker in the dialog's window, and pick sets the three wheels by index (tens, units,
 * tenths) and presses the confirm text. The high picker opens at 36.5 and, set to positions 1, 8,
 * 0, writes 38.0. The low picker, set to 1, 5, 5, writes 35.5 while the high value stays at 38.0.
 */
package com.sytanex.thermometryble.second.activity;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.sytanex.thermometryble.AppTest;
import com.sytanex.thermometryble.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J26: the high and low temperature alarm thresholds. */
public class WarningActivityTest extends AppTest {

    /**
     * Walks the view tree depth first, adding matches in tree order. pick relies on this order for
     * tens, units and tenths. The same list is filled and returned.
     */
    private static <T extends View> List<T> views(View root, Class<T> type, List<T> found) {
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                views(((ViewGroup) root).getChildAt(i), type, found);
            }
        }
        return found;
    }

    /** Turns the open picker's three wheels to these positions and confirms; returns the picker. */
    private static Dialog pick(int tens, int units, int tenths) {
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        List<NumberPicker> wheels = views(root, NumberPicker.class, new ArrayList<>());
        // These are wheel positions, not digits. pick(1, 8, 0) yields 38.0, so position 1 on the
        // tens wheel shows 3, while the units and tenths positions match their digits.
        wheels.get(0).setValue(tens);
        wheels.get(1).setValue(units);
        wheels.get(2).setValue(tenths);
        click(withText(root, "确定"));
        return picker;
    }

    @Test
    public void highAndLowPickersSetEachTheirOwnThreshold() {
        WarningActivity activity = Robolectric.buildActivity(WarningActivity.class).setup().get();

        click(activity.findViewById(R.id.ll_tall));
        List<NumberPicker> wheels = views(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                NumberPicker.class, new ArrayList<>());
        // It opens at 36.5.
        assertEquals("3", wheels.get(0).getDisplayedValues()[wheels.get(0).getValue()]);
        assertEquals("6", wheels.get(1).getDisplayedValues()[wheels.get(1).getValue()]);
        assertEquals(".5", wheels.get(2).getDisplayedValues()[wheels.get(2).getValue()]);
        Dialog picker = pick(1, 8, 0);
        // Confirming closes the dialog.
        assertFalse(picker.isShowing());
        assertEquals("38.0", activity.tv_tall.getText().toString());

        click(activity.findViewById(R.id.ll_low));
        pick(1, 5, 5);
        assertEquals("35.5", activity.tv_low.getText().toString());
        // Setting the low threshold leaves the high threshold unchanged.
        assertEquals("38.0", activity.tv_tall.getText().toString());
    }
}
