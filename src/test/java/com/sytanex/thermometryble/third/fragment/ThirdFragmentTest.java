/*
 * Drives the family tab (ThirdFragment) of MainActivity against BackendServer, with users,
 * families and thermometer readings set up through the test helpers first. Each test starts a main
 * screen for one user, opens the tab through family, then reads the member grid (rv), the reading
 * list (xrv), the summary hint and the menu popups. Network replies arrive asynchronously, so
 * checks follow waitUntil or settle rather than the click itself. ShareAction.lastShared is a
 * static record of the last share, so tests that check it clear it first.
 */
package com.sytanex.thermometryble.third.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.TabTest;
import com.sytanex.thermometryble.home.activity.MainActivity;
import com.sytanex.thermometryble.second.fragment.SecondFragment;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ThirdFragmentTest extends TabTest {
    /**
     * Phone numbers used as user names; A owns the family in the tests that call join(a, b, ...).
     */
    private static final String A = "13800000001", B = "13800000002", C = "13800000003";

    private static ThirdFragment family(MainActivity main) {
        // Opens the tab whose tab-bar button is ll_chat and returns its ThirdFragment; calling it
        // again on the same MainActivity switches back to that tab.
        return tab(main, R.id.ll_chat, ThirdFragment.class);
    }

    /**
     * The generic return lets callers assign to any View subtype without a cast; a wrong type
     * fails at the assignment with ClassCastException.
     */
    private static <T extends View> T view(ThirdFragment f, int id) {
        return f.getView().findViewById(id);
    }

    private static List<String> texts(RecyclerView rv, int id) {
        List<String> texts = new ArrayList<>();
        // Reads the view with the given id from each row that rows returns, in row order.
        for (TextView t : TabTest.<TextView>rows(rv, id)) {
            texts.add(t.getText().toString());
        }
        return texts;
    }

    private static List<String> members(ThirdFragment f) {
        return texts(view(f, R.id.rv), R.id.tv_name);
    }

    private static List<String> readings(ThirdFragment f) {
        return texts(view(f, R.id.xrv), R.id.tv_temp);
    }

    /** The popup of a menu button: ima_icon without a family, image_icon_2 in one. */
    private static PopupWindow menu(ThirdFragment f, int button) {
        click(view(f, button));
        // The popup is read from the application shadow as the latest one shown, so this only
        // returns the menu if the click actually opened a popup.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static View dissolve(ThirdFragment f) {
        // The same menu item is worded to quit for a member and to dissolve for the owner, so
        // tests read its text to tell the two roles apart.
        return menu(f, R.id.image_icon_2).getContentView().findViewById(R.id.tv_dissolve);
    }

    /** J15: the family view lists the members, the user's readings first, then a tapped member's. */
    @Test
    public void familyViewShowsMembersAndAMembersReadings() throws Exception {
        String a = register(A, "abc123");
        String b = register(B, "abc123");
        join(a, b, B, "妈妈");
        addTask(a, "SN0001");
        addRecords(a, "SN0001", 36.5, 37.8);
        addTask(b, "SN0002");
        addRecords(b, "SN0002", 36.6);
        ThirdFragment f = family(startMain(a));
        // Readings load after the tab shows, so the test waits for the user's two readings before
        // checking anything.
        waitUntil(() -> readings(f).size() == 2);
        // Being in a family hides the invite view ll_chat and shows ll_code.
        assertEquals(View.GONE, view(f, R.id.ll_chat).getVisibility());
        assertEquals(View.VISIBLE, view(f, R.id.ll_code).getVisibility());
        // "自己" is the user, "妈妈" is B under the remark given in join, and the trailing empty name
        // is the add slot.
        assertEquals("[自己, 妈妈, ]", members(f).toString());
        // Newest first: addRecords gave 36.5 then 37.8, so 37.8 leads.
        assertEquals("[37.8℃, 36.5℃]", readings(f).toString());
        assertEquals("最近2次温度监测中，有发烧情况。", ((TextView) view(f, R.id.tv_hint)).getText().toString());
        // One dot per reading, in list order: R for the feverish 37.8, G for the normal 36.5.
        assertEquals("RG", dots(view(f, R.id.rv_2)));

        RecyclerView grid = view(f, R.id.rv);
        // Position 1 is B; tapping it swaps the reading list to B's readings.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitUntil(() -> readings(f).size() == 1);
        assertEquals("[36.6℃]", readings(f).toString());
        assertEquals("最近1次温度监测中，体温正常。", ((TextView) view(f, R.id.tv_hint)).getText().toString());
        assertEquals("G", dots(view(f, R.id.rv_2)));
    }

    /** No family: the invite view; in a family: the members, with the add slot and "dissolve" for the owner only. */
    @Test
    public void noFamilyAndFamilyModes() throws Exception {
        String a = register(A, "abc123");
        String b = register(B, "abc123");
        String c = register(C, "abc123");
        join(a, b, B, "妈妈");

        // The menu opens before the user's info comes in.
        MainActivity early = startMain(c);
        // With replies held, the tab and its menu open before the user's info has come back, and
        // the menu must still show.
        BackendServer.holdReplies(() -> {
            // The tab-bar button is found through the parent of ll_first, since ll_chat also names
            // a view inside the fragment.
            click(((View) early.findViewById(R.id.ll_first).getParent()).findViewById(R.id.ll_chat));
            // Idling the main looper lets the tab switch commit so the fragment can be looked up
            // by its tag.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(menu((ThirdFragment) early.getSupportFragmentManager()
                    .findFragmentByTag("ThirdFragment"), R.id.ima_icon).isShowing());
        });
        // A fresh screen for C, whose replies are not held, shows the settled no-family state.
        ThirdFragment none = family(startMain(c));
        settle(100);
        assertEquals(View.VISIBLE, view(none, R.id.ll_chat).getVisibility());
        assertEquals(View.GONE, view(none, R.id.ll_code).getVisibility());
        assertTrue(menu(none, R.id.ima_icon).isShowing());

        ThirdFragment member = family(startMain(b));
        waitUntil(() -> members(member).size() == 2);
        // B has no remark for A, so A appears under the phone number, and there is no add slot: 2
        // entries.
        assertEquals("[自己, " + A + "]", members(member).toString());
        assertEquals("退出家庭", ((TextView) dissolve(member)).getText().toString());

        ThirdFragment owner = family(startMain(a));
        // The owner's list has three entries: self, B and the add slot.
        waitUntil(() -> members(owner).size() == 3);
        assertEquals("解散家庭", ((TextView) dissolve(owner)).getText().toString());
    }

    /** Pages of 20 readings: load more adds the next page and keeps the summary of the latest ten; another member starts at page 1. */
    @Test
    public void memberReadingsLoadMore() throws Exception {
        String a = register(A, "abc123");
        String b = register(B, "abc123");
        join(a, b, B, "妈妈");
        addTask(a, "SN0001");
        double[] temps = new double[25];
        for (int i = 0; i < temps.length; i++) {
            // i = 0 and 1 give 38.0 (fever); later ones cycle 36.0 to 36.9, e.g. i = 2 gives (360
            // + 2) / 10 = 36.2 and i = 10 gives 36.0.
            temps[i] = i < 2 ? 38.0 : (360 + i % 10) / 10.0;
        }
        addRecords(a, "SN0001", temps);
        addTask(b, "SN0002");
        addRecords(b, "SN0002", 36.6, 36.7);
        MainActivity main = startMain(a);
        ThirdFragment f = family(main);
        XRecyclerView xrv = view(f, R.id.xrv);
        // The first page holds 20 of the 25 readings.
        waitUntil(() -> readings(f).size() == 20);
        // The tab asks for page 1 twice (on resume and on the tap): both replies come in before paging on.
        settle(0);
        TextView hint = view(f, R.id.tv_hint);
        // The latest ten readings are i = 15 to 24, all between 36.0 and 36.9, so the summary
        // reports normal temperature.
        assertEquals("最近10次温度监测中，体温正常。", hint.getText().toString());

        scrollToEnd(xrv);
        // Scrolling to the end loads page 2, the remaining 5 readings.
        waitUntil(() -> readings(f).size() == 25);
        // Newest first, so index 24 is i = 0, one of the two 38.0 readings.
        assertEquals("38.0℃", readings(f).get(24));
        // The older fever readings fall outside the latest ten, so loading more leaves the hint
        // and the ten green dots unchanged.
        assertEquals("最近10次温度监测中，体温正常。", hint.getText().toString());
        assertEquals("GGGGGGGGGG", dots(view(f, R.id.rv_2)));
        scrollToEnd(xrv);
        settle(100);
        // No page 3 exists, so a further scroll adds nothing; ll_history is then shown.
        assertEquals(25, readings(f).size());
        assertEquals(View.VISIBLE, view(f, R.id.ll_history).getVisibility());

        // Back on the tab after a new reading: page 1 again, the new reading first.
        addRecords(a, "SN0001", 36.1);
        // Switching away and back makes the tab reload, which restarts at page 1 and picks up the
        // new 36.1 reading at the top.
        tab(main, R.id.ll_coupons, SecondFragment.class);
        family(main);
        waitUntil(() -> readings(f).size() == 20 && readings(f).get(0).equals("36.1℃"));

        ((RecyclerView) view(f, R.id.rv)).findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping B starts B's list at page 1: B's two readings, newest first.
        waitUntil(() -> readings(f).size() == 2);
        assertEquals("[36.7℃, 36.6℃]", readings(f).toString());
    }

    /** Opens the invite dialog from the no-family view and gives the remark. */
    private static Dialog invite(ThirdFragment f, String remark) {
        click(view(f, R.id.rl_invite));
        // The dialog shows after the tap is handled, so settle before looking it up.
        settle(100);
        Dialog invite = shownDialogWith(R.id.et_remark);
        ((EditText) invite.findViewById(R.id.et_remark)).setText(remark);
        return invite;
    }

    /** J16: a family made at the first invite, and its link shared to WeChat; the link lets the invitee join. */
    @Test
    public void inviteByWeChatShareLink() throws Exception {
        String a = register(A, "abc123");
        String b = register(B, "abc123");
        // lastShared is static, so it is cleared first to tell this test's share from an earlier
        // one.
        ShareAction.lastShared = null;
        ThirdFragment f = family(startMain(a));
        settle(100);
        Dialog invite = invite(f, "爸爸");
        click(invite.findViewById(R.id.tv_wechat));
        // The share follows a server reply, so the test waits for it to be recorded.
        waitUntil(() -> ShareAction.lastShared != null);
        assertEquals(SHARE_MEDIA.WEIXIN, ShareAction.lastShared.getPlatform());
        Uri link = Uri.parse(ShareAction.lastShared.getMedia().getUrl());
        // Only scheme, host and path are compared; the query carries the inviter's name and a
        // token.
        assertEquals("http://server.example:8003/downApp", link.getScheme() + "://" + link.getAuthority() + link.getPath());
        assertEquals(A, link.getQueryParameter("name"));
        // B joins by posting the token from the link with a remark; code 200 is success.
        assertEquals(200, post("/phoneUserController/joinUserByToken",
                json("token", link.getQueryParameter("token"), "comment", "儿子"), b).getIntValue("code"));
        // A had no family before; inviting created one, and B is now in the same one.
        assertTrue(!groupOf(a).isEmpty());
        assertEquals(groupOf(a), groupOf(b));
    }

    /** J16: the add slot of the members, then the camera reads the invitee's code (RealTemp:phone): invitationUser. */
    @Test
    public void inviteByScanningAMembersCode() throws Exception {
        String a = register(A, "abc123");
        String b = register(B, "abc123");
        String c = register(C, "abc123");
        join(a, b, B, "妈妈");
        MainActivity main = startMain(a);
        ThirdFragment f = family(main);
        waitUntil(() -> members(f).size() == 3);
        ((RecyclerView) view(f, R.id.rv)).findViewHolderForAdapterPosition(2).itemView.performClick();
        Dialog invite = shownDialogWith(R.id.et_remark);
        ((EditText) invite.findViewById(R.id.et_remark)).setText("儿子");
        click(invite.findViewById(R.id.tv_scan));
        // The scan button starts CaptureActivity for a result from the main screen.
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The capture screen is built with the scanned text in codedContent, standing for a code
        // read by the camera; its result is then fed back to the main screen.
        Activity capture = Robolectric.buildActivity(CaptureActivity.class,
                new Intent(scan).putExtra("codedContent", "RealTemp:" + C)).setup().get();
        shadowOf(main).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        settle(100);
        // The invite is checked from C's side: one pending invite from A, with the remark and A's
        // group.
        JSONArray invites = post("/phoneUserController/getUserInvite", json(), c).getJSONArray("resultData");
        assertEquals(1, invites.size());
        assertEquals(A, invites.getJSONObject(0).getString("name"));
        assertEquals("儿子", invites.getJSONObject(0).getString("comment"));
        assertEquals(groupOf(a), invites.getJSONObject(0).getString("userGroup"));
    }

    /** Neither way of inviting goes on without a remark. */
    @Test
    public void inviteNeedsARemark() throws Exception {
        String a = register(A, "abc123");
        ShareAction.lastShared = null;
        MainActivity main = startMain(a);
        ThirdFragment f = family(main);
        settle(100);
        // An empty remark, so both invite buttons must refuse.
        Dialog invite = invite(f, "");
        click(invite.findViewById(R.id.tv_wechat));
        assertEquals("请您填写备注名!", ShadowToast.getTextOfLatestToast());
        click(invite.findViewById(R.id.tv_scan));
        assertEquals("请您填写备注名!", ShadowToast.getTextOfLatestToast());
        assertTrue(invite.isShowing());
        // Settling gives any share or scan that was wrongly started time to show before the nulls
        // are checked.
        settle(100);
        assertNull(ShareAction.lastShared);
        assertNull(shadowOf(main).getNextStartedActivityForResult());
    }

    /** J18: the owner dissolves the family from the menu: every member is out, the view goes back to inviting. */
    @Test
    public void ownerDissolvesTheFamily() throws Exception {
        String a = register(A, "abc123");
        String b = register(B, "abc123");
        join(a, b, B, "妈妈");
        ThirdFragment f = family(startMain(a));
        waitUntil(() -> members(f).size() == 3);
        click(dissolve(f));
        // The menu item opens a confirm dialog; tv_affirm confirms.
        click(shownDialogWith(R.id.tv_affirm).findViewById(R.id.tv_affirm));
        waitUntil(() -> view(f, R.id.ll_chat).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, view(f, R.id.ll_code).getVisibility());
        // Dissolving leaves both owner and member with an empty group.
        assertEquals("", groupOf(a));
        assertEquals("", groupOf(b));
    }

    /** A member who cancels stays; one who confirms leaves alone, the family goes on. */
    @Test
    public void memberQuitsAfterACancel() throws Exception {
        String a = register(A, "abc123");
        String b = register(B, "abc123");
        // join returns the group id, kept to check that it survives B's quit and cancel.
        String group = join(a, b, B, "妈妈");
        ThirdFragment f = family(startMain(b));
        waitUntil(() -> members(f).size() == 2);
        click(dissolve(f));
        Dialog quit = shownDialogWith(R.id.tv_dispose);
        // tv_dispose cancels: the dialog closes and B keeps the group.
        click(quit.findViewById(R.id.tv_dispose));
        settle(100);
        assertTrue(!quit.isShowing());
        assertEquals(group, groupOf(b));

        click(dissolve(f));
        click(shownDialogWith(R.id.tv_affirm).findViewById(R.id.tv_affirm));
        waitUntil(() -> view(f, R.id.ll_chat).getVisibility() == View.VISIBLE);
        assertEquals("", groupOf(b));
        // Only B leaves; A stays in the original group.
        assertEquals(group, groupOf(a));
    }

    /** A member whose family the owner dissolved can start a family of their own by inviting. */
    @Test
    public void memberOfADissolvedFamilyInvitesIntoANewOne() throws Exception {
        String a = register(A, "abc123");
        String b = register(B, "abc123");
        String old = join(a, b, B, "妈妈");
        ShareAction.lastShared = null;
        MainActivity main = startMain(b);
        ThirdFragment f = family(main);
        waitUntil(() -> members(f).size() == 2);
        // The owner's quit is posted straight to the server, not through the UI, so B's screen
        // does not know yet.
        post("/phoneUserController/quitUserGroup", json(), a);
        // Leaving the tab and coming back makes it reload and show the no-family invite view.
        tab(main, R.id.ll_coupons, SecondFragment.class);
        family(main);
        waitUntil(() -> view(f, R.id.ll_chat).getVisibility() == View.VISIBLE);

        click(invite(f, "爸爸").findViewById(R.id.tv_wechat));
        waitUntil(() -> ShareAction.lastShared != null);
        // Inviting from the no-family view makes B a new group, different from the dissolved one.
        assertTrue(!groupOf(b).isEmpty() && !groupOf(b).equals(old));
    }
}
