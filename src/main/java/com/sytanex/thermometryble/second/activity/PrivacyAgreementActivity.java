/*
 * Shows the privacy agreement page in a ProgressWebView. onCreate binds the view, hides its
 * horizontal scroll bar and then loads the fixed page address.
 */
package com.sytanex.thermometryble.second.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseActivity;
import com.sytanex.thermometryble.view.ProgressWebView;

public class PrivacyAgreementActivity extends BaseActivity {

    @BindView(R.id.webView)
    ProgressWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_agreement);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        init();
        getData();
    }

    public void init(){
        webView.setHorizontalScrollBarEnabled(false);
    }

    private void getData() {
        String url = "http://api.service.example:8003/privacy";
        webView.loadUrl(url);
    }
}
