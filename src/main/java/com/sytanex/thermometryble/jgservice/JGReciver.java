/*
 * Handles JPush callbacks: opening a notification brings the app's current top activity back to
 * the front, and each arriving notification or custom message becomes a JiGuangEvent posted on the
 * default EventBus. The top activity comes from the app's ActivityManager. Each event carries four
 * strings read from the message's JSON extras. Alias results, and taps made while no activity is
 * found, go to the superclass unchanged.
 */
package com.sytanex.thermometryble.jgservice;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.satsna.utils.utils.LogUtil;
import com.sytanex.thermometryble.base.ActivityManager;

import org.greenrobot.eventbus.EventBus;

public class JGReciver extends JPushMessageReceiver {
    public static final String tag = "JGReciver";

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Activity topActivity = null;
        // If no activity is tracked or the lookup fails, the exception is swallowed and topActivity
        // stays null. The null check below then picks the SDK's default handling.
        try{
            topActivity = ActivityManager.getInstance().currentActivity();
            LogUtil.e(tag,"topActivity="+topActivity.getClass().getName());
        }catch (Exception e){
        }
        if (topActivity==null){
            super.onNotifyMessageOpened(context, message);
        }else{
            // Bring the current top activity back to the front
            String className=topActivity.getClass().getName();
            // The explicit component picks the exact activity class. Android requires
            // FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-Activity context, which
            // a receiver's context is.
            Intent mainIntent = new Intent(Intent.ACTION_MAIN);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // The package is a fixed string, so it must match the installed application id for
            // this component to resolve.
            ComponentName cn = new ComponentName("com.sytanex.thermometryble", className);
            mainIntent.setComponent(cn);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            context.startActivity(mainIntent);
        }

    }


    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        // The superclass runs first, so the SDK's own handling of the notification happens before
        // the event is posted.
        super.onNotifyMessageArrived(context, message);
        // Expects the extras to be a JSON object string; other extras count as empty. Keys that are
        // absent become null fields on the event.
        JSONObject json = JSON.isValidObject(message.notificationExtras)
                ? JSON.parseObject(message.notificationExtras) : new JSONObject();
        // Example: extras {"groupId":"7","messageType":"1"} yield an event with groupId "7",
        // messageType "1", and name and checkType null.
        String groupId = json.getString("groupId");
        String name = json.getString("name");
        String checkType = json.getString("checkType");
        String messageType = json.getString("messageType");

        JiGuangEvent event = new JiGuangEvent();
        event.setGroupId(groupId);
        event.setName(name);
        event.setCheckType(checkType);
        event.setMessageType(messageType);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onMessage(Context context, CustomMessage message) {
        super.onMessage(context, message);
        // Custom messages carry their data in extra rather than notificationExtras. The event is
        // built the same way here and records nothing about which callback posted it.
        JSONObject json = JSON.isValidObject(message.extra)
                ? JSON.parseObject(message.extra) : new JSONObject();
        String groupId = json.getString("groupId");
        String name = json.getString("name");
        String checkType = json.getString("checkType");
        String messageType = json.getString("messageType");

        JiGuangEvent event = new JiGuangEvent();
        event.setGroupId(groupId);
        event.setName(name);
        event.setCheckType(checkType);
        event.setMessageType(messageType);
        EventBus.getDefault().post(event);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        // Only delegates; alias results are not acted on here.
        super.onAliasOperatorResult(context, jPushMessage);

    }
}
