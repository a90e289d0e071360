/*
 * Checks the web-page screens: privacy, shipping address and order history. Each test reads the
 * URL the web view last loaded and fetches that page from the test server to check its content.
 * For privacy, the test also drives the chrome client's progress callbacks to show and then hide
 * the bar. For the other two, it invokes the JavaScript bridge's backhome method, as the page's
 * link would, and waits for the activity to finish.
 */
package com.sytanex.thermometryble.second.activity;

import android.view.View;
import android.widget.ProgressBar;

import com.sytanex.thermometryble.AppTest;
import com.sytanex.thermometryble.view.ProgressWebView;
import com.sytanex.thermometryble.web.AndroidInterface;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.URL;

import okhttp3.FormBody;
import okio.Okio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24 and J25: the screens that show a web page. */
public class WebPagesTest extends AppTest {

    /**
     * Fetches the page over HTTP, because the shadow web view records the URL without rendering
     * it.
     */
    private static String page(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return Okio.buffer(Okio.source(in)).readUtf8();
        }
    }

    /** Calls the bridge's backhome as the page's link does (on the web view's JavaScript thread). */
    private static void backhome(ProgressWebView web, String from) throws InterruptedException {
        // Looks the bridge up under PlatformCurrency, the name the page's script calls it by, and
        // casts it to the bridge class.
        AndroidInterface bridge = (AndroidInterface) shadowOf(web).getJavascriptInterface("PlatformCurrency");
        // Runs the call on a separate thread and joins it, so the bridge runs off the main thread
        // as it would when called from a page.
        Thread js = new Thread(() -> bridge.backhome(from));
        js.start();
        js.join();
    }

    @Test
    public void privacyPageLoadsWithItsProgressBar() throws Exception {
        PrivacyAgreementActivity activity = Robolectric.buildActivity(PrivacyAgreementActivity.class).setup().get();
        ProgressWebView web = activity.webView;
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("http://api.service.example:8003/privacy", url);
        assertTrue(page(url).contains("隐私政策"));

        // The progress bar is the web view's first child.
        ProgressBar bar = (ProgressBar) web.getChildAt(0);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        // At 100 the bar is hidden.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void addressAndOrderPagesCloseWhenThePageCallsBackhome() throws Exception {
        String token = register("13800000025", "abc123");
        signIn(token);
        // Stores an address for the user first, so the address page has text to show.
        post("/phoneUserController/updateUserIconColor",
                new FormBody.Builder().add("address", "上海市浦东新区").build(), token);

        ShippingAddressActivity address = Robolectric.buildActivity(ShippingAddressActivity.class).setup().get();
        String url = shadowOf(address.webView).getLastLoadedUrl();
        // The token and from=mine are appended as query parameters.
        assertEquals("http://prod.thermo-app.example:8002/address?token=" + token + "&from=mine", url);
        String html = page(url);
        assertTrue(html.contains("上海市浦东新区"));
        assertTrue(html.contains("PlatformCurrency.backhome('address')"));
        backhome(address.webView, "address");
        waitUntil(address::isFinishing);

        OrderHistoryActivity history = Robolectric.buildActivity(OrderHistoryActivity.class).setup().get();
        url = shadowOf(history.webView).getLastLoadedUrl();
        assertEquals("http://api.service.example:8002/history?from=mine", url);
        assertTrue(page(url).contains("PlatformCurrency.backhome('history')"));
        backhome(history.webView, "history");
        waitUntil(history::isFinishing);
    }
}
