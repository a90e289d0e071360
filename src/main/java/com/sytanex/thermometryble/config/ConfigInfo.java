package com.sytanex.thermometryble.config;

import android.os.Environment;

/**
 * App-wide settings.
 */
public class ConfigInfo {
    /** Folder the app update (app.apk) is downloaded into, on external storage. */
    public static final String DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/thermometryble/download";
}
