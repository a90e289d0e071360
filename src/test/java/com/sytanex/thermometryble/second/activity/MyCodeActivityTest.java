package com.sytanex.thermometryble.second.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sytanex.thermometryble.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import server.BackendServer;

import static org.junit.Assert.assertEquals;

/** J20: the user's own QR code, for a family member to scan. */
public class MyCodeActivityTest extends AppTest {

    /** The text of the QR code that the drawable shows, or null while it shows none. */
    private static String read(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) {
            return null;
        }
        Bitmap code = ((BitmapDrawable) drawable).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels);
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    @Test
    public void drawsTheUsersCodeThatReadsBackAsRealTempAndUsername() throws Exception {
        signIn(register("13800000020", "abc123"));
        // The code is drawn at the view's size: the reply comes after the first layout, as on a phone.
        ActivityController<MyCodeActivity> controller = Robolectric.buildActivity(MyCodeActivity.class);
        BackendServer.holdReplies(controller::setup);
        MyCodeActivity activity = controller.get();
        waitUntil(() -> read(activity.image_icon.getDrawable()) != null);
        assertEquals("RealTemp:13800000020", read(activity.image_icon.getDrawable()));
    }
}
