/*
 * Runs, under Robolectric, two screens that no navigation path opens: the share board of
 * UMShareActivity and three fragments placed by hand into a bare host activity. The first test
 * taps through the board and reads back what ShareAction.lastShared recorded and the toast it
 * left. The second commits the fragments in one transaction, checks one view of each, asks two of
 * them for their view again, and recreates the host to see the fragments restored.
 */
package com.sytanex.thermometryble.test;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import com.sytanex.thermometryble.AppTest;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.me.fragment.MeFragment;
import com.sytanex.thermometryble.test.activity.MyFragment;
import com.sytanex.thermometryble.test.activity.TrainListFragment;
import com.sytanex.thermometryble.third.bean.thirdStaticFragment;
import com.sytanex.thermometryble.view.ProgressWebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** J27: the share board screen and the fragments that no screen places, started directly. */
public class UnroutedScreensTest extends AppTest {

    @Test
    public void shareBoardSharesTheInviteLinkToThePickedPlatform() {
        UMShareActivity activity = Robolectric.buildActivity(UMShareActivity.class).setup().get();
        // Tapping the view labelled "分享" is what opens the board, so the dialog read next is that
        // board.
        click(withText(activity.getWindow().getDecorView(), "分享"));

        // The board is a Dialog, so its buttons are searched in its own window, not the
        // activity's.
        Dialog board = ShadowDialog.getLatestDialog();
        View buttons = board.getWindow().getDecorView();
        assertNotNull(withText(buttons, "微信"));
        assertNotNull(withText(buttons, "微信朋友圈"));
        assertNotNull(withText(buttons, "取消"));
        // Choosing a platform must close the board and hand the share to ShareAction with that
        // platform; "微信收藏" maps to WEIXIN_FAVORITE.
        click(withText(buttons, "微信收藏"));

        assertFalse(board.isShowing());
        ShareAction shared = ShareAction.lastShared;
        assertEquals(SHARE_MEDIA.WEIXIN_FAVORITE, shared.getPlatform());
        assertEquals("http://203.0.113.10/red-cross-file/redcross-debug.apk", shared.getMedia().getUrl());
        assertEquals("邀请加入", shared.getMedia().getTitle());
        assertEquals("您的亲友邀请你加入家庭组", shared.getMedia().getDescription());
        // The toast is the favourite platform's success message, so the share callback ran as well
        // as the share itself.
        assertEquals("收藏成功啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fragmentsShowTheirPagesAndKeepTheirViews() {
        // thirdStaticFragment is a screen with nothing of its own; it hosts the fragments here.
        ActivityController<thirdStaticFragment> hosting = Robolectric.buildActivity(thirdStaticFragment.class).setup();
        thirdStaticFragment host = hosting.get();
        MeFragment me = new MeFragment();
        TrainListFragment train = new TrainListFragment(1, 7);
        MyFragment my = new MyFragment();
        // commitNow runs the transaction at once, so each fragment has its view before the checks
        // below; all three share android.R.id.content.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, me)
                .add(android.R.id.content, train).add(android.R.id.content, my).commitNow();

        assertTrue(me.getView().findViewById(R.id.webView) instanceof ProgressWebView);
        assertTrue(train.getView().findViewById(R.id.iv_image) instanceof ImageView);
        View profile = my.getView().findViewById(R.id.profile_image);
        assertTrue(profile instanceof ImageView);
        // The fragments that keep their view hand back the same one when asked again.
        assertSame(me.getView(), me.onCreateView(host.getLayoutInflater(), null, null));
        assertSame(train.getView(), train.onCreateView(host.getLayoutInflater(), null, null));
        // A recreated host (rotation) makes the fragments anew.
        hosting.recreate();
        // After recreate the fragment manager restores all three fragments, so the count stays at
        // 3.
        assertEquals(3, hosting.get().getSupportFragmentManager().getFragments().size());
    }
}
