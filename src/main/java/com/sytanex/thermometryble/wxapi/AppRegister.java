/*
 * Registers the app ID with the WeChat SDK whenever this receiver gets a broadcast.
 */
package com.sytanex.thermometryble.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class AppRegister extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        // A new IWXAPI is built on each broadcast; registerApp below must get the same ID.
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");

        // 将应用的appId注册到微信
        wxapi.registerApp("YOUR_WECHAT_APP_ID");

    }
}
