/*
 * Robolectric tests that walk a signed-in user from the home tab through scanning a device code,
 * the information form, pairing, configuring and reading a thermometer, then the home buttons and
 * the location and Bluetooth rows. Each test constructs a Thermometer and drives screens by
 * clicking views. Control passes from one activity to the next through open, which takes the
 * intent the current activity started and builds the target from it. back retires the finished top
 * activity and resumes main, which scanCode creates on first use and the helpers share. Time moves
 * only through idle, so pairing scans and timeouts are reached by idling past them.
 */
package com.sytanex.thermometryble.home;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.clj.fastble.BleManager;
import com.clj.fastble.data.BleDevice;
import com.sytanex.thermometryble.AppTest;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.aMap.service.LocationService;
import com.sytanex.thermometryble.bletooth.Thermometer;
import com.sytanex.thermometryble.bletooth.manager.BletoothManager;
import com.sytanex.thermometryble.home.activity.MainActivity;
import com.sytanex.thermometryble.home.activity.bletooth.BleActivity;
import com.sytanex.thermometryble.home.activity.bletooth.ConfigurineActivity;
import com.sytanex.thermometryble.home.activity.login.PerfectInformationActivity;
import com.sytanex.thermometryble.home.adapter.BluetoothSearchAdapter;
import com.sytanex.thermometryble.manager.UserManager;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J7-J12: add, pair, configure and read a thermometer, its buttons on home, location. */
public class ThermometerJobsTest extends AppTest {
    /**
     * The one address every test gives its Thermometer; scanBle is also called with it directly.
     */
    private static final String MAC = "00:11:22:33:44:01";
    private Application app;
    /**
     * Home controller shared by the helpers; it stays null until scanCode or a test builds it, and
     * back resumes it after each top activity goes.
     */
    private ActivityController<MainActivity> main;
    /**
     * Session token returned by register, handed to signIn and sent with every server call.
     */
    private String token;

