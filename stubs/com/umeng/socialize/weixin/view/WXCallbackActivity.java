// Stands in for Umeng share's WXCallbackActivity (Umeng share and WeChat are not rebuilt): the
// WeChat callback entry has nothing to handle and closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
