// Stands in for RxGalleryFinal's SimpleRxGalleryFinal, as the app calls it: takes a photo through
// MediaStore.ACTION_IMAGE_CAPTURE from the listener's activity, which hands its onActivityResult
// on here; the photo (cropped to a centred square after setDefaulstCropOption) is saved as a JPEG
// in the cache folder and passed to onCropSuccess as a file Uri.
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;

public class SimpleRxGalleryFinal {

    public interface RxGalleryFinalCropListener {
        Activity getSimpleActivity();

        void onCropCancel();

        void onCropSuccess(Uri uri);

        void onCropError(String errorMessage);
    }

    private static final int TAKE_PHOTO = 0x4a51;
    private static final SimpleRxGalleryFinal INSTANCE = new SimpleRxGalleryFinal();

    private RxGalleryFinalCropListener listener;
    private boolean crop;

    public static SimpleRxGalleryFinal get() {
        return INSTANCE;
    }

    public SimpleRxGalleryFinal init(RxGalleryFinalCropListener listener) {
        this.listener = listener;
        crop = false;
        return this;
    }

    /** Crops the photo to a centred square before it is handed on. */
    public SimpleRxGalleryFinal setDefaulstCropOption() {
        crop = true;
        return this;
    }

    public void openCamera() {
        // Without EXTRA_OUTPUT the camera returns its picture as the "data" Bitmap extra.
        listener.getSimpleActivity().startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), TAKE_PHOTO);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != TAKE_PHOTO || listener == null) {
            return;
        }
        RxGalleryFinalCropListener l = listener;
        listener = null;
        if (resultCode != Activity.RESULT_OK || data == null) {
            l.onCropCancel();
            return;
        }
        Bitmap photo = data.getParcelableExtra("data");
        if (photo == null) {
            l.onCropError("未获取到照片");
            return;
        }
        try {
            Bitmap bitmap = crop ? ImageFiles.centreSquare(photo) : photo;
            l.onCropSuccess(Uri.fromFile(ImageFiles.save(l.getSimpleActivity(), bitmap)));
        } catch (IOException e) {
            l.onCropError(e.getMessage());
        }
    }
}
