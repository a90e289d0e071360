/*
 * Holds the app status code in one lazily created, process-wide instance. The code starts at
 * STATUS_FORCE_KILLED, and BaseActivity checks for that value to detect that the app process was
 * recreated.
 */
package com.sytanex.thermometryble.base;

/**
 * 判断app被强制杀死
 */
public class AppStatusManager {
    /**
     * app状态 初始值一定是-1
     * <p>
     * 被强制杀死于此APP，一定为-1
     * 只要不为-1就说明，app 还处于 存活阶段。
     */
    public int appStatus = AppStatusConstant.STATUS_FORCE_KILLED;
    public static AppStatusManager appStatusManager;

    private AppStatusManager() {

    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int appStatus) {
        this.appStatus = appStatus;
    }


    public static AppStatusManager getInstance() {
        if (appStatusManager == null) {
            appStatusManager = new AppStatusManager();
        }
        return appStatusManager;
    }
}
