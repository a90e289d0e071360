/*
 * Opens a device's record screen from the devices tab and checks what it shows for data seeded on
 * the test backend. The open helper waits for the tab's single row, clicks it and takes the
 * started activity. One test seeds 25 readings to check the config header, the first page of 20
 * and the rest after scrolling. It also posts a location before the screen opens and then finds it
 * in the user's info on the server. The other test seeds no readings and expects the hint.
 */
package com.sytanex.thermometryble.second.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.TabTest;
import com.sytanex.thermometryble.aMap.event.LocationEvent;
import com.sytanex.thermometryble.home.activity.MainActivity;
import com.sytanex.thermometryble.second.fragment.SecondFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class EquipmentRecordActivityTest extends TabTest {

    /**
     * Returns the text of the first view with that id in the list, which for these ids is the top
     * row.
     */
    private static String text(XRecyclerView xrv, int id) {
        return TabTest.<TextView>rows(xrv, id).get(0).getText().toString();
    }

    /** Opens the device's row of the devices tab. */
    private static EquipmentRecordActivity open(MainActivity main) {
        SecondFragment tab = tab(main, R.id.ll_coupons, SecondFragment.class);
        androidx.recyclerview.widget.RecyclerView list = tab.getView().findViewById(R.id.xrv);
        // Waits for exactly one row, because each test adds a single device and the click below
        // targets position 0.
        waitUntil(() -> rows(list, R.id.tv_name).size() == 1);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return next(main, EquipmentRecordActivity.class);
    }

    /** J14: the device's config, its readings by pages of 20, and the user's location sent on. */
    @Test
    public void deviceRecordShowsConfigAndPagesAndSendsLocation() throws Exception {
        String a = register("13800000001", "abc123");
        addTask(a, "SN0001");
        double[] temps = new double[25];
        for (int i = 0; i < temps.length; i++) {
            // The readings cycle from 36.0 to 36.9. For example, i = 23 gives (360 + 3) / 10.0 =
            // 36.3, which lists second.
            temps[i] = (360 + i % 10) / 10.0;
        }
        // The newest reading is a fever above the 37.3 threshold, so it lists first and shows in
        // red.
        temps[24] = 38.0;
        addRecords(a, "SN0001", temps);
        MainActivity main = startMain(a);
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(23.13);
        fix.setLongitude(113.26);
        fix.setCity("广州市");
        // The location is posted before the screen opens. Its longitude and latitude later appear
        // in the user's record on the server.
        EventBus.getDefault().post(new LocationEvent(fix));

        EquipmentRecordActivity record = open(main);
        XRecyclerView xrv = record.findViewById(R.id.xrv);
        waitUntil(() -> rows(xrv, R.id.tv_temp).size() == 20);
        assertEquals("个人设备", text(xrv, R.id.tv_set));
        assertEquals("SN0001", text(xrv, R.id.tv_name));
        assertEquals("测温间隔：10 分", text(xrv, R.id.tv_interval));
        assertEquals("测温时长：3 天", text(xrv, R.id.tv_sample_times));
        assertEquals("高温预警：37.3 ℃", text(xrv, R.id.tv_max_temp));
        List<TextView> temp = rows(xrv, R.id.tv_temp);
        assertEquals("38.0℃", temp.get(0).getText().toString());
        assertEquals(record.getResources().getColor(R.color.text_color_red), temp.get(0).getCurrentTextColor());
        assertEquals("36.3℃", temp.get(1).getText().toString());
        assertEquals(record.getResources().getColor(R.color.color_ff484848), temp.get(1).getCurrentTextColor());

        scrollToEnd(xrv);
        // The second page brings the remaining 5 of the 25 readings. The last row is the oldest
        // reading, index 0, which is 36.0.
        waitUntil(() -> rows(xrv, R.id.tv_temp).size() == 25);
        assertEquals("36.0℃", TabTest.<TextView>rows(xrv, R.id.tv_temp).get(24).getText().toString());
        assertEquals(View.GONE, record.findViewById(R.id.ll_hint).getVisibility());

        JSONObject user = post("/phoneUserController/getUserInfo", json(), a).getJSONObject("resultData");
        assertEquals("113.26", user.getString("longitude"));
        assertEquals("23.13", user.getString("latitude"));
    }

    /** A device with no readings shows the hint instead of a list. */
    @Test
    public void deviceWithoutReadingsShowsTheHint() throws Exception {
        String a = register("13800000001", "abc123");
        addTask(a, "SN0002");
        EquipmentRecordActivity record = open(startMain(a));
        View hint = record.findViewById(R.id.ll_hint);
        waitUntil(() -> hint.getVisibility() == View.VISIBLE);
        assertEquals("社区设备", text(record.findViewById(R.id.xrv), R.id.tv_set));
    }
}
