package com.sytanex.thermometryble;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sytanex.thermometryble.home.activity.login.PasswordLoginActivity;
import com.sytanex.thermometryble.manager.UserManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
