/*
 * Defines integer codes for app status and home-screen actions, plus the intent extra key under
 * which an action code is passed to the main screen.
 */
package com.sytanex.thermometryble.base;

/**
 * app状态
 */
public class AppStatusConstant {


    //app被踢或者未启动
    public static final int STATUS_KICK_OUT = 1;
    //app正常启动
    public static final int STATUS_NORMAL = 2;
    //被强制杀死
    public static final int STATUS_FORCE_KILLED = -1;


    public static final int ACTION_BACK_TO_HOME = 6;
    /**
     * 主页 action 的 key
     */
    public static final String KEY_HOME_ACTION = "key_home_action";
    /**
     * 重启APP
     */
    public static final int ACTION_RESTART_APP = 9;
    /**
     * 被踢出了
     */
    public static final int ACTION_KICK_OUT = 10;
}
