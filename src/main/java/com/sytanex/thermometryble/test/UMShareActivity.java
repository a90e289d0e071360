/*
 * Opens the UMeng share board with WeChat targets. When a platform is picked, a second ShareAction
 * shares a web link card with a title, a description and an app-icon thumbnail. test is a view
 * click handler that shares a fixed link, while share takes the link, title and description from
 * its caller. Both methods store the result listener in the umShareListener field and hand it to
 * both the board and the actual share. onDestroy releases the UMShareAPI instance obtained for
 * this activity.
 */
package com.sytanex.thermometryble.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseActivity;
import com.sytanex.thermometryble.umeng.CustomUMShareListener;

public class UMShareActivity extends BaseActivity {
    /**
     * Kept so the anonymous board listener in share can pass the activity to ShareAction; inside
     * that listener, plain this would be the listener itself.
     */
    Activity activity = this;
    UMShareListener umShareListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_umeng_share);
        ButterKnife.bind(this);
    }


    public void test(View view) {
        LogUtil.e( "开始测试");
        // test always replaces the listener with a fresh one, whereas share reuses an existing
        // one.
        umShareListener = new CustomUMShareListener(this);
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonText("取消");
        new ShareAction(UMShareActivity.this)
                .withText("hello")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Picking the copy-link entry only shows a toast in this branch; any other
                        // platform builds the web card below.
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            ToastUtil.shortshow(context, "复制链接按钮");
                        } else {
                            UMWeb web = new UMWeb("http://203.0.113.10/red-cross-file/redcross-debug.apk");
                            web.setTitle("邀请加入");//标题
                            web.setDescription("您的亲友邀请你加入家庭组");//描述
                            UMImage image = new UMImage(context, R.mipmap.iv_icon_bg);
                            web.setThumb(image);  //缩略图
                            // The board callback does not share by itself; this inner ShareAction,
                            // bound to the chosen platform, sends the card and reports to the same
                            // listener.
                            new ShareAction(UMShareActivity.this).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(umShareListener)
                                    .share();
                        }
                    }
                }).setCallback(umShareListener).open(config);

    }
    public void share(String url, String title, String content) {
        // Created lazily, so after test or an earlier share the same listener instance is reused.
        if (umShareListener==null) {
            umShareListener = new CustomUMShareListener(this);
        }
        ShareBoardConfig config = new ShareBoardConfig();
        config.setCancelButtonText("取消");
        // Unlike test, this board omits WEIXIN_FAVORITE and lists only the two other WeChat
        // targets.
        new ShareAction(UMShareActivity.this)
                .withText("hello")
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (snsPlatform.mShowWord.equals("umeng_sharebutton_copyurl")) {
                            ToastUtil.shortshow(context, "复制链接按钮");
                        } else {
                            // url, title and content are captured from the share call and only
                            // read when the user picks a platform.
                            UMWeb web = new UMWeb(url);
                            web.setTitle(title);//标题
                            web.setDescription(content);//描述
                            UMImage image = new UMImage(context, R.mipmap.iv_icon_bg);
                            web.setThumb(image);  //缩略图
                            new ShareAction(activity).withMedia(web)
                                    .setPlatform(share_media)
                                    .setCallback(umShareListener)
                                    .share();

                        }
                    }
                }).setCallback(umShareListener).open(config);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the UMShareAPI instance obtained for this activity when the activity is
        // destroyed.
        UMShareAPI.get(this).release();
    }
}
