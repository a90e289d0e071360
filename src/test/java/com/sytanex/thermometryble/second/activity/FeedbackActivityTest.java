/*
 * Exercises the feedback screen under Robolectric with a fresh signed-in user and camera and
 * storage permissions granted. Photos are written to disk with ImageIO and fed in along the path a
 * user takes: the grid's add tile, the dialog's gallery choice, and the system content picker,
 * whose result carries the files as ClipData. After saving, the backend's last feedback holds the
 * text and the uploaded photo URLs joined by semicolons. The tests download those photos to check
 * their size. Other cases cover empty text, a refused gif, the eight-photo cap, and a session
 * ended on the server before the upload.
 */
package com.sytanex.thermometryble.second.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.sytanex.thermometryble.AppTest;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.home.activity.login.PasswordLoginActivity;
import com.sytanex.thermometryble.upload.UploadFileManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import javax.imageio.ImageIO;

import cn.finalteam.rxgalleryfinal.PickImageActivity;
import okhttp3.FormBody;
import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J21: feedback with text and up to eight photos. */
public class FeedbackActivityTest extends AppTest {
    /**
     * The user is registered in open(). The refused-upload test logs in again with this number to
     * end that session.
     */
    private static final String PHONE = "13800000021";

    private FeedbackActivity open() throws Exception {
        signIn(register(PHONE, "abc123"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    }

    /** An image file of the given size; its type follows the name's extension. */
    private static File image(String name, int width, int height) throws IOException {
        // The file is written under the app's files dir so that the picker URIs point at real
        // files. ImageIO picks the writer from the extension, so wide.png is written as png.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB),
                name.substring(name.lastIndexOf('.') + 1), file);
        return file;
    }

    /** Picks the files as the user does: the grid's add tile, "choose from the gallery", the system picker. */
    private static void pick(FeedbackActivity activity, File... files) {
        // Lets pending main-thread work run, so the grid's view holders exist before one is looked
        // up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The add tile is the last item, after any photos already picked.
        int tile = activity.adapter.getItemCount() - 1;
        click(activity.rv_img.findViewHolderForAdapterPosition(tile).itemView.findViewById(R.id.iv_img));
        click(activity.customDialog.findViewById(R.id.select));
        Intent start = shadowOf(activity).getNextStartedActivity();
        PickImageActivity picker = Robolectric.buildActivity(PickImageActivity.class, start).setup().get();
        // PickImageActivity in turn asks the system picker for content, and that request is
        // answered directly below.
        ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // newRawUri holds the first file, and each further file is added as its own item, so one
        // result carries all of them.
        ClipData clip = ClipData.newRawUri(null, Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent result = new Intent();
        result.setClipData(clip);
        shadowOf(picker).receiveResult(request.intent, Activity.RESULT_OK, result);
    }

    private static BufferedImage download(String url) throws IOException {
        // Reads the uploaded image back from its URL to check the size the server received.
        try (InputStream in = new URL(url).openStream()) {
            return ImageIO.read(in);
        }
    }

    @Test
    public void photosAreCompressedUploadedInOrderAndSentWithTheText() throws Exception {
        FeedbackActivity activity = open();
        // The inputs are 2000x1500 and 1500x2000 PNGs. The expected uploads are 1000x750 and
        // 750x1000, both within 1280 a side.
        pick(activity, image("wide.png", 2000, 1500), image("tall.png", 1500, 2000));
        assertEquals(2, activity.adapter.getValidItemCount());
        activity.et_text.setText("体温读数偏高");
        // An earlier batch's cancel leaves this batch to upload.
        UploadFileManager.getInstance().cancleUpload();
        click(activity.findViewById(R.id.tv_save));

        // The upload and the feedback post finish off the click, so the test polls until the
        // backend records the feedback.
        waitUntil(() -> BackendServer.lastFeedback() != null);
        assertEquals("体温读数偏高", BackendServer.lastFeedback()[0]);
        // The photo URLs arrive joined by semicolons, in the order the photos were picked.
        String[] photos = BackendServer.lastFeedback()[1].split(";");
        assertEquals(2, photos.length);
        // Each photo went up as its JPEG copy, halved to within 1280 pixels a side.
        assertTrue(photos[0].endsWith(".jpg") && photos[1].endsWith(".jpg"));
        BufferedImage wide = download(photos[0]);
        assertEquals(1000, wide.getWidth());
        assertEquals(750, wide.getHeight());
        BufferedImage tall = download(photos[1]);
        assertEquals(750, tall.getWidth());
        assertEquals(1000, tall.getHeight());
        waitUntil(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(activity::isFinishing);
    }

    @Test
    public void emptyTextIsRefusedAndTextAloneIsSentWithoutPhotos() throws Exception {
        FeedbackActivity activity = open();
        click(activity.findViewById(R.id.tv_save));
        // Checked right after the click with no wait, so the refusal comes before any request.
        assertEquals("反馈意见不能为空!", ShadowToast.getTextOfLatestToast());

        activity.et_text.setText("无法连接设备");
        click(activity.findViewById(R.id.tv_save));
        waitUntil(() -> BackendServer.lastFeedback() != null);
        assertEquals("无法连接设备", BackendServer.lastFeedback()[0]);
        // With no photos, the second field is the empty string.
        assertEquals("", BackendServer.lastFeedback()[1]);
    }

    @Test
    public void galleryRefusesGifsAndStopsAtEightPhotos() throws Exception {
        FeedbackActivity activity = open();
        // The gif is dropped with a toast and the png is kept, so the grid counts one photo.
        pick(activity, image("moving.gif", 8, 8), image("still.png", 8, 8));
        assertEquals("图片格式不能为gif", ShadowToast.getTextOfLatestToast());
        assertEquals(1, activity.adapter.getValidItemCount());

        File[] nine = new File[9];
        for (int i = 0; i < nine.length; i++) {
            nine[i] = image("p" + i + ".png", 8, 8);
        }
        // Nine files are offered with room for only seven, so the two left over are not added.
        pick(activity, nine);
        // Seven more fill the grid to eight, and its add tile is gone.
        assertEquals(8, activity.adapter.getValidItemCount());
        assertEquals(8, activity.adapter.getItemCount());
    }

    @Test
    public void refusedUploadEndsTheBatchAndClosesTheLoadingDialog() throws Exception {
        FeedbackActivity activity = open();
        pick(activity, image("photo.png", 16, 16));
        activity.et_text.setText("上传失败时");
        // Signing in elsewhere ends this session, so the server refuses the upload.
        post("/phoneUserController/userLogin",
                new FormBody.Builder().add("username", PHONE).add("password", "abc123").build(), null);
        click(activity.findViewById(R.id.tv_save));
        // The loading dialog is showing at once after save, and it must close once the failed
        // upload ends the batch.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());

        waitUntil(() -> !loading.isShowing());
        assertEquals("上传失败", ShadowToast.getTextOfLatestToast());
        // The ended session sends the user to the password login screen.
        assertEquals(PasswordLoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity().getComponent().getClassName());
        // The uploading flag is cleared and no feedback was posted, since the batch ended before
        // the text was sent.
        assertFalse(activity.isUploadingFile);
        assertNull(BackendServer.lastFeedback());
    }
}
