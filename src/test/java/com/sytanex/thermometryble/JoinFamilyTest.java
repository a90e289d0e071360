/*
 * Runs the family-join flow against the backend replacement. Users are registered through backend
 * calls, and an owner creates a group and invites the joining user. That user's MainActivity is
 * then started, and the join dialog appears by one of three routes: the family tab, a push
 * broadcast or a web link. The dialog is found by its remark field, and confirming it posts the
 * remark. Each test then checks the user's group on the backend and, in most tests, the remark the
 * owner sees.
 */
package com.sytanex.thermometryble;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.sytanex.thermometryble.home.activity.MainActivity;
import com.sytanex.thermometryble.home.activity.login.SplashActivity;
import com.sytanex.thermometryble.third.fragment.ThirdFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17: joining a family from a pending invite, a push and a web link. */
public class JoinFamilyTest extends TabTest {
    /**
     * A and B act as inviters; C is the user who is invited and joins in every test.
     */
    private static final String A = "13800000001", B = "13800000002", C = "13800000003";

    /**
     * The title holds the inviter's phone number followed by the invite text, so tests compare it
     * with A or B plus that text.
     */
    private static String title(Dialog join) {
        return ((TextView) join.findViewById(R.id.tv_title)).getText().toString();
    }

    /** Gives the remark and confirms. */
    private static void confirm(Dialog join, String comment) {
        ((EditText) join.findViewById(R.id.et_comment)).setText(comment);
        // click runs the main looper first so ButterKnife takes the tap; settle then waits for the
        // join request, its reply and any request that reply sends.
        click(join.findViewById(R.id.tv_login));
        settle(100);
    }

    /**
     * The invite carries the remark 儿子, unlike the 爸爸 that tests confirm, so commentOf shows which
     * remark the backend kept. The returned group id is what groupOf should report after a join.
     */
    private static String invite(String owner, String phone) throws Exception {
        String group = createGroup(owner);
        post("/phoneUserController/invitationUser", json("username", phone, "comment", "儿子"), owner);
        return group;
    }

    /**
     * Scans the owner's group members for this phone; returns null when the phone is not among
     * them.
     */
    private static String commentOf(String owner, String phone) throws Exception {
        JSONArray members = post("/phoneUserController/getUserGroup", json(), owner).getJSONArray("resultData");
        for (int i = 0; i < members.size(); i++) {
            if (phone.equals(members.getJSONObject(i).getString("mobile"))) {
                return members.getJSONObject(i).getString("comment");
            }
        }
        return null;
    }

    /** The family tab of a user with a pending invite asks to join, naming the inviter. */
    @Test
    public void pendingInviteJoins() throws Exception {
        String a = register(A, "abc123");
        String c = register(C, "abc123");
        String group = invite(a, C);
        // Opening the family tab makes the app fetch C's pending invites, which is what brings up
        // the dialog.
        tab(startMain(c), R.id.ll_chat, ThirdFragment.class);
        waitUntil(() -> shownDialogWith(R.id.et_comment) != null);
        Dialog join = shownDialogWith(R.id.et_comment);
        assertEquals(A + " 邀请您加入家庭", title(join));
        confirm(join, "爸爸");
        assertEquals(group, groupOf(c));
        assertEquals("爸爸", commentOf(a, C));
    }

    /** Joining needs a remark; closing the dialog rejects the invite. */
    @Test
    public void pendingInviteNeedsARemarkAndCanBeRejected() throws Exception {
        String a = register(A, "abc123");
        String c = register(C, "abc123");
        invite(a, C);
        tab(startMain(c), R.id.ll_chat, ThirdFragment.class);
        waitUntil(() -> shownDialogWith(R.id.et_comment) != null);
        Dialog join = shownDialogWith(R.id.et_comment);
        // An empty remark is refused on the app side: a toast appears, the dialog stays and the
        // backend still reports no group ("").
        confirm(join, "");
        assertEquals("请你填写备注名!", ShadowToast.getTextOfLatestToast());
        assertTrue(join.isShowing());
        assertEquals("", groupOf(c));

        // Closing with iv_dispose rejects the invite, so the backend's invite list for C becomes
        // empty.
        click(join.findViewById(R.id.iv_dispose));
        settle(100);
        assertTrue(!join.isShowing());
        assertEquals(0, post("/phoneUserController/getUserInvite", json(), c).getJSONArray("resultData").size());
        assertEquals("", groupOf(c));
    }

