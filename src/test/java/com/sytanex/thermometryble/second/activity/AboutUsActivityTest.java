/*
 * Drives the about screen through one session under Robolectric. It reads the version line, taps
 * the phone row to check the dial intent, opens the privacy screen, and then runs the update check
 * twice against the test backend. The first check finds nothing newer and only shows a toast.
 * After the backend is given a newer version and a 300 KiB archive, the second check shows the
 * upgrade dialog, whose button swaps it for the download dialog. runUntilExit then lets the
 * download finish, and the test checks the written file, the install intent and that the activity
 * is finishing.
 */
package com.sytanex.thermometryble.second.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import com.sytanex.thermometryble.AppTest;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.config.ConfigInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J22: about the app: version, phone number, privacy page, update check and download. */
public class AboutUsActivityTest extends AppTest {

    @Test
    public void showsVersionDialsOpensPrivacyAndDownloadsTheNewerVersion() throws Exception {
        // Both are set before the activity is built, so that setup and the later download already
        // see the permission granted and the storage mounted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("版本号 Version 1.0.0", activity.tv_code.getText().toString());

        click(activity.findViewById(R.id.rl_phone));
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        click(activity.findViewById(R.id.rl_private));
        next(activity, PrivacyAgreementActivity.class);

        click(activity.findViewById(R.id.rl_code));
        // With the backend's default newest version, the check ends in the up-to-date toast rather
        // than a dialog. The test polls because the reply comes back from the test server.
        waitUntil(() -> "恭喜,已是最新版本!".equals(ShadowToast.getTextOfLatestToast()));

        // The newest version 1.1.0 is above the installed 1.0.0, and the minimum 1.0.0 is met, so
        // the offer dialog appears instead of a download starting unasked.
        BackendServer.setNewestVersion("1.1.0", "1.0.0");
        // The archive is 300 * 1024 = 307200 zero bytes, and the downloaded file's length must
        // equal this.
        BackendServer.setApk(new byte[300 * 1024]);
        click(activity.findViewById(R.id.rl_code));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.bt_upgrade) != null);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertTrue(upgrade.isShowing());
        click(upgrade.findViewById(R.id.bt_upgrade));
        assertFalse(upgrade.isShowing());
        assertTrue(activity.dialogDownload.isShowing());

        // Lets the download run to its end, after which the progress reads 100% and the install
        // intent has been started.
        runUntilExit();
        assertEquals("100%", activity.tv_progress_left.getText().toString());
        assertEquals("下载成功", activity.tv_content.getText().toString());
        File apk = new File(ConfigInfo.DOWNLOAD_PATH, "app.apk");
        assertEquals(300 * 1024, apk.length());
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The archive is handed to the installer as a content URI through the app's file provider,
        // with read permission granted, not as a file URI.
        assertEquals("content", install.getData().getScheme());
        assertEquals("com.sytanex.thermometryble.fileProvider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(activity.isFinishing());
    }
}
