package com.sytanex.thermometryble.second.activity;

import android.os.Environment;

import com.sytanex.thermometryble.AppTest;
import com.sytanex.thermometryble.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

import static org.junit.Assert.assertEquals;

/** The about screen's update check against the installed 1.0.0 (the offer itself: AboutUsActivityTest). */
public class AboutUsVersionRuleTest extends AppTest {

    @Test
    public void olderIsUpToDateAndBelowTheMinimumDownloadsUnasked() {
        prepareHome();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        BackendServer.setNewestVersion("0.9.9", "0.9.0");
        click(about.findViewById(R.id.rl_code));
        settle(0);
        assertEquals("恭喜,已是最新版本!", ShadowToast.getTextOfLatestToast());

        // No offer: the download starts at once (and fails here, no archive being served).
        BackendServer.setNewestVersion("1.1.0", "1.0.1");
        BackendServer.setApk(null);
        int shown = ShadowDialog.getShownDialogs().size();
        click(about.findViewById(R.id.rl_code));
        settle(0);
        assertDownloadFailedAfter(shown);
    }
}
