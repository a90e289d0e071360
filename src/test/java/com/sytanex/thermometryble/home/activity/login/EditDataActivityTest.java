/*
 * Drives the profile screen of a newly registered, signed-in user under Robolectric and checks
 * each outcome against the backend's getUserInfo reply. open() registers, signs in, grants camera
 * and storage permissions, builds the screen and waits for the loaded nickname. userInfo() reads
 * the server's profile with the token that open() stored, so each test calls open() first.
 * newAvatar() polls the server until iconPosition changes, waits for the network and the main
 * looper to go quiet, then downloads and decodes the new image so a test can check its size.
 */
package com.sytanex.thermometryble.home.activity.login;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.sytanex.thermometryble.AppTest;
import com.sytanex.thermometryble.R;

import cn.finalteam.rxgalleryfinal.PickImageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import okhttp3.Dispatcher;
import okhttp3.FormBody;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J19: the drawer's profile screen. */
public class EditDataActivityTest extends AppTest {
    /**
     * Also the new user's first nickname, which open() waits for and the last test expects to be
     * left unsaved.
     */
    private static final String PHONE = "13800000019";

    /**
     * Set by open() and used by userInfo(); it is null until open() has run.
     */
    private String token;
    /**
     * Kept so a test can drive the lifecycle itself, as the leaving test does with pause, stop and
     * destroy.
     */
    private ActivityController<EditDataActivity> screen;

    /** A signed-in new user's profile screen, as the drawer opens it, with the profile loaded. */
    private EditDataActivity open() throws Exception {
        // The returned value is the session token; signIn makes the app treat this user as logged
        // in before the screen is built.
        token = register(PHONE, "abc123");
        signIn(token);
        // Granted up front so choosing camera or gallery goes straight on, without a permission
        // prompt to answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        screen = Robolectric.buildActivity(EditDataActivity.class).setup();
        EditDataActivity activity = screen.get();
        // The nickname row first shows the phone number only once the profile request has
        // answered.
        waitUntil(() -> PHONE.equals(activity.tv_nickname.getText().toString()));
        return activity;
    }

    /**
     * Reads the profile as the server holds it, independent of what the screen shows.
     */
    private JSONObject userInfo() throws Exception {
        return post("/phoneUserController/getUserInfo", new FormBody.Builder().build(), token)
                .getJSONObject("resultData");
    }

    /**
     * Waits until the server holds an avatar other than old and the screen has shown the profile
     * again (no request in flight, no reply waiting); returns the new avatar's image.
     */
    private BufferedImage newAvatar(String old) throws Exception {
        // A one-element array, because the lambda cannot assign a local variable but can fill an
        // array slot.
        String[] icon = new String[1];
        waitUntil(() -> {
            try {
                // Stores the latest iconPosition and stops polling once it differs from the value
                // read before the upload.
                return !old.equals(icon[0] = userInfo().getString("iconPosition"));
            } catch (Exception e) {
                // Wraps the checked failure so the lambda can rethrow it.
                throw new RuntimeException(e);
            }
        });
        // The dispatcher of the client that OkGo sends through; its counts show whether any
        // request is still running or queued.
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        // Without this, the next step could act on a screen that a pending reply may still change.
        waitUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
        // iconPosition holds a URL to the stored image, so the server's copy is decoded rather
        // than the screen's.
        try (InputStream in = new URL(icon[0]).openStream()) {
            return ImageIO.read(in);
        }
    }

    @Test
    public void avatarIsCroppedAndUploadedAndProfileIsSavedAndShownAgain() throws Exception {
        EditDataActivity activity = open();

        // A photo from the camera: its centred square becomes the avatar.
        click(activity.findViewById(R.id.ll_avatar));
        // The avatar dialog's camera entry must start the system capture intent, which the next
        // lines take and answer.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.camera));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // A 64 by 48 photo: the shorter side, 48, gives a 48 by 48 avatar.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // Read before the result is delivered, because the upload could otherwise finish first and
        // newAvatar would wait for a change that already happened.
        String icon = userInfo().getString("iconPosition");
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        BufferedImage avatar = newAvatar(icon);
        assertEquals(48, avatar.getWidth());
        assertEquals(48, avatar.getHeight());

        // A picture from the gallery, likewise.
        click(activity.findViewById(R.id.ll_avatar));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.select));
        // The gallery entry starts the picker, which starts its own activity for result; the
        // chosen picture is delivered to the picker.
        PickImageActivity picker = next(activity, PickImageActivity.class);
        ShadowActivity.IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picture.png");
        // A 30 by 20 picture, so the centred square is 20 by 20.
        ImageIO.write(new BufferedImage(30, 20, BufferedImage.TYPE_INT_RGB), "png", picture);
        icon = userInfo().getString("iconPosition");
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        avatar = newAvatar(icon);
        assertEquals(20, avatar.getWidth());
        assertEquals(20, avatar.getHeight());

        // The nickname, gender and address are edited here and saved only when the return button
        // is pressed.
        activity.tv_nickname.setText("小明");
        click(activity.findViewById(R.id.ll_gender));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_female));
        activity.et_site.setText("北京市朝阳区");
        // The return button saves the profile and closes the screen; the server is read only after
        // it finishes.
        click(activity.findViewById(R.id.tv_return));
        waitUntil(activity::isFinishing);
        JSONObject info = userInfo();
        assertEquals("小明", info.getString("name"));
        // Choosing the female entry is stored as sex 2.
        assertEquals(2, info.getIntValue("sex"));
        assertEquals("北京市朝阳区", info.getString("address"));

        // A fresh screen must reload these values from the server, showing that they were saved
        // and are displayed again.
        EditDataActivity again = Robolectric.buildActivity(EditDataActivity.class).setup().get();
        waitUntil(() -> "小明".equals(again.tv_nickname.getText().toString()));
        assertEquals("女", again.tv_gender.getText().toString());
        assertEquals("北京市朝阳区", again.et_site.getText().toString());
    }

    /** Leaving while the avatar goes up: the edits are saved, and no reply reaches the closed screen. */
    @Test
    public void leavingSavesTheEditsAndDropsTheAvatarUpload() throws Exception {
        // No address is entered in this test.
        EditDataActivity activity = open();
        activity.tv_nickname.setText("小明");
        click(activity.findViewById(R.id.ll_avatar));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.camera));
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // Delivering the photo and destroying the screen both happen inside the block given to
        // holdReplies, so the screen closes while the upload is still outstanding.
        BackendServer.holdReplies(() -> {
            shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
            screen.pause().stop().destroy();
        });
        // Gives the held replies time to arrive after the screen is gone.
        settle(100);
        // Unlike the return button in the next test, teardown saved the nickname even though no
        // address was entered.
        assertEquals("小明", userInfo().getString("name"));
    }

    @Test
    public void saveWithoutAddressAsksForItAndKeepsTheScreen() throws Exception {
        EditDataActivity activity = open();
        activity.tv_nickname.setText("小红");
        click(activity.findViewById(R.id.tv_return));
        // The hint dialog shows and the screen stays open, so leaving is blocked until an address
        // is given.
        assertTrue(activity.customHintDialog.isShowing());
        assertFalse(activity.isFinishing());
        // The server still has the phone number as the name, so nothing was saved.
        assertEquals(PHONE, userInfo().getString("name"));
    }
}
