/*
 * Shows the order history page in a ProgressWebView. init hides the horizontal scroll bar and
 * exposes an AndroidInterface to page scripts as "PlatformCurrency"; getData then loads the page.
 * A BackHomeEvent delivered on the main thread closes the activity.
 */
package com.sytanex.thermometryble.second.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.satsna.utils.utils.LogUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseActivity;
import com.sytanex.thermometryble.view.ProgressWebView;
import com.sytanex.thermometryble.web.AndroidInterface;
import com.sytanex.thermometryble.web.BackHomeEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderHistoryActivity extends BaseActivity {

    @BindView(R.id.webView)
    ProgressWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        init();
        getData();
    }

    public void init() {
        webView.setHorizontalScrollBarEnabled(false);
        // Added before loadUrl so the page's scripts can reach the interface from the first load.
        webView.addJavascriptInterface(new AndroidInterface(), "PlatformCurrency");
    }

    private void getData() {
        String url = "http://api.service.example:8002/history?from=mine";
        webView.loadUrl(url);
    }

    /**
     * Runs on the main thread and finishes this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackHomeEvent(BackHomeEvent event) {
        LogUtil.e(tag, "onBackHomeEvent");
        finish();
    }
}
