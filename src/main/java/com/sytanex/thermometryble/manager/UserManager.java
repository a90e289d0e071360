/*
 * Holds the logged-in user's profile and device settings in memory and mirrors each change into
 * the private "UserInfo" SharedPreferences file. init must run before any storage access, because
 * it is the only place that assigns sp. Without it, loadData, clear and every setter would hit a
 * null sp. At startup, loadData copies the stored values into the fields. After that, each setter
 * writes through with commit before updating its field, and getters return only the in-memory
 * copy. clear wipes both layers, so the next loadData stops at the isLogin check.
 */
package com.sytanex.thermometryble.manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.StringUtils;
import com.satsna.utils.utils.LogUtil;

public class UserManager {
    /**
     * Lazily created single instance shared by the whole app.
     */
    private static UserManager user;
    /**
     * Static, so every caller shares the one preferences file opened by init.
     */
    private static SharedPreferences sp;
    private boolean isLogin;
    private boolean isScan;
    private boolean isShutdown;
    private String token;
    private int id;
    private String username;
    private String peopleName;
    private String iconPosition;
    private String address;
    private String machineName;
    /**
     * Persisted as the raw bit pattern of the double, stored in a long, because SharedPreferences
     * has no double type.
     */
    private double maxTemperature;
    private  double minTemperature;

    int sellType;
    private String longitude;
    private String latitude;
    /**体温检测间隔*/
    private int interval;
    /**特殊针对定制功能*/
    private int customization;
    /**体温上传间隔*/
    private int uploadingInterval;
    private int updateStatus;
    /**采样次数*/
    private int sampleTimes;
    private int checkbox;
    /**
     * Creates the instance on first call but never opens storage, so obtaining it here does not
     * replace calling init.
     */
    public static UserManager getInstance() {
        if (user == null) {
            synchronized (UserManager.class) {
                if (user == null) {
                    user = new UserManager();
                }
            }
        }
        return user;
    }

    private UserManager() {
    }

    /**
     * Calling init again reassigns sp but keeps the existing instance and its in-memory fields.
     */
    public static void init(Context context) {
        sp = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        if (user == null) {
            synchronized (UserManager.class) {
                if (user == null) {
                    user = new UserManager();
                }
            }
        }

    }

    /**
     * Stops early unless isLogin is stored true; otherwise restores the stored fields.
     */
    public void loadData() {
        isLogin = sp.getBoolean("isLogin", false);
        if (!isLogin) {
            // Returning here leaves every other field with whatever value it held before, not
            // reset to defaults.
            return;
        }
        isScan = sp.getBoolean("isScan", false);
        isShutdown = sp.getBoolean("isShutdown", false);

        token = sp.getString("token", "");
        username = sp.getString("username", "");
        peopleName = sp.getString("peopleName", "");
        iconPosition = sp.getString("iconPosition", "");
        machineName = sp.getString("machineName", "");
        address = sp.getString("address", "");
        // A missing key reads as 0L, whose bits decode to 0.0. A value saved by setMaxTemperature,
        // such as 37.3, decodes back to exactly the same double.
        maxTemperature = Double.longBitsToDouble(sp.getLong("maxTemperature", 0));
        minTemperature = Double.longBitsToDouble(sp.getLong("minTemperature", 0));
        id = sp.getInt("id", 0);
        interval = sp.getInt("interval",0);
        customization = sp.getInt("customization",0);
        uploadingInterval = sp.getInt("uploadingInterval",0);
        updateStatus = sp.getInt("updateStatus",0);
        sellType = sp.getInt("sellType",0);
        longitude = sp.getString("longitude", "");
        latitude = sp.getString("latitude", "");
        sampleTimes = sp.getInt("sampleTimes", 0);
        checkbox = sp.getInt("checkbox", 0);
    }

    /**
     * Fields are reset first, then all keys are removed through one editor and committed
     * synchronously. A later loadData therefore sees isLogin false and restores nothing.
     */
    public void clear() {
        isLogin = false;
        isScan = false;
        isShutdown = false;
        token = "";
        maxTemperature = 0.0;
        minTemperature = 0.0;
        username = "";
        peopleName = "";
        iconPosition = "";
        address = "";
        machineName = "";
        id = 0;
        longitude = "";
        interval =0;
        customization =0;
        uploadingInterval =0;
        updateStatus =0;
        sellType =0;
        latitude = "";
        sampleTimes = 0;
        checkbox =0;
        SharedPreferences.Editor editor = sp.edit();
        editor.remove("isLogin");
        editor.remove("isScan");
        editor.remove("isShutdown");
        editor.remove("maxTemperature");
        editor.remove("minTemperature");
        editor.remove("id");
        editor.remove("token");
        editor.remove("username");
        editor.remove("peopleName");
        editor.remove("iconPosition");
        editor.remove("address");
        editor.remove("machineName");
        editor.remove("longitude");
        editor.remove("thermometryScope");
        editor.remove("interval");
        editor.remove("customization");
        editor.remove("uploadingInterval");
        editor.remove("updateStatus");
        editor.remove("sellType");
        editor.remove("latitude");
        editor.remove("uploadingInterval");
        editor.remove("sampleTimes");
        editor.remove("checkbox");
        editor.commit();
    }


