package com.sytanex.thermometryble.base;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.alibaba.fastjson.JSONObject;
import com.sytanex.thermometryble.utils.ResultUtils;

/**
 * Base of the app's services: context, log tag and the server reply check.
 */
public class BaseService extends Service {
    // Set here rather than in onCreate, since BletoothService.onCreate does not call super.
    protected Context context = this;
    protected String tag = getClass().getSimpleName();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public boolean onResult(JSONObject resultObject, boolean msg) {
        return ResultUtils.onResult(resultObject, msg, null, tag);
    }
}
