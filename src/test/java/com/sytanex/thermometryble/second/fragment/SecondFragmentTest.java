/*
 * Covers the devices tab and its list adapters. Against the test backend, the tests register
 * users, add devices and readings, open the main activity on the tab and read the list's text
 * views. They check listing, search, opening a device with its extras, the avatar opening the
 * drawer, paging by ten with load more and refresh, and the fever dots and texts. The last test
 * binds SecondAdapter and SecondAdapter_backup directly to beans it builds.
 */
package com.sytanex.thermometryble.second.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.TabTest;
import com.sytanex.thermometryble.home.activity.MainActivity;
import com.sytanex.thermometryble.second.adapter.SecondAdapter;
import com.sytanex.thermometryble.second.adapter.SecondAdapter_backup;
import com.sytanex.thermometryble.second.bean.ProgressInfo;
import com.sytanex.thermometryble.second.bean.SecondInfo;
import com.sytanex.thermometryble.second.activity.EquipmentRecordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class SecondFragmentTest extends TabTest {

    private static List<String> texts(RecyclerView xrv, int id) {
        List<String> texts = new ArrayList<>();
        for (TextView t : TabTest.<TextView>rows(xrv, id)) {
            // Hidden views become a dash, so the list keeps one entry per view and shows which
            // ones were hidden.
            texts.add(t.getVisibility() == View.VISIBLE ? t.getText().toString() : "-");
        }
        return texts;
    }

    /** J13: the user's devices listed and searched, one opened; the avatar opens the drawer. */
    @Test
    public void devicesTabListsSearchesAndOpensADevice() throws Exception {
        String a = register("13800000001", "abc123");
        String b = register("13800000002", "abc123");
        // The second user's device must not appear in the first user's list, which holds only
        // SN0002 and SN0001.
        addTask(b, "SN0003");
        int task = addTask(a, "SN0001");
        addRecords(a, "SN0001", 36.5, 36.6);
        addTask(a, "SN0002");
        MainActivity main = startMain(a);
        SecondFragment tab = tab(main, R.id.ll_coupons, SecondFragment.class);
        RecyclerView xrv = tab.getView().findViewById(R.id.xrv);
        waitUntil(() -> texts(xrv, R.id.tv_name).size() == 2);
        // The device added last lists first.
        assertEquals("[社区设备 SN0002, 个人设备 SN0001]", texts(xrv, R.id.tv_name).toString());
        // The count view appears once for the whole list, not once per row.
        assertEquals("[共 2 条记录]", texts(xrv, R.id.tv_amend).toString());

        EditText search = tab.getView().findViewById(R.id.et_auth_code);
        search.setText("SN0001");
        // The search runs from the keyboard's search action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> texts(xrv, R.id.tv_name).size() == 1);
        assertEquals("[个人设备 SN0001]", texts(xrv, R.id.tv_name).toString());

        xrv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(EquipmentRecordActivity.class.getName(), started.getComponent().getClassName());
        // The extras carry the task id returned by addTask, the device number and sell type 2.
        assertEquals(task, started.getIntExtra("taskId", 0));
        assertEquals("SN0001", started.getStringExtra("machineNumber"));
        assertEquals(2, started.getIntExtra("sellType", 0));

        click(tab.getView().findViewById(R.id.image_icon));
        DrawerLayout drawer = main.findViewById(R.id.drawer);
        // Provides a 320x470 canvas to draw the window into, because the drawer's open state only
        // settles as frames are drawn.
        Canvas canvas = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
        waitUntil(() -> {
            // Drawing the window runs the drawer's slide animation.
            main.getWindow().getDecorView().draw(canvas);
            return drawer.isDrawerOpen(main.findViewById(R.id.menu));
        });
    }

    /** Pages of ten: load more adds the next page, refresh starts again; a search with no match shows the hint. */
    @Test
    public void loadMoreAddsAPageAndRefreshStartsOver() throws Exception {
        String a = register("13800000001", "abc123");
        // Adds twelve devices, alternating SN0001 and SN0002, which is two more than the page size
        // of ten.
        for (int i = 0; i < 12; i++) {
            addTask(a, i % 2 == 0 ? "SN0001" : "SN0002");
        }
        MainActivity main = startMain(a);
        SecondFragment tab = tab(main, R.id.ll_coupons, SecondFragment.class);
        RecyclerView xrv = tab.getView().findViewById(R.id.xrv);
        SmartRefreshLayout srl = tab.getView().findViewById(R.id.srl);
        waitUntil(() -> texts(xrv, R.id.tv_name).size() == 10);
        assertEquals("[共 10 条记录]", texts(xrv, R.id.tv_amend).toString());

        pullUp(srl);
        waitUntil(() -> texts(xrv, R.id.tv_name).size() == 12);
        assertEquals("[共 12 条记录]", texts(xrv, R.id.tv_amend).toString());
        // A third page adds nothing, so the count stays at 12.
        pullUp(srl);
        settle(100);
        assertEquals(12, texts(xrv, R.id.tv_name).size());

        // Refresh reloads only the first page, so the list goes back to ten.
        pullDown(srl);
        waitUntil(() -> texts(xrv, R.id.tv_name).size() == 10);
        assertEquals("[共 10 条记录]", texts(xrv, R.id.tv_amend).toString());

        EditText search = tab.getView().findViewById(R.id.et_auth_code);
        search.setText("SN0009");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View hint = tab.getView().findViewById(R.id.rl_hint);
        waitUntil(() -> hint.getVisibility() == View.VISIBLE);
        // The hint shows and ll_about is hidden.
        assertEquals(View.GONE, tab.getView().findViewById(R.id.ll_about).getVisibility());
    }

    /** Each device's last ten readings: a dot each, red for a fever, and the text saying whether one was a fever. */
    @Test
    public void feverDotsAndTexts() throws Exception {
        String a = register("13800000001", "abc123");
        addTask(a, "SN0001");
        // Adds twelve readings with the two fevers first. Only the last ten, all normal, show as
        // dots, so the text reports a normal temperature over 10 readings.
        addRecords(a, "SN0001", 38.5, 38.6, 36.1, 36.2, 36.3, 36.4, 36.5, 36.6, 36.7, 36.8, 36.9, 37.0);
        addTask(a, "SN0002");
        // Three readings with 37.5 in the middle give the dots GRG and the fever text.
        addRecords(a, "SN0002", 36.5, 37.5, 36.6);
        addTask(a, "SN0003");
        MainActivity main = startMain(a);
        SecondFragment tab = tab(main, R.id.ll_coupons, SecondFragment.class);
        RecyclerView xrv = tab.getView().findViewById(R.id.xrv);
        waitUntil(() -> texts(xrv, R.id.tv_name).size() == 3);
        assertEquals("[方舱设备 SN0003, 社区设备 SN0002, 个人设备 SN0001]", texts(xrv, R.id.tv_name).toString());
        assertEquals("[暂无数据, 过去3次温度监测中，有发烧情况。, 过去10次温度监测中，体温正常。]",
                texts(xrv, R.id.tv_hint).toString());
        List<RecyclerView> dots = rows(xrv, R.id.rv);
        // A device with no readings gets no dots, the no-data text and a hidden time, shown as the
        // dash.
        assertEquals("", dots(dots.get(0)));
        assertEquals("GRG", dots(dots.get(1)));
        assertEquals("GGGGGGGGGG", dots(dots.get(2)));
        assertEquals("-", texts(xrv, R.id.tv_time).get(0));
    }

    /** Readings of one device, a minute apart from 10:10, the first one a fever if asked. */
    private static SecondInfo device(int count, boolean fever) {
        List<ProgressInfo> readings = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ProgressInfo p = new ProgressInfo();
            // Only the first reading carries the fever flag, and only when fever is set.
            p.setExceedMax(fever && i == 0);
            // The minute is 10 + i, so for count 12 the times run from 10:10 to 10:21.
            p.setCreateTime("2024-05-01 10:" + (10 + i) + ":00");
            readings.add(p);
        }
        SecondInfo device = new SecondInfo(readings);
        device.setSellType(2);
        return device;
    }

    /** A row shows one set of readings: the time of the last of the ten dots; a recycled row drops the former device's warning. */
    @Test
    public void rowShowsOneDevicesReadings() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView parent = new RecyclerView(context);
        parent.setLayoutManager(new LinearLayoutManager(context));
        SecondAdapter adapter = new SecondAdapter(context);
        adapter.addDataList(Arrays.asList(device(12, false)));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        // The row shows 10:19, the time of the tenth reading, not 10:21 of the twelfth, with the
        // date given as month-day.
        assertEquals("05-01 10:19", ((TextView) row.itemView.findViewById(R.id.tv_time)).getText().toString());

        SecondAdapter_backup backup = new SecondAdapter_backup(context);
        backup.setList(Arrays.asList(device(3, true), device(3, false)));
        SecondAdapter_backup.MyHolder recycled = backup.onCreateViewHolder(parent, 0);
        // Binding the fever device shows the warning.
        backup.onBindViewHolder(recycled, 0);
        assertEquals(View.VISIBLE, recycled.itemView.findViewById(R.id.tv_hint).getVisibility());
        // Rebinding the same holder to the device without a fever hides the warning again.
        backup.onBindViewHolder(recycled, 1);
        assertEquals(View.GONE, recycled.itemView.findViewById(R.id.tv_hint).getVisibility());
    }
}