    public String getToken() {
        // Logs on every read, so frequent callers produce frequent log lines.
        LogUtil.e("getToken");
        return token;
    }

    public void setToken(String token) {
        // StringUtils.isEmpty is true for null as well as "", so a null token is stored as the
        // empty string rather than written as null.
        if (StringUtils.isEmpty(token)){
            token="";
        }
        LogUtil.e("setToken");
        // The value is committed to disk before the field changes. Code that reads storage
        // directly never sees a newer value than getToken returns.
        sp.edit().putString("token", token).commit();
        this.token = token;
        LogUtil.e("setToken");
    }

    public boolean isLogin() {
        return isLogin;
    }

    /**
     * The stored flag decides whether loadData restores the rest of the profile on the next start,
     * so it should be set only once the other fields are saved.
     */
    public void setLogin(boolean login) {
        sp.edit().putBoolean("isLogin", login).commit();
        isLogin = login;
    }

    public boolean isScan() {
        return isScan;
    }

    public void setScan(boolean scan) {
        sp.edit().putBoolean("isScan", scan).commit();
        isScan = scan;
    }


    public boolean isShutdown() {
        return isShutdown;
    }

    public void setShutdown(boolean shutdown) {
        sp.edit().putBoolean("isShutdown", shutdown).commit();
        isShutdown = shutdown;
    }

    public double getMaxTemperature() {
        return maxTemperature;
    }

    public void setMaxTemperature(double maxTemperature) {
        // doubleToLongBits keeps every bit, including NaN and signed zero, so the round trip
        // through loadData is exact.
        sp.edit().putLong("maxTemperature", Double.doubleToLongBits(maxTemperature)).commit();
        this.maxTemperature = maxTemperature;
    }

    public double getMinTemperature() {
        return minTemperature;
    }

    public void setMinTemperature(double minTemperature) {
        sp.edit().putLong("minTemperature", Double.doubleToLongBits(minTemperature)).commit();
        this.minTemperature = minTemperature;
    }

    public int getId() {
        return id;
    }

    /**
     * Numeric setters store any int unchanged; no range check is applied to ids, intervals or
     * counts.
     */
    public void setId(int id) {
        sp.edit().putInt("id", id).commit();
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        if (StringUtils.isEmpty(username)){
            username="";
        }
        sp.edit().putString("username", username).commit();
        this.username = username;
    }

    public String getPeopleName() {
        return peopleName;
    }

    public void setPeopleName(String peopleName) {
        if (StringUtils.isEmpty(peopleName)){
            peopleName="";
        }
        sp.edit().putString("peopleName", peopleName).commit();
        this.peopleName = peopleName;
    }


    public String getIconPosition() {
        return iconPosition;
    }

    public void setIconPosition(String iconPosition) {
        if (StringUtils.isEmpty(iconPosition)){
            iconPosition="";
        }
        sp.edit().putString("iconPosition", iconPosition).commit();
        this.iconPosition = iconPosition;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        if (StringUtils.isEmpty(address)){
            address="";
        }
        sp.edit().putString("address", address).commit();
        this.address = address;
    }

    public String getMachineName() {
        return machineName;
    }

    public void setMachineName(String machineName) {
        if (StringUtils.isEmpty(machineName)){
            machineName="";
        }
        sp.edit().putString("machineName", machineName).commit();
        this.machineName = machineName;
    }

    public String getLongitude() {
        return longitude;
    }

    /**
     * Coordinates are kept as strings, so no numeric validation or rounding happens on save or
     * load.
     */
    public void setLongitude(String longitude) {
        if (StringUtils.isEmpty(longitude)){
            longitude="";
        }
        sp.edit().putString("longitude", longitude).commit();
        this.longitude = longitude;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        sp.edit().putInt("interval", interval).commit();
        this.interval = interval;
    }

    public int getCustomization() {
        return customization;
    }

    public void setCustomization(int customization) {
        sp.edit().putInt("customization", customization).commit();
        this.customization = customization;
    }

    public int getUploadingInterval() {
        return uploadingInterval;
    }

    public void setUploadingInterval(int uploadingInterval) {
        sp.edit().putInt("uploadingInterval", uploadingInterval).commit();
        this.uploadingInterval = uploadingInterval;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(int updateStatus) {
        sp.edit().putInt("updateStatus", updateStatus).commit();
        this.updateStatus = updateStatus;
    }

    public int getSellType() {
        return sellType;
    }

    public void setSellType(int sellType) {
        sp.edit().putInt("sellType", sellType).commit();
        this.sellType = sellType;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        if (StringUtils.isEmpty(latitude)){
            latitude="";
        }
        sp.edit().putString("latitude", latitude).commit();
        this.latitude = latitude;
    }

    public int getSampleTimes() {
        return sampleTimes;
    }

    public void setSampleTimes(int sampleTimes) {
        sp.edit().putInt("sampleTimes", sampleTimes).commit();
        this.sampleTimes = sampleTimes;
    }

    public int getCheckbox() {
        return checkbox;
    }

    public void setCheckbox(int checkbox) {
        sp.edit().putInt("checkbox", checkbox).commit();
        this.checkbox = checkbox;
    }


}
