/*
 * Reacts to the outcome of a share by showing short toasts on the activity it was built with. The
 * activity is held through a weak reference, so the listener does not keep it alive, and each
 * callback reads it with get() at call time. A success shows a toast only for WEIXIN_FAVORITE, a
 * failure shows a toast and logs the error for platforms outside a fixed exclusion list, a cancel
 * always shows a toast, and the start of a share does nothing.
 */
package com.sytanex.thermometryble.umeng;

import android.app.Activity;
import android.widget.Toast;

import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.ref.WeakReference;

public class CustomUMShareListener implements UMShareListener {
    /**
     * Weak reference: once the activity is collected, get() returns null.
     */
    public WeakReference<Activity> mActivity;

    public CustomUMShareListener(Activity activity) {
        mActivity = new WeakReference<>(activity);
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        //分享结果

        if (platform.name().equals("WEIXIN_FAVORITE")) {
            // The platform is matched by its enum name string rather than by comparing the enum
            // constant.
            Toast.makeText(mActivity.get(), "收藏成功啦", Toast.LENGTH_SHORT).show();
        } else {
            if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                    && platform != SHARE_MEDIA.EMAIL
                    && platform != SHARE_MEDIA.FLICKR
                    && platform != SHARE_MEDIA.FOURSQUARE
                    && platform != SHARE_MEDIA.TUMBLR
                    && platform != SHARE_MEDIA.POCKET
                    && platform != SHARE_MEDIA.PINTEREST
                    && platform != SHARE_MEDIA.INSTAGRAM
                    && platform != SHARE_MEDIA.GOOGLEPLUS
                    && platform != SHARE_MEDIA.YNOTE
                    && platform != SHARE_MEDIA.EVERNOTE
            ) {
            }
        }

    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        //分享失败的回调
        if (platform != SHARE_MEDIA.MORE && platform != SHARE_MEDIA.SMS
                && platform != SHARE_MEDIA.EMAIL
                && platform != SHARE_MEDIA.FLICKR
                && platform != SHARE_MEDIA.FOURSQUARE
                && platform != SHARE_MEDIA.TUMBLR
                && platform != SHARE_MEDIA.POCKET
                && platform != SHARE_MEDIA.PINTEREST
                && platform != SHARE_MEDIA.INSTAGRAM
                && platform != SHARE_MEDIA.GOOGLEPLUS
                && platform != SHARE_MEDIA.YNOTE
                && platform != SHARE_MEDIA.EVERNOTE) {
            // Excluded platforms such as MORE, SMS or EMAIL get neither a toast nor a log entry
            // when they fail.
            ToastUtil.shortshow(mActivity.get(), "分享失败");
            // The Throwable may be null, so its message is logged only when one is given.
            if (t != null) {
                LogUtil.e("throw", "throw:" + t.getMessage());
            }
        }

    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        //分享取消
        ToastUtil.shortshow(mActivity.get(), "分享取消");
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }
}