    @Before
    public void phone() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Runtime permissions and the adapter state are set before any activity is built, so the
        // app reads them from its first screen on.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // Bluetooth singletons a new process starts without, before the service takes them.
        ReflectionHelpers.setStaticField(BleManager.class, "instance", null);
        BleManager.getInstance().init(app);
        ReflectionHelpers.setStaticField(BletoothManager.class, "bletoothManager", null);
        // A public static flag on ConfigurineActivity; static fields can outlive one test, so it
        // is cleared here too.
        ConfigurineActivity.isConfigurineActivity = false;
        // Home is prepared and the account registered and signed in before any test builds
        // MainActivity, so home opens as a logged-in user.
        prepareHome();
        token = register("13900000007", "abc123");
        signIn(token);
    }

    @Test
    public void addingCommunityDeviceAsksForInformationFirstThenTakesItsPreset() throws Exception {
        // Creating the Thermometer is all the test does to make it findable; it is passed nowhere.
        Thermometer device = new Thermometer(MAC, "RealTemp-SN0002", "1A2B3C4D", false);
        // This code leads to the information form rather than to pairing because the account still
        // lacks details; the SN0003 scan at the end of the next test goes straight to BleActivity.
        ActivityController<PerfectInformationActivity> form = open(scanCode("SN0002"), PerfectInformationActivity.class);
        fillForm(form.get(), "王小明", "11010519491231002X", "杭州市西湖区");
        click(form.get(), R.id.tv_login);
        ActivityController<BleActivity> ble = open(form, BleActivity.class);
        // The form finishes itself once it hands over to BleActivity.
        assertTrue(form.get().isFinishing());
        assertEquals("SN0002", text(ble.get(), R.id.tv_name));
        assertEquals("社区设备", text(ble.get(), R.id.tv_set));
        // The server holds both the nickname that fillForm types in each form and the three fields
        // this test chose.
        JSONObject user = call("/phoneUserController/getUserInfo", "{}").getJSONObject("resultData");
        assertEquals("小王", user.getString("name"));
        assertEquals("王小明", user.getString("peopleName"));
        assertEquals("11010519491231002X", user.getString("peopleNumber"));
        assertEquals("杭州市西湖区", user.getString("address"));
        JSONObject config = call("/phoneBluetoothController/getBluetoothConfig", "{\"machineNumber\":\"SN0002\"}");
        assertEquals(1, config.getJSONObject("resultData").getIntValue("updateStatus"));
        // Its preset, 社区日常: every 10 minutes, 3 samples.
        click(ble.get(), R.id.rl_pair);
        // Six seconds let the pairing scan end and the connection settle before configuration is
        // expected.
        idle(6000);
        ActivityController<ConfigurineActivity> conf = open(ble, ConfigurineActivity.class);
        // open only pauses the activity it leaves, so BleActivity is destroyed by hand here.
        ble.destroy();
        // The preset's sample count appears only after the configuration screen has loaded, so the
        // test waits for it instead of reading it at once.
        waitUntil(() -> text(conf.get(), R.id.tv_time_4).equals("3"));
        click(conf.get(), R.id.tv_affirm);
        back(conf);
        // The list gains 040101 after the policy frame, so waiting for it means the policy has
        // been sent.
        waitUntil(() -> device.received.contains("040101"));
        // The frame before the last carries 000A and 0003, which are 10 and 3 in hex, the preset's
        // interval and sample count.
        assertEquals("0304000A0003", device.received.get(device.received.size() - 2));
        // Read from the home fragment's own view, which back has brought to the front again.
        assertEquals("测温时长：3 天", text(main.get().homeFragment.getView(), R.id.tv_time3));
    }

    @Test
    public void informationFormChecksItsFields() throws Exception {
        ActivityController<PerfectInformationActivity> form = open(scanCode("SN0002"), PerfectInformationActivity.class);
        // Columns are name, ID number, address and the toast expected; each row breaks one rule:
        // empty name, one character, Latin letters, an ID ending in 1 where the accepted one ends
        // in X, empty address.
        String[][] cases = {
                {"", "11010519491231002X", "杭州市", "请输入姓名"},
                {"王", "11010519491231002X", "杭州市", "姓名长度为2-10字!"},
                {"Wang", "11010519491231002X", "杭州市", "姓名为汉字名!"},
                {"王小明", "110105194912310021", "杭州市", "请输入合法的身份证号"},
                {"王小明", "11010519491231002X", "", "请输入住址"}};
        for (String[] c : cases) {
            fillForm(form.get(), c[0], c[1], c[2]);
            click(form.get(), R.id.tv_login);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
            // No activity is started after a rejected submission, so the same form is reused for
            // every row.
            assertNull(shadowOf(form.get()).getNextStartedActivity());
        }
        // None of the rejected submissions reached the server.
        assertNull(call("/phoneUserController/getUserInfo", "{}").getJSONObject("resultData").getString("peopleNumber"));
        // Status 3 asks only for nickname and sex.
        click(form.get(), R.id.image_return);
        back(form);
        form = open(scanCode("SN0003"), PerfectInformationActivity.class);
        // With code SN0003 the ID card field is gone, so empty name, ID and address are still
        // accepted.
        assertEquals(View.GONE, form.get().findViewById(R.id.et_id_card).getVisibility());
        fillForm(form.get(), "", "", "");
        click(form.get(), R.id.tv_login);
        ActivityController<BleActivity> ble = open(form, BleActivity.class);
        click(ble.get(), R.id.image_return);
        back(ble);
        JSONObject user = call("/phoneUserController/getUserInfo", "{}").getJSONObject("resultData");
        assertEquals("小王", user.getString("name"));
        // The empty fields of this form leave no real name on the server, while the nickname is
        // saved.
        assertNull(user.getString("peopleName"));
        // Nothing is missing any more: the next scan pairs straight away.
        open(scanCode("SN0003"), BleActivity.class);
    }

    @Test
    public void pairingNewDeviceOpensConfiguration() {
        Thermometer device = new Thermometer(MAC, "RealTemp-SN0001", "1A2B3C4D", false);
        // A device built with false as its fourth argument leads from pairing to the configuration
        // screen.
        ActivityController<BleActivity> ble = addAndPair("SN0001");
        assertEquals("配对成功", text(ble.get(), R.id.tv_pair));
        open(ble, ConfigurineActivity.class);
        // BleActivity finishes once it opens configuration.
        assertTrue(ble.get().isFinishing());
        // Exactly one frame reaches the device before configuration starts.
        assertEquals(Arrays.asList("0200"), device.received);
    }

    @Test
    public void pairingCanStartAgainAfterItEndedInTheBackground() {
        new Thermometer(MAC, "RealTemp-SN0001", "1A2B3C4D", false);
        // A tap before the service connection arrives does nothing.
        ActivityController<BleActivity> early = Robolectric.buildActivity(BleActivity.class).create();
        // performClick returns true because the view has a listener, yet the label stays 配对
        // (pair).
        assertTrue(early.get().findViewById(R.id.rl_pair).performClick());
        assertEquals("配对", text(early.get(), R.id.tv_pair));
        early.destroy();
        ActivityController<BleActivity> ble = open(scanCode("SN0001"), BleActivity.class);
        click(ble.get(), R.id.rl_pair);
        // Pausing during pairing lets the 6 s pass while the screen is away; on resume the label
        // is back to 配对 and a second tap starts a full pairing that reaches configuration.
        ble.pause();
        idle(6000);
        ble.resume();
        assertEquals("配对", text(ble.get(), R.id.tv_pair));
        click(ble.get(), R.id.rl_pair);
        idle(6000);
        open(ble, ConfigurineActivity.class);
    }

    @Test
    public void pairingFindsDeviceAfterFailedConnectionAtOnce() {
        Thermometer device = new Thermometer(MAC, "RealTemp-SN0001", "1A2B3C4D", false);
        // With refuse set the device turns down every connection attempt.
        device.refuse = true;
        // The manager is driven directly, without any screen.
        BletoothManager.getInstance(app).scanBle(MAC);
        idle(1000);
        // The attempt count is pinned at seven within one second.
        assertEquals(7, device.connects);
        device.refuse = false;
        // The failed attempts leave no state that stops the full add-and-pair flow.
        open(addAndPair("SN0001"), ConfigurineActivity.class);
    }

    @Test
    public void searchRowOfDeviceWithoutNameShowsNoEarlierName() {
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        // Only the first address gets a name; the second device has none.
        shadowOf(bluetooth.getRemoteDevice(MAC)).setName("RealTemp-SN0001");
        BluetoothSearchAdapter adapter = new BluetoothSearchAdapter(app);
        adapter.addData(new BleDevice(bluetooth.getRemoteDevice(MAC)));
        adapter.addData(new BleDevice(bluetooth.getRemoteDevice("00:11:22:33:44:02")));
        // One holder is bound to both rows, as RecyclerView reuses holders, so binding the
        // nameless device must clear the name the first row left.
        BluetoothSearchAdapter.MyHolder row = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("", text(row.itemView, R.id.tv_name));
    }

    @Test
    public void configuringSendsPolicyToDeviceAndServer() throws Exception {
        Thermometer device = new Thermometer(MAC, "RealTemp-SN0001", "1A2B3C4D", false);
        ActivityController<BleActivity> ble = addAndPair("SN0001");
        ActivityController<ConfigurineActivity> conf = open(ble, ConfigurineActivity.class);
        ble.destroy();
        // The screen starts in 标准模式 (standard mode) once it has loaded.
        waitUntil(() -> text(conf.get(), R.id.tv_hint).equals("标准模式"));
        click(conf.get(), R.id.rl_hint);
        idle(100);
        // withText finds the view showing the long-battery preset inside the latest dialog's
        // window.
        View preset = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "长续航模式");
        // Climbing to the child directly under the RecyclerView makes the click land on the row
        // itself rather than on its text.
        while (!(preset.getParent() instanceof RecyclerView)) {
            preset = (View) preset.getParent();
        }
        click(preset);
        // The preset fills interval 30 and sample count 12.
        assertEquals("30", text(conf.get(), R.id.tv_time));
        assertEquals("12", text(conf.get(), R.id.tv_duration));
        // Two taps put the checkbox back where it was, yet the mode becomes 自定义模式 (custom) and the
        // limit field shows 37.5.
        click(conf.get(), R.id.cb_check_add_4);
        click(conf.get(), R.id.cb_check_add_4);
        assertEquals("37.5", text(conf.get(), R.id.tv_temp_2));
        assertEquals("自定义模式", text(conf.get(), R.id.tv_hint));
        // Typed: one value back at the preset's while the other is not leaves the mode custom.
        EditText interval = conf.get().findViewById(R.id.tv_time);
        EditText temperature = conf.get().findViewById(R.id.tv_temp_2);
        interval.setText("31");
        temperature.setText("37.3");
        assertEquals("自定义模式", text(conf.get(), R.id.tv_hint));
        // Restoring both values to 37.5 and 30 still leaves custom: the mode does not return to a
        // preset by matching values.
        temperature.setText("37.5");
        interval.setText("30");
        assertEquals("自定义模式", text(conf.get(), R.id.tv_hint));
        click(conf.get(), R.id.tv_affirm);
        back(conf);
        waitUntil(() -> device.received.contains("040101"));
        // 001E and 000C are 30 and 12 in hex, the interval and sample count the form showed.
        assertEquals("0304001E000C", device.received.get(device.received.size() - 2));
        JSONObject config = call("/phoneBluetoothController/getBluetoothConfig", "{\"machineNumber\":\"SN0001\"}")
                .getJSONObject("resultData").getJSONObject("configVo");
        assertEquals(37.5, config.getDoubleValue("maxTemperature"), 0);
        // The lower limit was not touched by this test, and 35.0 is what the server holds.
        assertEquals(35.0, config.getDoubleValue("minTemperature"), 0);
        assertEquals(30, config.getIntValue("intervalValue"));
        assertEquals(12, config.getIntValue("sampleTimes"));
        // The phone keeps the limit with its fraction when the app starts again.
        UserManager.getInstance().loadData();
        assertEquals(37.5, UserManager.getInstance().getMaxTemperature(), 0);
    }

    @Test
    public void deviceLostWhileConfiguredIsReadWhenLinkedAgain() {
        // The trailing 36.8 is a reading the device holds; it later shows on home as 36.8℃.
        Thermometer device = new Thermometer(MAC, "RealTemp-SN0001", "1A2B3C4D", false, 36.8);
        ActivityController<BleActivity> ble = addAndPair("SN0001");
        ActivityController<ConfigurineActivity> conf = open(ble, ConfigurineActivity.class);
        ble.destroy();
        waitUntil(() -> text(conf.get(), R.id.tv_hint).equals("标准模式"));
        click(conf.get(), R.id.tv_affirm);
        back(conf);
        // The policy frame is written, and the device drops before its reply is read.
        idle(150);
        assertTrue(device.received.get(device.received.size() - 1).startsWith("0304"));
        // The shadow GATT reports the link as lost, which the app receives as a disconnection.
        shadowOf(device.gatt).notifyDisconnection(MAC);
        idle(0);
        View home = main.get().homeFragment.getView();
        // image_link on home starts a new search and connection; the reading then appears in the
        // xrv list.
        click(home, R.id.image_link);
        idle(6000);
        waitUntil(() -> texts(home.findViewById(R.id.xrv), R.id.tv_temp).contains("36.8℃"));
    }

    @Test
    public void failedWriteIsReportedAndLaterRepliesGoWhereTheyBelong() {
        // With true as its fourth argument pairing skips configuration: BleActivity finishes and
        // home reads the device, as in the tests below.
        Thermometer device = new Thermometer(MAC, "RealTemp-SN0001", "1A2B3C4D", true);
        // With writes refused the app shows 指令发送失败,请重试 (command failed, retry).
        device.refuseWrites = true;
        ActivityController<BleActivity> ble = addAndPair("SN0001");
        assertEquals("指令发送失败,请重试", ShadowToast.getTextOfLatestToast());
        device.refuseWrites = false;
        click(ble.get(), R.id.image_return);
        back(ble);
        // After writes work again, image_sun and its confirm button are tapped.
        click(main.get().homeFragment.getView(), R.id.image_sun);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm));
        idle(1000);
        // The only frame the device has received is 0500, so the writes refused earlier left no
        // entries.
        assertEquals(Arrays.asList("0500"), device.received);
        assertTrue(shadowOf(device.gatt).isClosed());
    }

    @Test
    @Config(qualifiers = "h2400dp")
    public void readingsAreUploadedListedAndDeviceLetGo() throws Exception {
        // Eleven readings; the last, 34.2, lies below the rest.
        Thermometer device = new Thermometer(MAC, "RealTemp-SN0001", "1A2B3C4D", true,
                36.5, 36.6, 36.7, 36.8, 36.9, 37.0, 37.1, 37.2, 37.3, 37.4, 34.2);
        ActivityController<BleActivity> ble = addAndPair("SN0001");
        assertTrue(ble.get().isFinishing());
        back(ble);
        View home = main.get().homeFragment.getView();
        waitUntil(() -> !texts(home.findViewById(R.id.xrv), R.id.tv_temp).isEmpty());
        // Rows run newest first, the reverse of the order the device was given.
        assertEquals(Arrays.asList("34.2℃", "37.4℃", "37.3℃", "37.2℃", "37.1℃", "37.0℃", "36.9℃", "36.8℃",
                "36.7℃", "36.6℃", "36.5℃"), texts(home.findViewById(R.id.xrv), R.id.tv_temp));
        assertEquals(Arrays.asList("0200", "040101", "040102"), device.received);
        // The first record's task holds all 11 readings.
        int taskId = call("/phoneUserController/getRecordList", "{}").getJSONObject("resultData")
                .getJSONArray("list").getJSONObject(0).getIntValue("taskId");
        assertEquals(11, call("/phoneUserController/getRecordByTask", "{\"taskId\":" + taskId + "}")
                .getJSONObject("resultData").getIntValue("total"));
        // After these readings a dialog tells the user the data is abnormal and to wear the band
        // correctly.
        assertEquals("您的测温数据异常！ 请将臂环佩戴至正确位!",
                ((TextView) shownDialogWith(R.id.tv_hint_1).findViewById(R.id.tv_hint_1)).getText().toString());
        // The link stays open here and is closed only after a further 10 s of idling.
        assertFalse(shadowOf(device.gatt).isClosed());
        idle(10000);
        assertTrue(shadowOf(device.gatt).isClosed());
        // Home then offers a reconnect dialog and shows tv_break.
        assertTrue(shownDialogWith(R.id.image_link_two).isShowing());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_break).getVisibility());
    }

    @Test
    public void homeButtonsShutDownReconnectAndUnbind() throws Exception {
        Thermometer device = new Thermometer(MAC, "RealTemp-SN0001", "1A2B3C4D", true);
        back(addAndPair("SN0001"));
        View home = main.get().homeFragment.getView();
        idle(1000);
        // After 1 s the device has received two frames.
        assertEquals(Arrays.asList("0200", "040101"), device.received);
        click(home, R.id.image_sun);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm));
        idle(1000);
        // The third frame, after the confirm in the shutdown dialog, is 0500; the link closes and
        // image_sun is hidden.
        assertEquals("0500", device.received.get(2));
        // The first GATT is kept so the reconnect can be shown to build a new one.
        BluetoothGatt first = device.gatt;
        assertTrue(shadowOf(first).isClosed());
        assertEquals(View.GONE, home.findViewById(R.id.image_sun).getVisibility());
        // The device is found and read again: a full page, then nothing more.
        device.readings.addAll(Arrays.asList(36.0, 36.1, 36.2, 36.3, 36.4, 36.5, 36.6, 36.7, 36.8));
        click(home, R.id.image_link);
        idle(6000);
        // A different GATT object means a fresh connection was made.
        assertNotSame(first, device.gatt);
        waitUntil(() -> texts(home.findViewById(R.id.xrv), R.id.tv_temp).contains("36.8℃"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_connect).getVisibility());
        // Unbinding clears the machine name but keeps the token, and home shows the ll_center add
        // area again.
        click(home, R.id.image_un);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_verify));
        assertTrue(shadowOf(device.gatt).isClosed());
        assertEquals("", UserManager.getInstance().getMachineName());
        assertEquals(token, UserManager.getInstance().getToken());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_center).getVisibility());
        // Home follows the Bluetooth state again, as before the device was configured.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // Pausing and resuming home makes it read the adapter again.
        main.pause().resume();
        assertEquals("蓝牙未打开", text(home, R.id.tv_ble));
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_chat).getVisibility());
        // The session survives unbinding and a restart.
        restartApp();
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals(token, UserManager.getInstance().getToken());
    }

    @Test
    public void pairingFailsWithoutDeviceOrConnection() {
        // No Thermometer exists yet, so the scan finds nothing.
        ActivityController<BleActivity> ble = open(scanCode("SN0001"), BleActivity.class);
        click(ble.get(), R.id.rl_pair);
        // At 9.9 s no failure dialog is shown, and at 10 s it is, which places the timeout at 10
        // s.
        idle(9900);
        assertNull(shownDialogWith(R.id.tv_joint));
        idle(100);
        Dialog fail = shownDialogWith(R.id.tv_joint);
        assertTrue(fail.isShowing());
        // A device that turns the connection down is tried again, then given up on.
        Thermometer device = new Thermometer(MAC, "RealTemp-SN0001", "1A2B3C4D", false);
        device.refuse = true;
        click(fail.findViewById(R.id.tv_joint));
        idle(10000);
        // Seven refused attempts again, and the failure dialog stays up.
        assertEquals(7, device.connects);
        assertTrue(fail.isShowing());
        device.refuse = false;
        // Once connections are accepted the same dialog's retry pairs and reaches configuration.
        click(fail.findViewById(R.id.tv_joint));
        idle(6000);
        open(ble, ConfigurineActivity.class);
    }

    @Test
    public void homeShowsLocationAndRadioState() throws Exception {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // GPS is off before home is built, so home starts with location off and shows a dialog.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        View home = main.get().homeFragment.getView();
        assertEquals("定位未打开", text(home, R.id.tv_location));
        // The dialog's 去设置 (go to settings) button opens the system location settings.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去设置"));
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main.get()).getNextStartedActivity().getAction());
        // The user turns location on; home starts LocationService, which the system runs.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        idle(0);
        assertEquals("定位已打开", text(home, R.id.tv_location));
        Intent started = null;
        // All started services are drained and the last one kept, since home may have started
        // others before it.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            started = i;
        }
        assertEquals(LocationService.class.getName(), started.getComponent().getClassName());
        // The service is built by hand from that intent, since Robolectric does not run started
        // services itself.
        ServiceController<LocationService> service = Robolectric.buildService(LocationService.class, started).create();
        service.startCommand(0, 1);
        // AMap cannot locate here (its servers are out of reach): its listener gets the fixes.
        AMapLocationListener amap = ReflectionHelpers.getField(service.get(), "aMapLocationListener");
        AMapLocation fix = new AMapLocation(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.2741);
        fix.setLongitude(120.1551);
        // A fix without a city leaves the row saying location is off and saves no latitude.
        amap.onLocationChanged(fix);
        idle(0);
        assertEquals("定位未打开", text(home, R.id.tv_location));
        assertNull(UserManager.getInstance().getLatitude());
        // With a city set, the row shows the city and the coordinates are stored as strings.
        fix.setCity("杭州市");
        amap.onLocationChanged(fix);
        idle(0);
        assertEquals("杭州市", text(home, R.id.tv_location));
        assertEquals("30.2741", UserManager.getInstance().getLatitude());
        assertEquals("120.1551", UserManager.getInstance().getLongitude());
        // The service stops itself once a fix with a city has arrived.
        assertEquals(LocationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        service.destroy();
        // The switch goes off and on again: the known city comes back.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        idle(0);
        assertEquals("定位未打开", text(home, R.id.tv_location));
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        idle(0);
        assertEquals("杭州市", text(home, R.id.tv_location));
        // Bluetooth off: the row says so and links to its settings.
        assertEquals("蓝牙已打开", text(home, R.id.tv_ble));
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // The row is read again after ll_first is tapped.
        click(main.get(), R.id.ll_first);
        assertEquals("蓝牙未打开", text(home, R.id.tv_ble));
        click(home, R.id.tv_open);
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(main.get()).getNextStartedActivity().getAction());
    }

    /** Taps the home tab's add button and scans code with the scanner stand-in. */
    private ActivityController<MainActivity> scanCode(String code) {
        // main is built on the first scan only and kept for later calls.
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup();
            idle(0);
        }
        click(main.get().homeFragment.getView(), R.id.rl_center);
        ActivityController<CaptureActivity> scanner = open(main, CaptureActivity.class);
        // The scanner's content root holds the code field as its first child and the submit button
        // as its second.
        ViewGroup form = (ViewGroup) ((ViewGroup) scanner.get().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(code);
        click(form.getChildAt(1));
        assertTrue(scanner.get().isFinishing());
        scanner.destroy();
        // Robolectric does not pass results between separately built controllers, so the scanner's
        // result code and intent are handed to main here.
        shadowOf(main.get()).receiveResult(scanner.getIntent(), shadowOf(scanner.get()).getResultCode(),
                shadowOf(scanner.get()).getResultIntent());
        main.resume();
        return main;
    }

    /** Adds the device with this code from home and taps pair; the scan takes 5 s. */
    private ActivityController<BleActivity> addAndPair(String code) {
        ActivityController<BleActivity> ble = open(scanCode(code), BleActivity.class);
        click(ble.get(), R.id.rl_pair);
        // Six seconds pass the 5 s scan.
        idle(6000);
        return ble;
    }

    /**
     * Always types the nickname 小王 and picks male, so callers choose only name, ID number and
     * address.
     */
    private static void fillForm(Activity form, String name, String idCard, String address) {
        ((EditText) form.findViewById(R.id.et_nickname)).setText("小王");
        click(form, R.id.tv_gender);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_man));
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_id_card)).setText(idCard);
        ((EditText) form.findViewById(R.id.et_site)).setText(address);
    }

    /** Waits for the activity that from starts, checks its class, pauses from and shows the new one. */
    private static <T extends Activity> ActivityController<T> open(ActivityController<?> from, Class<T> type) {
        // A one-element array lets the lambda keep the intent it polled.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(from.get()).getNextStartedActivity()) != null);
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        // from is only paused; callers destroy it themselves or call back when it has finished.
        from.pause();
        ActivityController<T> next = Robolectric.buildActivity(type, started[0]).setup();
        // Runs tasks the new activity posted while being set up.
        idle(0);
        return next;
    }

    /** The finished top activity goes away and home comes back. */
    private void back(ActivityController<?> top) {
        assertTrue(top.get().isFinishing());
        // Asserting isFinishing first means back only retires an activity that ended itself.
        top.pause().destroy();
        main.resume();
        idle(0);
    }

    /** Runs the main looper's tasks due within the next ms milliseconds. */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    private static void click(View root, int id) {
        click(root.findViewById(id));
    }

    private static String text(Activity activity, int id) {
        // Looks the id up under the content view, so only the activity's own layout is searched.
        return text(activity.findViewById(android.R.id.content), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the views with this id under root, in layout order. */
    private static List<String> texts(View root, int id) {
        List<String> list = new ArrayList<>();
        // Depth first in child order, root included; views RecyclerView has not laid out are never
        // seen.
        if (root.getId() == id) {
            list.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                list.addAll(texts(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return list;
    }

    private JSONObject call(String path, String json) throws Exception {
        // Sends the JSON with this test's token and returns the parsed reply.
        return post(path, RequestBody.create(MediaType.parse("application/json"), json), token);
    }
}
