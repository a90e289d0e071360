/*
 * Checks the manifest-level entry points under Robolectric: that a WeChat refresh broadcast
 * reaches AppRegister and that it registers with the WeChat SDK, that WXEntryActivity finishes on
 * start, and that the JPush action resolves to JGService. The SDK call is confirmed through its
 * log line, because without WeChat installed registration fails.
 */
package com.sytanex.thermometryble.wxapi;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.sytanex.thermometryble.AppTest;
import com.sytanex.thermometryble.jgservice.JGService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J28: the WeChat registration receiver, the WeChat callback entry and the JPush service. */
public class ReceiversTest extends AppTest {

    @Test
    public void weChatRegistrationCallbackEntryAndPushServiceStart() {
        Application app = RuntimeEnvironment.getApplication();
        Intent refresh = new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");
        boolean registered = false;
        // The loop OR-s over every receiver for the intent, so it passes if any of them is an
        // AppRegister.
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(refresh)) {
            registered |= receiver instanceof AppRegister;
        }
        assertTrue(registered);
        app.sendBroadcast(refresh);
        // Idling the main looper delivers the broadcast before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The app id reached the WeChat SDK, which refuses it here: no WeChat is installed.
        boolean askedWeChat = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Matching the SDK's tag and its failure message shows the registration call was made.
            askedWeChat |= item.tag.equals("MicroMsg.SDK.WXApiImplV10") && item.msg.startsWith("register app failed");
        }
        assertTrue(askedWeChat);

        // The callback activity finishes itself during setup, with no screen left open.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());

        // The service is looked up by action inside the app's own package, so it must be declared
        // in the manifest.
        ResolveInfo push = app.getPackageManager().resolveService(
                new Intent("cn.jiguang.user.service.action").setPackage(app.getPackageName()), 0);
        assertEquals(JGService.class.getName(), push.serviceInfo.name);
        JGService service = Robolectric.setupService(JGService.class);
        // The service offers no binding: onBind returns null.
        assertNull(service.onBind(new Intent()));
    }
}
