/*
 * Lets JavaScript in a WebView call into the app: each bridge method wraps its string argument in
 * an event object and posts it on the default EventBus, so subscribers elsewhere react to the
 * page's request.
 */
package com.sytanex.thermometryble.web;

import android.webkit.JavascriptInterface;

import com.satsna.utils.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class AndroidInterface {

    public static String tag = "AndroidInterface";


    @JavascriptInterface
    public void showMine(String sub) {
        LogUtil.e(tag, "showMine=" + sub);
        ShowMineEvent event = new ShowMineEvent();
        event.setContent(sub);
        // WebView runs bridge methods off the UI thread, so subscribers that touch views need a
        // main-thread delivery mode.
        EventBus.getDefault().post(event);
    }

    @JavascriptInterface
    public void showGoodsDetail(String sub) {
        LogUtil.e(tag, "showGoodsDetail=" + sub);
        showGoodsDetailEvent event = new showGoodsDetailEvent();
        event.setContent(sub);
        EventBus.getDefault().post(event);
    }

    @JavascriptInterface
    public void backhome(String sub) {
        BackHomeEvent event = new BackHomeEvent();
        event.setContent(sub);
        EventBus.getDefault().post(event);
    }
}
