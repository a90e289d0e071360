/*
 * Runs AMap location updates inside a service and shares each successful fix through a static
 * field and a posted LocationEvent. onStartCommand calls init, which builds the client, listener
 * and high-accuracy option only while the static isInit flag is false, then starts locating. Later
 * start commands just restart locating. Failed fixes are logged and shown as a toast asking for
 * location permission. onDestroy clears isInit, stops and destroys the client, so the next start
 * rebuilds everything.
 */
package com.sytanex.thermometryble.aMap.service;

import android.content.Intent;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.sytanex.thermometryble.aMap.event.LocationEvent;
import com.sytanex.thermometryble.base.BaseService;

import org.greenrobot.eventbus.EventBus;

public class LocationService extends BaseService
{

    AMapLocationClient mlocationClient;
    AMapLocationListener aMapLocationListener;
    AMapLocationClientOption mLocationOption ;

    /**
     * Last successful fix, shared statically so getLocation callers need no service reference;
     * null until the first fix arrives.
     */
    public static AMapLocation location;
    /**
     * Static, so it outlives a single service instance; only onDestroy resets it to false.
     */
    public static boolean isInit = false;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        init();
        return super.onStartCommand(intent, flags, startId);
    }


    private void init() {
        if (isInit) {
            startLocation();
            return;
        } else {
            isInit = true;
        }
        initLocation();
        startLocation();

    }

    /**
     * 初始化定位
     */

    private void initLocation() {
        //初始化定位
        aMapLocationListener =new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Error code 0 marks a successful fix; any other code goes to the failure branch,
                // which leaves the stored location unchanged.
                LogUtil.e(tag,"onLocationChanged");
                if (aMapLocation == null){
                    return;
                }
                else{
                    if (aMapLocation != null
                            && aMapLocation.getErrorCode() == 0) {

                        // The fix is stored before the event is posted, so a subscriber calling
                        // getLocation sees the same value.
                        location = aMapLocation;
                        EventBus.getDefault().post(new LocationEvent(location));

                    } else {
                        // 定位失败
                        String errText = "定位失败," + aMapLocation.getErrorCode()+ ": " + aMapLocation.getErrorInfo();
                        LogUtil.e(tag,"AmapErr" + errText);
                        ToastUtil.shortshow(context,"请打开位置权限");
                    }
                }
            }
        };
        //初始化AMapLocationClient，并设置定位回调监听

        try {

            mlocationClient = new AMapLocationClient(getApplicationContext());
        }catch (Exception e){
            e.printStackTrace();
        }
        //初始化AMapLocationClientOption对象

        mLocationOption = new AMapLocationClientOption();
        mlocationClient.setLocationListener(aMapLocationListener);

        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
    }


    /**
     * 开始定位
     */

    public void startLocation() {
        // Covers a start while isInit is already true but this instance has not built a client
        // yet.
        if (mlocationClient == null) {
            initLocation();
        }
        mlocationClient.startLocation();

    }


    /**
     * 停止定位
     */
    public void stopLocation() {
        // 停止定位
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
    }


    @Override
    public void onDestroy() {
        // Resetting the flag first makes the next onStartCommand run initLocation again, because
        // the client below is destroyed.
        isInit = false;
        stopLocation();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        LogUtil.e(tag, "onDestroy");
        super.onDestroy();
    }

    /**
     * 定位结果
     */
    public static AMapLocation getLocation() {
        return location;
    }

    public void setTencentLocation(AMapLocation location) {
        LocationService.location = location;
    }

}
