/*
 * Checks how the about screen's update check chooses among three outcomes against the installed
 * 1.0.0. A newest version at or below it gives the up-to-date toast, and a newer one gives the
 * upgrade offer. A minimum above the installed version skips the offer and starts the download at
 * once. Each case sets the backend's newest and minimum versions, taps the version row and settles
 * the looper before asserting.
 */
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

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

        // Parts compare as numbers: 0.9.10 is older than 1.0.0, 1.1 newer.
        BackendServer.setNewestVersion("0.9.10", "0.9.0");
        // Clears the toasts so the next assertion cannot pass on the toast left by the previous
        // check.
        ShadowToast.reset();
        click(about.findViewById(R.id.rl_code));
        settle(0);
        assertEquals("恭喜,已是最新版本!", ShadowToast.getTextOfLatestToast());
        BackendServer.setNewestVersion("1.1", "1.0");
        click(about.findViewById(R.id.rl_code));
        settle(0);
        Dialog offer = shownDialogWith(R.id.bt_upgrade);
        assertNotNull(offer);
        offer.dismiss();

        // No offer: the download starts at once (and fails here, no archive being served).
        BackendServer.setNewestVersion("1.1.0", "1.0.1");
        BackendServer.setApk(null);
        // Counts the dialogs shown so far, so that assertDownloadFailedAfter looks only at the
        // dialogs opened by this tap.
        int shown = ShadowDialog.getShownDialogs().size();
        click(about.findViewById(R.id.rl_code));
        settle(0);
        assertDownloadFailedAfter(shown);
    }
}
