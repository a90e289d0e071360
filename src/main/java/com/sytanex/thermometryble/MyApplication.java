package com.sytanex.thermometryble;

import android.app.Application;

import com.amap.api.location.AMapLocationClient;
import com.blankj.utilcode.util.Utils;
import com.clj.fastble.BleManager;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.sytanex.thermometryble.manager.UserManager;
import com.sytanex.thermometryble.upload.UploadFileManager;

/**
 * Sets up, once per process, what the screens and services expect ready: the saved session, the
 * upload manager, the HTTP, Bluetooth, toast and utility libraries, and AMap's privacy consent
 * (AMap refuses to locate without it).
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        ToastUtils.init(this);
        OkGo.getInstance().init(this);
        BleManager.getInstance().init(this);
        UserManager.init(this);
        UserManager.getInstance().loadData();
        UploadFileManager.init(this);
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
    }
}
