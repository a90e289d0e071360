package com.sytanex.thermometryble;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.sytanex.thermometryble.bletooth.service.BletoothService;
import com.sytanex.thermometryble.config.ConfigInfo;
import com.sytanex.thermometryble.home.activity.login.PasswordLoginActivity;
import com.sytanex.thermometryble.manager.UserManager;
import com.sytanex.thermometryble.upload.UploadFileManager;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.security.Permission;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: a fresh backend replacement for each test, the app's process-wide
 * singletons reset as a new process would have them, and helpers that run the main looper while
 * replies arrive from the network threads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String API = "http://server.example:8090";
    private static final OkHttpClient http = new OkHttpClient();

    @Before
    public void startBackend() throws Exception {
        BackendServer.start();
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(UserManager.class, "user", null);
        PasswordLoginActivity.isAlive = false;
        // ButterKnife ignores clicks until a task on the main looper re-enables them; a test that
        // ends before that task runs would leave every later test's clicks ignored.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // It registers on the default EventBus when made: make it again on the fresh one.
        ReflectionHelpers.setStaticField(UploadFileManager.class, "uploadFileManager", null);
        UploadFileManager.init(RuntimeEnvironment.getApplication());
        // ConfigInfo.DOWNLOAD_PATH is fixed once per process, but Robolectric gives each test new
        // external storage: keep the storage where that path lies, as on a phone.
        ShadowEnvironment.setExternalStorageDirectory(
                new File(ConfigInfo.DOWNLOAD_PATH).getParentFile().getParentFile().toPath());
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** Runs the main looper, and its delayed tasks by small steps, until the condition holds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Clicks as a user does: ButterKnife's listeners take one click per pass of the main looper. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view.performClick());
    }

    /**
     * Waits until no request of the app is in flight and no reply waits on the main looper (a reply
     * may send the next request), then runs the main looper for millis at once.
     */
    protected static void settle(long millis) {
        okhttp3.Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        waitUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the app ends its process (System.exit, refused here so that the tests live on). */
    protected static void runUntilExit() {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            waitUntil(() -> false);
        } catch (SecurityException expected) {
            // the process would end here
        } catch (AssertionError timedOut) {
            fail("the app did not end its process");
        } finally {
            System.setSecurityManager(null);
        }
    }

    /**
     * The phone as MainActivity expects it: the permissions that the app asks for granted, and its
     * BletoothService bound as the system binds it (Robolectric binds nothing by itself).
     */
    protected static void prepareHome() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        BletoothService service = Robolectric.buildService(BletoothService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, BletoothService.class),
                new ComponentName(app, BletoothService.class), service.onBind(null));
    }

    /** The dialog on screen whose content holds a view with this id. */
    protected static Dialog shownDialogWith(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog;
            }
        }
        return null;
    }

    /** Checks the dialogs shown after the first {@code shown}: the download's progress, then its failure. */
    protected static void assertDownloadFailedAfter(int shown) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size());
        assertEquals(2, dialogs.size());
        assertNotNull(dialogs.get(0).findViewById(R.id.download_progress));
        assertTrue(dialogs.get(1).isShowing());
        assertNotNull(withText(dialogs.get(1).getWindow().getDecorView(), "下载失败..."));
    }

    /** Starts the app's process anew as far as the app can tell: MyApplication reloads what was saved. */
    protected static void restartApp() {
        ReflectionHelpers.setStaticField(UserManager.class, "user", null);
        RuntimeEnvironment.getApplication().onCreate();
    }

    /** The view under root that shows exactly this text (a dialog's button, say), or null. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the activity that {@code from} starts, checks its class, and creates it. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        final Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Posts a form to the backend replacement and returns its reply. */
    protected static JSONObject post(String path, RequestBody body, String token) throws Exception {
        Request.Builder request = new Request.Builder().url(API + path).post(body);
        if (token != null) {
            request.header("Authorization", token);
        }
        try (okhttp3.Response response = http.newCall(request.build()).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    /** Registers a user through the backend's own calls and returns the token. */
    protected static String register(String phone, String password) throws Exception {
        post("/phoneUserController/getVerifyNumber",
                new FormBody.Builder().add("mobile", phone).add("event", "register").build(), null);
        JSONObject reply = post("/phoneUserController/userRegister", new FormBody.Builder()
                .add("mobile", phone).add("password", password)
                .add("code", BackendServer.lastVerifyCode(phone)).build(), null);
        String token = reply.getJSONObject("resultData").getString("authorization");
        assertNotNull(token);
        return token;
    }

    /** Leaves the app signed in as after a login: token and flag saved. */
    protected static void signIn(String token) {
        UserManager.getInstance().setToken(token);
        UserManager.getInstance().setLogin(true);
    }
}
