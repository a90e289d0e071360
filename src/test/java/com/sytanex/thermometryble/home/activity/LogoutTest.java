/*
 * Robolectric tests for leaving the session: the drawer's log-out dialog, and a 498 reply from the
 * server. Each registers and signs in, builds MainActivity and checks that home finishes,
 * PasswordLoginActivity starts and UserManager is left with no login and an empty token.
 */
package com.sytanex.thermometryble.home.activity;

import android.app.Dialog;
import android.content.Intent;

import com.sytanex.thermometryble.AppTest;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.home.activity.login.PasswordLoginActivity;
import com.sytanex.thermometryble.manager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6: log out through the drawer; a 498 reply anywhere leads back to login. */
public class LogoutTest extends AppTest {

    @Test
    public void logOutThroughTheDrawerEndsTheSession() throws Exception {
        String token = register("13800000051", "abc123");
        signIn(token);
        prepareHome();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle(0);
        main.drawer();
        click(main.findViewById(R.id.ll_out));
        Dialog logoff = ShadowDialog.getLatestDialog();
        assertTrue(logoff.isShowing());
        // tv_dispose closes the dialog and keeps the session.
        click(logoff.findViewById(R.id.tv_dispose));
        assertFalse(logoff.isShowing());
        assertEquals(token, UserManager.getInstance().getToken());

        click(main.findViewById(R.id.ll_out));
        // The second tap on ll_out shows the same dialog object again, so its tv_affirm is clicked
        // on the reference kept above.
        click(logoff.findViewById(R.id.tv_affirm));
        settle(0);
        assertEquals("已退出", ShadowToast.getTextOfLatestToast());
        next(main, PasswordLoginActivity.class);
        assertTrue(main.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("", UserManager.getInstance().getToken());
        // The server refuses the old token with 498 after logging out.
        assertEquals(498, post("/phoneUserController/getUserInfo", new FormBody.Builder().build(), token)
                .getIntValue("code"));
    }

    @Test
    public void a498ReplyLeadsToLoginOnce() throws Exception {
        signIn(register("13800000052", "abc123"));
        // The same account signs in on another phone: the server ends this session.
        post("/phoneUserController/userLogin",
                new FormBody.Builder().add("username", "13800000052").add("password", "abc123").build(), null);
        prepareHome();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Its own getUserInfo and the family tab's, both refused.
        click(main.ll_chat);
        settle(0);
        int logins = 0;
        // Every started activity is drained: the two refused calls must start the login screen
        // once, not twice.
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(PasswordLoginActivity.class.getName())) {
                logins++;
            }
        }
        assertEquals(1, logins);
        assertTrue(main.isFinishing());
        assertFalse(UserManager.getInstance().isLogin());
        assertEquals("", UserManager.getInstance().getToken());
    }
}
