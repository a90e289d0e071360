package com.sytanex.thermometryble.utils;

import android.os.Build;

import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.sytanex.thermometryble.manager.UserManager;

public class OkGoUtil {
    /**
     * 添加请求头
     */
    public static void addHeader(String key, String value) {
        HttpHeaders headers = new HttpHeaders();
        // An empty or null value skips the put and removes the key's earlier value.
        if (!StringUtils.isEmpty(value))
            headers.put(key, value);
        else
            removeHeader(key);
        OkGo.getInstance().addCommonHeaders(headers);
    }
    public static void addCommonParams() {
        // The token is read once at call time. Call this again after login or logout so
        // Authorization reflects the current token; a null or empty token removes the Authorization
        // header.
        String token = UserManager.getInstance().getToken();
        String mClientFromCode = Build.BRAND;
        addHeader("channel", "mobile");//手机端标识
        addHeader("sncode","YOUR_SNCODE");
        addHeader("Version","1.0.0");
        addHeader("clientFromCode", mClientFromCode);//客户端品牌
        addHeader("Authorization", token);

    }
    /**
     * 移除请求头
     */
    public static void removeHeader(String key) {
        if (StringUtils.isEmpty(key))
            return;
        OkGo.getInstance().getCommonHeaders().remove(key);
    }


}
