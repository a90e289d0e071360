/*
 * Checks registration with an SMS code. The happy path goes from the login screen to the register
 * screen, opens the privacy page, requests a code, is refused until the terms box is ticked, then
 * registers, reaches home and finishes the login screen. It confirms the new account on the server
 * and after an app restart. The second test runs a table of bad inputs and server refusals, each
 * expecting its toast. fill() sets the four fields, and login() calls the backend's login endpoint
 * directly, without a token.
 */
package com.sytanex.thermometryble.home.activity.login;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.sytanex.thermometryble.AppTest;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.home.activity.MainActivity;
import com.sytanex.thermometryble.manager.UserManager;
import com.sytanex.thermometryble.second.activity.PrivacyAgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5: register from the login screen with an SMS code (event register), then home. */
public class RegisterActivityTest extends AppTest {

    @Test
    public void registerFromLoginOpensHomeAndStaysSignedIn() throws Exception {
        prepareHome();
        PasswordLoginActivity login = Robolectric.buildActivity(PasswordLoginActivity.class).setup().get();
        click(login.findViewById(R.id.ll_register));
        // The register screen is built from the intent the login screen actually started.
        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class, started).setup();
        RegisterActivity register = screen.get();
        click(register.findViewById(R.id.tv_private));
        assertEquals(PrivacyAgreementActivity.class.getName(),
                shadowOf(register).getNextStartedActivity().getComponent().getClassName());

        // The code field is left empty; only the phone is needed to request a code.
        fill(register, "13800000041", "abc123", "abc123", "");
        TextView getCode = register.findViewById(R.id.tv_get_code);
        click(getCode);
        settle(0);
        // Matching "5\ds", for example "59s", shows the code was sent and the countdown is
        // running.
        waitUntil(() -> getCode.getText().toString().matches("5\\ds"));
        // Enters the code that the backend recorded for this number.
        fill(register, "13800000041", "abc123", "abc123", BackendServer.lastVerifyCode("13800000041"));
        // Not without agreeing to the terms and the privacy policy.
        click(register.findViewById(R.id.rl_login));
        settle(0);
        assertEquals("请同意《用户使用协议》和《隐私政策》", ShadowToast.getTextOfLatestToast());
        // The refused attempt created no account on the server.
        assertEquals("该手机号未注册", login("13800000041", "abc123").getString("message"));
        click(register.findViewById(R.id.ct_check));
        assertTrue(((CheckBox) register.findViewById(R.id.ct_check)).isChecked());
        click(register.findViewById(R.id.rl_login));
        next(register, MainActivity.class);
        // The login screen beneath goes too, so log-out and a 498 reach a new one.
        assertTrue(login.isFinishing());
        String token = UserManager.getInstance().getToken();
        // The token from registration belongs to the new number.
        assertEquals("13800000041", post("/phoneUserController/getUserInfo", new FormBody.Builder().build(), token)
                .getJSONObject("resultData").getString("mobile"));
        restartApp();
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals(token, UserManager.getInstance().getToken());
        // The password chosen at registration also works for password login.
        assertEquals(200, login("13800000041", "abc123").getIntValue("code"));
        screen.pause().stop().destroy();
    }

    @Test
    public void registerChecksThenTheServersRefusals() throws Exception {
        // Registered in advance so the last case meets an existing number.
        register("13800000042", "abc123");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Ticked first, so each case is stopped by a field check or the server, not by the terms.
        click(register.findViewById(R.id.ct_check));
        // phone, password, again, code, the toast
        String[][] cases = {
                {"", "abc123", "abc123", "123456", "联系方式不能为空"},
                {"1380000004", "abc123", "abc123", "123456", "联系方式长度为11位"},
                {"12800000041", "abc123", "abc123", "123456", "请输入正确的手机号码"},
                {"13800000041", "", "", "123456", "密码不能为空"},
                {"13800000041", "abc12", "abc12", "123456", "请输入长度6位以上的密码"},
                {"13800000041", "abc123", "", "123456", "确认密码不能为空"},
                {"13800000041", "abc123", "abc124", "123456", "确认密码与输入密码不同,请仔细输入"},
                {"13800000041", "abc123", "abc123", "", "验证码不能为空"},
                {"13800000041", "abc123", "abc123", "123456", "验证码错误"},
                {"13800000042", "abc123", "abc123", "123456", "该手机号已注册"},
        };
        for (String[] c : cases) {
            fill(register, c[0], c[1], c[2], c[3]);
            click(register.findViewById(R.id.rl_login));
            settle(0);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // No code for a number that is registered already.
        click(register.findViewById(R.id.tv_get_code));
        settle(0);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.lastVerifyCode("13800000042"));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    /**
     * Fills phone, password, repeated password and SMS code, replacing whatever each case left.
     */
    private static void fill(RegisterActivity register, String phone, String password, String again, String code) {
        ((EditText) register.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) register.findViewById(R.id.et_password)).setText(password);
        ((EditText) register.findViewById(R.id.et_password2)).setText(again);
        ((EditText) register.findViewById(R.id.et_auth_code)).setText(code);
    }

    /**
     * Posts credentials to the backend login without a token, returning its JSON with code and
     * message.
     */
    private static com.alibaba.fastjson.JSONObject login(String phone, String password) throws Exception {
        return post("/phoneUserController/userLogin",
                new FormBody.Builder().add("username", phone).add("password", password).build(), null);
    }
}
