package com.sytanex.thermometryble;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sytanex.thermometryble.home.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the devices and family tab tests: devices and readings put on the backend as the app
 * sends them, and MainActivity started signed in.
 */
public abstract class TabTest extends AppTest {

    protected static RequestBody json(Object... keysAndValues) {
        JSONObject o = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return RequestBody.create(MediaType.parse("application/json"), o.toJSONString());
    }

    /** Configures the device with its first preset (addBluetoothTasks) and returns the task id. */
    protected static int addTask(String token, String machine) throws Exception {
        JSONObject config = post("/phoneBluetoothController/getBluetoothConfig",
                json("machineNumber", machine), token).getJSONObject("resultData");
        int configId = config.getJSONArray("configVoList").getJSONObject(0).getIntValue("id");
        return post("/phoneBluetoothController/addBluetoothTasks",
                json("configId", configId, "machineNumber", machine), token)
                .getJSONObject("resultData").getIntValue("taskId");
    }

    /** Uploads readings of the device's latest task, oldest first, as addRecordList gets them. */
    protected static void addRecords(String token, String machine, double... temps) throws Exception {
        JSONArray list = new JSONArray();
        for (double t : temps) {
            JSONObject r = new JSONObject();
            r.put("number", "" + t);
            list.add(r);
        }
        post("/phoneBluetoothController/addRecordList", json("recordList", list, "machineNumber", machine), token);
    }

    /** Makes the owner's family (createGroup) and returns its id. */
    protected static String createGroup(String owner) throws Exception {
        return post("/phoneUserController/createGroup", json(), owner).getJSONObject("resultData").getString("userGroup");
    }

    /** The owner invites the member by phone number (invitationUser) and the member joins under comment. */
    protected static String join(String owner, String member, String memberPhone, String comment) throws Exception {
        String group = createGroup(owner);
        post("/phoneUserController/invitationUser", json("username", memberPhone, "comment", comment), owner);
        post("/phoneUserController/joinUserGroup", json("groupId", group, "comment", comment), member);
        return group;
    }

    /** The user's family group id on the backend ("" for none). */
    protected static String groupOf(String token) throws Exception {
        return post("/phoneUserController/getUserInfo", json(), token).getJSONObject("resultData").getString("userGroup");
    }

    /** Signs in and starts MainActivity. */
    protected static MainActivity startMain(String token) {
        signIn(token);
        prepareHome();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a bottom tab, lets its replies (and the requests they lead to) come in and returns the fragment it shows. */
    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T tab(MainActivity main, int tabId, Class<T> type) {
        // The family tab shares its id with a view of ThirdFragment: look in the tab bar.
        click(((View) main.findViewById(R.id.ll_first).getParent()).findViewById(tabId));
        settle(0);
        return (T) main.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    /** Runs the layout's load-more listener, as the layout does when the user pulls up at the end. */
    protected static void pullUp(SmartRefreshLayout srl) {
        ReflectionHelpers.<OnLoadMoreListener>getField(srl, "mLoadMoreListener").onLoadMore(srl);
    }

    /** Runs the layout's refresh listener, as the layout does when the user pulls down at the top. */
    protected static void pullDown(SmartRefreshLayout srl) {
        ReflectionHelpers.<OnRefreshListener>getField(srl, "mRefreshListener").onRefresh(srl);
    }

    /** Ends a scroll with the last row in sight, which makes the list load more. */
    protected static void scrollToEnd(XRecyclerView xrv) {
        rows(xrv, View.NO_ID);
        xrv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    /** The colours of the reading dots in rv: R for a fever, G for normal. */
    protected static String dots(RecyclerView rv) {
        StringBuilder dots = new StringBuilder();
        for (ImageView dot : TabTest.<ImageView>rows(rv, R.id.iv_temp)) {
            int res = shadowOf(dot.getDrawable()).getCreatedFromResId();
            dots.append(res == R.drawable.bg_color_red ? "R" : res == R.drawable.bg_color_green ? "G" : "?");
        }
        return dots.toString();
    }

    /** The RecyclerView's laid-out rows that hold a view with this id, in order. */
    protected static <T extends View> List<T> rows(RecyclerView rv, int id) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 100000);
        List<T> found = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            T v = rv.getChildAt(i).findViewById(id);
            if (v != null) {
                found.add(v);
            }
        }
        return found;
    }
}
