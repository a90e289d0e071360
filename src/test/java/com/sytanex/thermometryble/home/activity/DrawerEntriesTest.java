package com.sytanex.thermometryble.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.AppTest;
import com.sytanex.thermometryble.home.activity.bletooth.BleActivity;
import com.sytanex.thermometryble.home.activity.bletooth.SafetyActivity;
import com.sytanex.thermometryble.home.activity.login.PasswordLoginActivity;
import com.sytanex.thermometryble.home.activity.login.PerfectInformationActivity;
import com.sytanex.thermometryble.manager.UserManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import okhttp3.FormBody;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J23: the drawer's certification and account safety entries. */
public class DrawerEntriesTest extends AppTest {

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    @Test
    public void certificationCompletesTheRealNameAndAccountSafetyLogsOff() throws Exception {
        String token = register("13800000023", "abc123");
        // Left so by scanning a community device (J7), which asks for the real-name information.
        UserManager.getInstance().setMachineName("SN0002");
        UserManager.getInstance().setUpdateStatus(2);
        signIn(token);
        prepareHome();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        click(main.findViewById(R.id.ll_certify));
        PerfectInformationActivity certify = next(main, PerfectInformationActivity.class);
        type(certify, R.id.et_nickname, "小张");
        click(certify.findViewById(R.id.tv_gender));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_man));
        type(certify, R.id.et_name, "张三");
        type(certify, R.id.et_id_card, "11010519491231002X");
        type(certify, R.id.et_site, "北京市东城区");
        click(certify.findViewById(R.id.tv_login));
        Intent[] ble = new Intent[1];
        waitUntil(() -> (ble[0] = shadowOf(certify).getNextStartedActivity()) != null);
        assertEquals(BleActivity.class.getName(), ble[0].getComponent().getClassName());
        assertEquals("SN0002", ble[0].getStringExtra("machineNumber"));
        JSONObject info = post("/phoneUserController/getUserInfo", new FormBody.Builder().build(), token)
                .getJSONObject("resultData");
        assertEquals("张三", info.getString("peopleName"));
        assertEquals("11010519491231002X", info.getString("peopleNumber"));
        assertEquals(1, info.getIntValue("sex"));
        assertEquals("北京市东城区", info.getString("address"));

        click(main.findViewById(R.id.ll_ans));
        SafetyActivity safety = next(main, SafetyActivity.class);
        click(safety.findViewById(R.id.ll_code));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_login_Off));
        next(safety, PasswordLoginActivity.class);
        assertEquals(498, post("/phoneUserController/getUserInfo", new FormBody.Builder().build(), token)
                .getIntValue("code"));
    }
}
