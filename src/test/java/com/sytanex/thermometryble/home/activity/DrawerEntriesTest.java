/*
 * Robolectric tests for two drawer entries on home: certification, which checks the ID number
 * before saving the real name, and account safety, which logs the account off. Each test registers
 * and signs in, builds MainActivity, taps a drawer view and follows the activity it starts with
 * next, then checks the server through post with the same token.
 */
package com.sytanex.thermometryble.home.activity;

import android.app.Activity;
import android.widget.TextView;

import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.AppTest;
import com.sytanex.thermometryble.home.activity.bletooth.SafetyActivity;
import com.sytanex.thermometryble.home.activity.login.PasswordLoginActivity;
import com.sytanex.thermometryble.second.activity.CertifyActivity;
import com.sytanex.thermometryble.second.activity.CertifyYesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** J23: the drawer's certification and account safety entries. */
public class DrawerEntriesTest extends AppTest {

    /**
     * Sets the text directly, without key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void certificationSavesTheRealNameAndTheNextTapShowsIt() throws Exception {
        String token = register("13800000023", "abc123");
        signIn(token);
        prepareHome();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        settle(0);
        main.drawer();

        click(main.findViewById(R.id.ll_certify));
        CertifyActivity certify = next(main, CertifyActivity.class);
        type(certify, R.id.et_name, "张三");
        // This ID number ends in 1; the one accepted below differs only in its last character, X.
        type(certify, R.id.et_id_card, "110105194912310021");
        click(certify.findViewById(R.id.tv_login));
        settle(0);
        assertEquals("请输入合法的身份证号", ShadowToast.getTextOfLatestToast());
        assertFalse(certify.isFinishing());
        // The rejected attempt left no ID number on the server.
        assertNull(post("/phoneUserController/getUserInfo", new FormBody.Builder().build(), token)
                .getJSONObject("resultData").getString("peopleNumber"));
        type(certify, R.id.et_id_card, "11010519491231002X");
        click(certify.findViewById(R.id.tv_login));
        // Finishing is awaited rather than checked at once.
        waitUntil(certify::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());

        // Pausing and resuming home lets it pick up the new status, so the next tap opens
        // CertifyYesActivity instead of the form.
        home.pause().resume();
        settle(0);
        click(main.findViewById(R.id.ll_certify));
        CertifyYesActivity certified = next(main, CertifyYesActivity.class);
        settle(0);
        assertEquals("张三", shown(certified, R.id.tv_name));
        assertEquals("11010519491231002X", shown(certified, R.id.tv_id_card));
    }

    @Test
    public void accountSafetyLogsOff() throws Exception {
        String token = register("13800000024", "abc123");
        signIn(token);
        prepareHome();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        click(main.findViewById(R.id.ll_ans));
        SafetyActivity safety = next(main, SafetyActivity.class);
        click(safety.findViewById(R.id.ll_code));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_login_Off));
        next(safety, PasswordLoginActivity.class);
        // The old token is refused with 498 once the account is logged off.
        assertEquals(498, post("/phoneUserController/getUserInfo", new FormBody.Builder().build(), token)
                .getIntValue("code"));
    }
}
