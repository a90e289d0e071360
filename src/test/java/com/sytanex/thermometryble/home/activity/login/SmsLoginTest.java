/*
 * Checks SMS-code login on the password login screen. The first test switches to SMS mode,
 * requests a code, sees the countdown, confirms a second tap sends nothing new, then logs in with
 * the recorded code and verifies the token on the server. The second test runs a table where each
 * row picks either the code button or the login button and expects a toast. At the end, the button
 * label is unchanged and no screen was started.
 */
package com.sytanex.thermometryble.home.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sytanex.thermometryble.AppTest;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.home.activity.MainActivity;
import com.sytanex.thermometryble.manager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J4: login with a code sent by SMS (event login), with its 60 s countdown. */
public class SmsLoginTest extends AppTest {

    @Test
    public void smsCodeLoginWithItsCountdown() throws Exception {
        register("13800000031", "abc123");
        prepareHome();
        // Kept so the screen can be destroyed once the test ends.
        ActivityController<PasswordLoginActivity> screen = Robolectric.buildActivity(PasswordLoginActivity.class).setup();
        PasswordLoginActivity login = screen.get();
        // Switching to SMS mode shows the code row and hides the password field.
        click(login.findViewById(R.id.tv_note_login));
        assertEquals(View.VISIBLE, login.findViewById(R.id.ll_about).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.et_password).getVisibility());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000031");
        TextView getCode = login.findViewById(R.id.tv_get_code);
        click(getCode);
        settle(0);
        // The code the backend sent for this number; a null would mean no code was sent.
        String code = BackendServer.lastVerifyCode("13800000031");
        assertNotNull(code);
        waitUntil(() -> getCode.getText().toString().matches("5\\ds"));
        // No new code while it counts down.
        click(getCode);
        settle(0);
        // The recorded code is unchanged, so tapping again during the countdown sent nothing new.
        assertEquals(code, BackendServer.lastVerifyCode("13800000031"));

        ((EditText) login.findViewById(R.id.et_auth_code)).setText(code);
        click(login.findViewById(R.id.tv_login));
        next(login, MainActivity.class);
        // The session token from SMS login is accepted by the server.
        assertEquals(200, post("/phoneUserController/getUserInfo", new FormBody.Builder().build(),
                UserManager.getInstance().getToken()).getIntValue("code"));
        screen.pause().stop().destroy();
    }

    @Test
    public void smsChecksThenTheServersRefusals() throws Exception {
        register("13800000032", "abc123");
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_note_login));
        TextView getCode = login.findViewById(R.id.tv_get_code);
        // The idle label is saved to check later that no case started a countdown.
        String idle = getCode.getText().toString();
        // phone, code, the button, the toast
        String[][] cases = {
                {"", "", "code", "手机号不能为空"},
                {"1380000003", "", "code", "手机号长度为11位"},
                {"12800000032", "", "code", "请输入正确的手机号码"},
                {"13900000032", "", "code", "该手机号未注册"},
                {"13800000032", "", "login", "验证码不能为空"},
                {"13800000032", "000000", "login", "验证码错误"},
        };
        for (String[] c : cases) {
            ((EditText) login.findViewById(R.id.et_phone)).setText(c[0]);
            ((EditText) login.findViewById(R.id.et_auth_code)).setText(c[1]);
            click(c[2].equals("code") ? getCode : login.findViewById(R.id.tv_login));
            settle(0);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // The label is still the idle one, since no request in the table produced a code.
        assertEquals(idle, getCode.getText().toString());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
