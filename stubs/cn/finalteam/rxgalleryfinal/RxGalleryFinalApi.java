// Stands in for RxGalleryFinal's RxGalleryFinalApi, as the app calls it: picks one image (then
// cropped to a centred square for onCropImageResult) or several images through the system picker
// (Intent.ACTION_GET_CONTENT), started by PickImageActivity, which hands the result back here.
package cn.finalteam.rxgalleryfinal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

public class RxGalleryFinalApi {
    private static final String TAG = "RxGalleryFinalApi";

    // The request that PickImageActivity answers.
    private static RxGalleryFinalApi pending;

    private final Context context;
    private int maxSize = 1;
    private IRadioImageCheckedListener cropListener;
    private RxBusResultDisposable<ImageRadioResultEvent> radioSubscriber;
    private RxBusResultDisposable<ImageMultipleResultEvent> multipleSubscriber;

    private RxGalleryFinalApi(Context context) {
        this.context = context;
    }

    public static RxGalleryFinalApi getInstance(Context context) {
        return new RxGalleryFinalApi(context);
    }

    /** After a single pick, listener.cropAfter gets the cropped image File (null if it failed). */
    public RxGalleryFinalApi onCropImageResult(IRadioImageCheckedListener listener) {
        cropListener = listener;
        return this;
    }

    public RxGalleryFinalApi openGalleryRadioImgDefault(RxBusResultDisposable<ImageRadioResultEvent> subscriber) {
        radioSubscriber = subscriber;
        open(false);
        return this;
    }

    /** Lets the user pick images; the first maxSize of them reach the subscriber. */
    public static RxGalleryFinalApi openMultiSelectImage(Context context, int maxSize,
            RxBusResultDisposable<ImageMultipleResultEvent> subscriber) {
        RxGalleryFinalApi api = new RxGalleryFinalApi(context);
        api.maxSize = maxSize;
        api.multipleSubscriber = subscriber;
        api.open(true);
        return api;
    }

    private void open(boolean multiple) {
        pending = this;
        Intent intent = new Intent(context, PickImageActivity.class);
        intent.putExtra(PickImageActivity.EXTRA_MULTIPLE, multiple);
        context.startActivity(intent);
    }

    /** Called by PickImageActivity with the picked images (none when the user cancelled). */
    static void onPicked(Context context, List<Uri> uris) {
        RxGalleryFinalApi api = pending;
        pending = null;
        if (api == null) {
            return;
        }
        List<MediaBean> beans = new ArrayList<>();
        for (int i = 0; i < uris.size() && beans.size() < api.maxSize; i++) {
            try {
                beans.add(new MediaBean(ImageFiles.copy(context, uris.get(i)).getAbsolutePath()));
            } catch (IOException e) {
                Log.e(TAG, "cannot read " + uris.get(i), e);
            }
        }
        if (beans.isEmpty()) {
            return;
        }
        if (api.multipleSubscriber != null) {
            api.multipleSubscriber.onNext(new ImageMultipleResultEvent(beans));
            return;
        }
        api.radioSubscriber.onNext(new ImageRadioResultEvent(beans.get(0)));
        if (api.cropListener != null) {
            api.cropListener.cropAfter(ImageFiles.cropSquare(context, new File(beans.get(0).getOriginalPath())));
        }
    }
}