    /** A push with the invite's group and inviter (JGReciver -> JiGuangEvent) shows the dialog on the screen in front; a later push shows its own. */
    @Test
    public void pushShowsTheJoinDialog() throws Exception {
        String a = register(A, "abc123");
        String b = register(B, "abc123");
        String c = register(C, "abc123");
        // C holds two invites; the pushes name B's group first, then A's, to show that a later
        // push replaces the dialog's content.
        String other = invite(b, C);
        String group = invite(a, C);
        startMain(c);
        settle(100);
        // A push or message without extras, or with extras that are no JSON object, is taken in calmly.
        broadcast(JPushInterface.ACTION_NOTIFICATION_RECEIVED, null);
        broadcast(JPushInterface.ACTION_MESSAGE_RECEIVED, "[]");
        push(other, B);
        // No wait is needed because broadcast already ran the main looper, which delivered the
        // push and showed the dialog.
        Dialog join = shownDialogWith(R.id.et_comment);
        assertEquals(B + " 邀请您加入家庭", title(join));
        ((EditText) join.findViewById(R.id.et_comment)).setText("叔叔");
        // The same dialog now shows A's invite, and the remark typed for B has been cleared, so
        // confirming joins A's group.
        push(group, A);
        assertEquals(A + " 邀请您加入家庭", title(join));
        assertEquals("", ((EditText) join.findViewById(R.id.et_comment)).getText().toString());
        confirm(join, "爸爸");
        assertEquals(group, groupOf(c));
    }

    /**
     * The extras are a JSON object holding groupId and name, built by hand from the group id and
     * inviter's phone.
     */
    private static void push(String group, String inviter) {
        broadcast(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"groupId\":\"" + group + "\",\"name\":\"" + inviter + "\"}");
    }

    private static void broadcast(String action, String extras) {
        Application app = RuntimeEnvironment.getApplication();
        // The intent is addressed to the app's own package and category; idle then delivers it and
        // runs whatever it posts on the main looper.
        app.sendBroadcast(new Intent(action).addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shared link opens the app (Splash), which hands its name and token to MainActivity: joinUserByToken. */
    @Test
    public void webLinkJoins() throws Exception {
        String a = register(A, "abc123");
        String c = register(C, "abc123");
        String group = createGroup(a);
        // createUserUlr returns the urlToken that the shared link carries.
        String token = post("/phoneUserController/createUserUlr", json("comment", "儿子"), a)
                .getJSONObject("resultData").getString("urlToken");
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("lead", Context.MODE_PRIVATE).edit()
                .putBoolean("FirstRun", false).putBoolean("firstRequestPermission", true).commit();
        signIn(c);
        prepareHome();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("http://server.example:8003/downApp?name=" + A + "&token=" + token));
        // Resolving the link through the package manager checks that this URL opens SplashActivity
        // rather than only assuming it.
        ResolveInfo opens = app.getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashActivity.class.getName(), opens.activityInfo.name);

        // setClassName makes the intent explicit while keeping the link's data, so Splash still
        // reads name and token from the URI.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link.setClassName(app, opens.activityInfo.name)).setup().get();
        next(splash, MainActivity.class);
        waitUntil(() -> shownDialogWith(R.id.et_comment) != null);
        Dialog join = shownDialogWith(R.id.et_comment);
        // The title from this route has no space between the phone number and the text, unlike the
        // other two routes.
        assertEquals(A + "邀请您加入家庭", title(join));
        confirm(join, "爸爸");
        assertEquals(group, groupOf(c));
        assertEquals("爸爸", commentOf(a, C));
    }
}
