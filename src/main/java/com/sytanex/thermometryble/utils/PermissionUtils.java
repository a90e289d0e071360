/*
 * Groups location-service and permission checks. checkOp asks AppOpsManager for an operation's
 * mode through reflection on its checkOp method. If that fails, it falls back to
 * AppOpsManagerCompat on API 23 and above. The request methods pass fixed permission sets to the
 * utilcode PermissionUtils, which reports the outcome through the given FullCallback.
 */
package com.sytanex.thermometryble.utils;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Build;

import androidx.core.app.AppOpsManagerCompat;

import java.lang.reflect.Method;

public class PermissionUtils {
    /**
     * 判断GPS是否开启
     */
    public static boolean isLocServiceEnable(Context context) {
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so location available only from the network reports
        // false.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 检查应用是否拥有相关权限
     *
     * @param context 上下文
     * @param op      op参数
     * @param str     权限
     * @return 权限检查结果，无法检查时为-1
     */
    public static int checkOp(Context context, int op, String str) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            Class c = manager.getClass();
            try {
                // The method is looked up by reflection with the (int, int, String) signature; any
                // failure is printed and control falls through to the fallback.
                Method m = c.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                // Passes the calling UID from Binder, whereas the fallback below passes the app's
                // own UID.
                return (int) m.invoke(manager, op, Binder.getCallingUid(), context.getPackageName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Below API 23 a failed reflective call ends in -1; from API 23 the permission name
            // str is used instead of op.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return AppOpsManagerCompat.noteOp(context, str, context.getApplicationInfo().uid, context.getPackageName());
            }
        }
        // Also returned on devices below API 19.
        return -1;
    }

    /**
     * 相机权限
     */
    public static void requestCameraPermissions(Context Context, com.blankj.utilcode.util.PermissionUtils.FullCallback callback) {
        // Storage read and write permissions are requested together with the camera.
        com.blankj.utilcode.util.PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).callback(callback).request();
    }

    /**
     * 读写SD卡权限
     */
    public static void requestReadWritePermissions(Context Context, com.blankj.utilcode.util.PermissionUtils.FullCallback callback) {
        com.blankj.utilcode.util.PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).callback(callback).request();
    }

    /**
     * 位置信息权限
     */
    public static void requestLocationPermissions(Context Context, com.blankj.utilcode.util.PermissionUtils.FullCallback callback) {
        // Storage permissions are requested together with fine location.
        com.blankj.utilcode.util.PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).callback(callback).request();
    }
    /**
     * 多个权限
     */
    public static void requestPermissions(Context Context, String[] str,com.blankj.utilcode.util.PermissionUtils.FullCallback callback) {
        com.blankj.utilcode.util.PermissionUtils.permission(str).callback(callback).request();
    }
}
