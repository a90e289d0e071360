package com.sytanex.thermometryble.home.activity.login;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.UtilsTransActivity;
import com.sytanex.thermometryble.AppTest;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.config.ConfigInfo;
import com.sytanex.thermometryble.home.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Arrays;

import okhttp3.FormBody;

import server.BackendServer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J1: the launcher asks for permissions, checks the version, updates or routes on. */
public class SplashActivityTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void prepare() {
        prepareHome();
    }

    @Test
    public void firstStartShowsTheGuideThenLoginThenHome() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        settle(3000);
        next(splash, LeadActivity.class);
        assertTrue(splash.isFinishing());

        // No prompt and no guide from the second start on.
        assertEquals(PasswordLoginActivity.class.getName(), route(launch(null)).getComponent().getClassName());

        signIn(register("13800000001", "abc123"));
        Intent home = route(launch(null));
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertNull(home.getExtras());
    }

    @Test
    public void webLinkNameAndTokenReachHome() throws Exception {
        String inviter = register("13800000002", "abc123");
        post("/phoneUserController/createGroup", new FormBody.Builder().build(), inviter);
        String token = post("/phoneUserController/createUserUlr", new FormBody.Builder().add("comment", "家").build(),
                inviter).getJSONObject("resultData").getString("urlToken");
        signIn(register("13800000003", "abc123"));
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://server.example:8003/downApp?name="
                + URLEncoder.encode("张三", "UTF-8") + "&token=" + token));
        assertEquals(SplashActivity.class.getName(),
                app.getPackageManager().resolveActivity(link, 0).activityInfo.name);

        SplashActivity splash = launch(link);
        settle(3000);
        MainActivity main = next(splash, MainActivity.class);
        assertEquals(token, main.getIntent().getStringExtra("webtoken"));
        settle(100);
        Dialog join = ShadowDialog.getLatestDialog();
        assertTrue(join != null && join.isShowing());
        assertNotNull(withText(join.getWindow().getDecorView(), "张三邀请您加入家庭"));
    }

    @Test
    public void optionalUpdateDownloadsAndHandsTheApkToTheInstaller() throws Exception {
        byte[] apk = new byte[300000];
        for (int i = 0; i < apk.length; i++) {
            apk[i] = (byte) (i * 7);
        }
        BackendServer.setApk(apk);
        BackendServer.setNewestVersion("1.0.1", "1.0.0");
        File file = downloadTo(new Signature("0102"));
        SplashActivity splash = launch(null);
        settle(0);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        click(offer.findViewById(R.id.bt_upgrade));
        Dialog download = ShadowDialog.getLatestDialog();
        assertTrue(download.isShowing());

        runUntilExit();
        assertEquals(100, ((ProgressBar) download.findViewById(R.id.download_progress)).getProgress());
        assertEquals("100%", ((TextView) download.findViewById(R.id.tv_progress_left)).getText().toString());
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The FileProvider's name for the file: the authority, the root's name, the path under it.
        assertEquals("content://com.sytanex.thermometryble.fileProvider/external/thermometryble/download/app.apk",
                install.getData().toString());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void serverVersionDecidesBetweenNoOptionalAndForcedUpdate() throws Exception {
        // The installed version is 1.0.0; the same or an older one on the server is no update.
        for (String[] version : new String[][]{{"1.0.0", "1.0.0"}, {"0.9.9", "0.9.0"}}) {
            BackendServer.setNewestVersion(version[0], version[1]);
            assertEquals(PasswordLoginActivity.class.getName(), route(launch(null)).getComponent().getClassName());
        }
        // Newer while the installed one is not below the minimum: offered; declining it moves on.
        BackendServer.setNewestVersion("1.0.1", "1.0.0");
        SplashActivity splash = launch(null);
        settle(0);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        click(offer.findViewById(R.id.tv_call_off));
        assertEquals(PasswordLoginActivity.class.getName(), route(splash).getComponent().getClassName());

        // Below the minimum: the download starts unasked. This archive is signed by another key,
        // so it is deleted and the failure shown instead of an install.
        File file = downloadTo(new Signature("0a0b"));
        BackendServer.setNewestVersion("1.1.0", "1.0.1");
        int shown = ShadowDialog.getShownDialogs().size();
        splash = launch(null);
        settle(0);
        assertDownloadFailedAfter(shown);
        assertFalse(file.exists());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Versions compare part by part: 2.0.0 is newer than an installed 1.10.0.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.10.0";
        BackendServer.setNewestVersion("2.0.0", "1.0.0");
        launch(null);
        settle(0);
        assertNotNull(shownDialogWith(R.id.bt_upgrade));
    }

    @Test
    public void failedVersionCheckOffersRetryAndCancel() throws Exception {
        // The server is down: the failure dialog; 重试 checks again, 取消 moves on.
        BackendServer.stop();
        SplashActivity splash = launch(null);
        settle(0);
        BackendServer.start();
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "重试"));
        assertEquals(PasswordLoginActivity.class.getName(), route(splash).getComponent().getClassName());

        BackendServer.stop();
        splash = launch(null);
        settle(0);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消"));
        assertEquals(PasswordLoginActivity.class.getName(), route(splash).getComponent().getClassName());
    }

    @Test
    public void refusedPermissionsMoveOn() throws Exception {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // First start, every permission refused: the version check runs all the same and routes on.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        refusePermissions();
        settle(3000);
        next(splash, LeadActivity.class);

        // A forced update without storage permission offers the update, whose button asks for it.
        BackendServer.setNewestVersion("1.1.0", "1.0.1");
        splash = launch(null);
        waitUntil(() -> shownDialogWith(R.id.bt_upgrade) != null);
        click(shownDialogWith(R.id.bt_upgrade).findViewById(R.id.tv_call_off));
        assertEquals(PasswordLoginActivity.class.getName(), route(splash).getComponent().getClassName());
    }

    /** Waits for the app's permission request and refuses it as the system's prompt would. */
    private void refusePermissions() {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        Activity prompt = Robolectric.buildActivity(UtilsTransActivity.class, started[0]).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(prompt).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        prompt.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Starts the launcher after its first start (prompt and guide done), optionally from a link. */
    private SplashActivity launch(Intent link) {
        app.getSharedPreferences("lead", 0).edit()
                .putBoolean("firstRequestPermission", true).putBoolean("FirstRun", false).commit();
        return Robolectric.buildActivity(SplashActivity.class, link).setup().get();
    }

    /** Lets the version check answer and the splash pause pass; returns where the start went. */
    private static Intent route(SplashActivity splash) {
        settle(3000);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * The phone as the update finds it: storage mounted, the app signed with key 0102, and the
     * downloaded archive read as this app signed with the given key (Robolectric's package parser
     * cannot verify a real archive's signature).
     */
    private File downloadTo(Signature archiveKey) {
        File file = new File(ConfigInfo.DOWNLOAD_PATH, "app.apk");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PackageManager pm = app.getPackageManager();
        shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("0102")};
        PackageInfo archive = new PackageInfo();
        archive.packageName = app.getPackageName();
        archive.signatures = new Signature[]{archiveKey};
        shadowOf(pm).setPackageArchiveInfo(file.getAbsolutePath(), archive);
        return file;
    }
}
