package com.sytanex.thermometryble.web;

import android.webkit.JavascriptInterface;

import com.satsna.utils.utils.LogUtil;

import org.greenrobot.eventbus.EventBus;

public class AndroidInterface {

    public static String tag = "AndroidInterface";


    @JavascriptInterface
    public void showMine(String sub) {
        LogUtil.e(tag, "showMine=" + sub);
        ShowMineEvent signEvent = new ShowMineEvent();
        signEvent.setContent(sub);
        EventBus.getDefault().post(signEvent);
    }

    @JavascriptInterface
    public void showGoodsDetail(String sub) {
        LogUtil.e(tag, "showGoodsDetail=" + sub);
        showGoodsDetailEvent signEvent = new showGoodsDetailEvent();
        signEvent.setContent(sub);
        EventBus.getDefault().post(signEvent);
    }

    @JavascriptInterface
    public void backhome(String sub) {
        BackHomeEvent signEvent = new BackHomeEvent();
        signEvent.setContent(sub);
        EventBus.getDefault().post(signEvent);
    }
}
