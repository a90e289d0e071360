/*
 * Checks password login end to end against the backend. The first test logs in, reaches home,
 * confirms the stored token works on the server, restarts the app and routes from the splash
 * straight to home with the same token. The second test runs a table of inputs through the login
 * button and expects one toast per case, with no screen started and no session stored.
 */
package com.sytanex.thermometryble.home.activity.login;

import android.widget.EditText;

import com.sytanex.thermometryble.AppTest;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.home.activity.MainActivity;
import com.sytanex.thermometryble.manager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J3: password login; the session survives a restart of the app. */
public class PasswordLoginActivityTest extends AppTest {

    @Test
    public void passwordLoginOpensHomeAndTheSessionSurvivesARestart() throws Exception {
        register("13800000021", "abc123");
        prepareHome();
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000021");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        click(login.findViewById(R.id.tv_login));
        next(login, MainActivity.class);
        assertTrue(login.isFinishing());
        // The token the app kept after login is one the server accepts, shown by the 200 code.
        String token = UserManager.getInstance().getToken();
        assertEquals(200, post("/phoneUserController/getUserInfo", new FormBody.Builder().build(), token)
                .getIntValue("code"));

        // After a restart, the same token is read back, so the session was persisted.
        restartApp();
        assertEquals(token, UserManager.getInstance().getToken());
        // Marks the permission prompt and guide as done, so the splash routes by session state
        // instead of showing the guide.
        RuntimeEnvironment.getApplication().getSharedPreferences("lead", 0).edit()
                .putBoolean("firstRequestPermission", true).putBoolean("FirstRun", false).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Covers the splash's pause before it moves on.
        settle(3000);
        next(splash, MainActivity.class);
    }

    @Test
    public void loginChecksThePhoneAndPasswordThenShowsTheServersRefusal() throws Exception {
        register("13800000022", "abc123");
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        // Phone, password and expected toast. The first four cases are refused by the input checks
        // (empty phone, 10 digits, a number starting 12, empty password). The last two are refused
        // by the server: a wrong password, then an unregistered number.
        String[][] cases = {
                {"", "abc123", "手机号不能为空"},
                {"1380000002", "abc123", "联系方式长度为11位"},
                {"12800000022", "abc123", "请输入正确的手机号码"},
                {"13800000022", "", "密码不能为空!"},
                {"13800000022", "abc124", "密码错误"},
                {"13900000022", "abc123", "该手机号未注册"},
        };
        for (String[] c : cases) {
            ((EditText) login.findViewById(R.id.et_phone)).setText(c[0]);
            ((EditText) login.findViewById(R.id.et_password)).setText(c[1]);
            click(login.findViewById(R.id.tv_login));
            // Lets the toast be posted before it is read.
            settle(0);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // No case opened another screen or left a session.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(UserManager.getInstance().isLogin());
    }
}
