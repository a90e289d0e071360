package com.sytanex.thermometryble.second.activity;

import android.app.Dialog;
import android.os.Environment;

import com.sytanex.thermometryble.AppTest;
import com.sytanex.thermometryble.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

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
        List<Dialog> dialogs = ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size());
        assertEquals(2, dialogs.size());
        assertNotNull(dialogs.get(0).findViewById(R.id.download_progress));
        assertTrue(dialogs.get(1).isShowing());
        assertNotNull(withText(dialogs.get(1).getWindow().getDecorView(), "下载失败..."));
    }
}
