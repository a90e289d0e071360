/*
 * Shows a web page in a ProgressWebView and closes this screen when a BackHomeEvent arrives.
 * onCreate inflates the layout, binds the web view, styles the system bar, then runs init before
 * getData. That order registers the JavaScript bridge before the page loads, so page scripts can
 * reach it. The page request carries the current user token and a from=mine value as query
 * parameters.
 */
package com.sytanex.thermometryble.second.activity;

import android.os.Bundle;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseActivity;
import com.sytanex.thermometryble.manager.UserManager;
import com.sytanex.thermometryble.view.ProgressWebView;
import com.sytanex.thermometryble.web.AndroidInterface;
import com.sytanex.thermometryble.web.BackHomeEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShippingAddressActivity extends BaseActivity {
    @BindView(R.id.webView)
    ProgressWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_address);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        init();
        getData();
    }

    public void init() {
        // Caching is off, so each load fetches the page again instead of showing a stored copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setHorizontalScrollBarEnabled(false);
        // Page scripts reach the AndroidInterface object under the name PlatformCurrency.
        webView.addJavascriptInterface(new AndroidInterface(), "PlatformCurrency");
    }

    private void getData() {
        String url = "http://prod.thermo-app.example:8002/address" +
                "?token=" + UserManager.getInstance().getToken() +
                "&from=mine";
        webView.loadUrl(url);
    }

    /**
     * The event is delivered on the main thread, where finish closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackHomeEvent(BackHomeEvent event) {
        finish();
    }
}
