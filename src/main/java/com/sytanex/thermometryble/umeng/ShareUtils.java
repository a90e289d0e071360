/*
 * Starts web-link shares through the share SDK, always with the same thumbnail image from the
 * app's resources. share sends the link straight to WEIXIN. shareWithDialog first opens a share
 * board listing WEIXIN and WEIXIN_CIRCLE, and builds and sends the link only after the user picks
 * an entry. Both pass the caller's CustomUMShareListener as the callback, so results, errors and
 * cancels reach its toasts.
 */
package com.sytanex.thermometryble.umeng;

import android.app.Activity;

import com.satsna.utils.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.sytanex.thermometryble.R;

public class ShareUtils {
    /**
     * 分享
     */
    public static void share(Activity context, String url, String title, String content, CustomUMShareListener umShareListener) {
        // The URL, title and description go into a UMWeb card, and the thumbnail is the same
        // mipmap resource whatever the link.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(content);//描述
        web.setThumb(new UMImage(context, R.mipmap.iv_icon_bg_wx));
        new ShareAction(context).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .share();
    }

    /**
     * 分享
     */
    public static void shareWithDialog(Activity context, String url, String title, String content, CustomUMShareListener umShareListener) {
        // The config only changes the label of the board's cancel button.
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonText("取消");
        new ShareAction(context)
                .withText("hello")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // The copy-link entry is recognised by its mShowWord key and only shows a
                        // toast. Every other entry starts a new ShareAction for the chosen
                        // platform, so the web card is built only once the choice is known.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            ToastUtil.shortshow(context, "复制链接按钮");
                        } else {
                            UMWeb web = new UMWeb(url);
                            web.setTitle(title);//标题
                            web.setDescription(content);//描述
                            web.setThumb(new UMImage(context, R.mipmap.iv_icon_bg_wx));
                            // The share goes to whichever platform was tapped on the board, not to
                            // a fixed one as in share.
                            new ShareAction(context).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(umShareListener)
                                    .share();
                        }
                    }
                })
                .setCallback(umShareListener)
                .open(config);
    }
}
