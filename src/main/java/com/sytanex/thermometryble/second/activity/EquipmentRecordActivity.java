/*
 * Shows one temperature-measuring device's record screen. On creation it puts a header view inside
 * the list, fills the device number and type from the launching intent's extras, and sends three
 * JSON POST requests: the task's measuring configuration, the first page of records, and the
 * user's longitude and latitude. Each request reuses a StringCallback that is created on first use
 * and kept in a field. The record list pages forward through pageNo: load-more raises it and a
 * failed request lowers it again. Parsed records are appended to the adapter.
 */
package com.sytanex.thermometryble.second.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseActivity;
import com.sytanex.thermometryble.manager.UserManager;
import com.sytanex.thermometryble.second.adapter.EquipmentRecordAdapter;
import com.sytanex.thermometryble.second.bean.ProgressInfo;
import com.sytanex.thermometryble.utils.OkGoUtil;

import java.util.List;

/**
 * [ 测温设备记录 ] <BR>
 * 显示设备信息、测温配置及测温记录列表
 */
public class EquipmentRecordActivity extends BaseActivity {

    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;

    /**
     * Read from the "taskId" extra and sent as "id" in the config request and as "taskId" in the
     * record request; it stays 0 when the activity starts without extras.
     */
    int taskId;
    int sellType;
    String machineNumber = "";
    /**
     * Starts at 1, grows by one on each load-more, is reset to 1 by onRefresh and drops back by
     * one when a request for a page above 1 fails.
     */
    private int pageNo = 1;
    private int pageSize = 20;

    /**
     * These header views stay null until addHeader inflates the header layout and looks them up.
     */
    TextView tv_set, tv_name, tv_max_temp, tv_interval, tv_sample_times;
    ImageView image_icon;
    EquipmentRecordAdapter adapter;

    /**
     * Each callback is built on the first call of its request method and reused by later calls.
     */
    StringCallback configCallBack, listCallBack, locationCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_equipment_record);
        ButterKnife.bind(this);

        initSystemBar(R.color.color_ffffff, true);
        initXRecyclerView(xrv);

        // Must come before init and the config request, because both write into header views that
        // addHeader looks up.
        addHeader();
        init();
        initRecordList();
        getConfigByTask();
        getRecordData();
        UpLocationData();
    }

    @OnClick({R.id.Return})
    public void onClick(View v) {
        if (v.getId() == R.id.Return) {
            finish();
        }
    }

    /**
     * 读取传入参数，显示设备编号与设备类型
     */
    private void init() {
        Bundle data = getIntent().getExtras();
        if (data != null) {
            // A missing int extra reads as 0, which matches no sellType case and sends task id 0.
            taskId = data.getInt("taskId");
            machineNumber = data.getString("machineNumber");
            tv_name.setText(machineNumber);
            sellType = data.getInt("sellType");
            // sellType 1, 2 and 3 pick the community, personal and shelter labels and icons; any
            // other value leaves the header's label and icon as the layout defines them.
            switch (sellType) {
                case 1:
                    tv_set.setText("社区设备");
                    image_icon.setImageResource(R.mipmap.iv_com);
                    break;
                case 2:
                    tv_set.setText("个人设备");
                    image_icon.setImageResource(R.mipmap.iv_personage);
                    break;
                case 3:
                    tv_set.setText("方舱设备");
                    image_icon.setImageResource(R.mipmap.iv_fc);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 上传用户经纬度
     * updateUserCity
     * **/
    private void UpLocationData() {
        if (locationCallBack == null) {
            locationCallBack = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {
                    String responseData = response.body();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        //请求参数
        OkGoUtil.addCommonParams();
        //请求参数
        JSONObject params = new JSONObject();
        params.put("longitude", UserManager.getInstance().getLongitude());
        params.put("latitude", UserManager.getInstance().getLatitude());
        String data = params.toJSONString();
        // Tagged with this activity, like the other two requests, so all three can be matched by
        // the same tag.
        OkGo.<String>post("http://api.server.example:8090/phoneUserController/updateUserCity").tag(this)
                .upJson(data)
                .execute(locationCallBack);
    }

    /**
     * 页面头部
     */
    private void addHeader() {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_equipment_record_header, xrv, false);
        tv_set = view.findViewById(R.id.tv_set);
        image_icon = view.findViewById(R.id.image_icon);
        tv_name = view.findViewById(R.id.tv_name);
        tv_interval = view.findViewById(R.id.tv_interval);
        tv_sample_times = view.findViewById(R.id.tv_sample_times);
        tv_max_temp = view.findViewById(R.id.tv_max_temp);
        xrv.addHeaderView(view);
    }

    /**
     * 根据任务ID查询测温配置
     * getConfigByTask
     **/
    private void getConfigByTask() {

        if (configCallBack == null) {

            configCallBack = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {

                    String responseData = response.body();
                    LogUtil.e(tag, "根据任务ID查询测温配=" + responseData);
                    JSONObject result = JSON.parseObject(responseData);
                    // When onResult returns true, the server's "message" is toasted and the header
                    // keeps whatever text it already had.
                    if (onResult(result, false)) {
                        String msg = result.getString("message");
                        ToastUtil.shortshow(context, msg);
                        return;
                    }

                    // A response without "resultData" is ignored silently.
                    JSONObject resultData = result.getJSONObject("resultData");
                    if (resultData == null) {
                        return;
                    }

                    // 测温间隔（分钟）、时长（天）、高温预警（度）
                    double intervalValue = resultData.getDoubleValue("intervalValue");
                    // The cast drops the fraction, so an intervalValue of 7.9 is shown as "测温间隔：7
                    // 分".
                    int intervalValueToInt = (int) intervalValue;
                    tv_interval.setText("测温间隔：" + intervalValueToInt + " 分");

                    int sampleTimes = resultData.getIntValue("sampleTimes");
                    tv_sample_times.setText("测温时长：" + sampleTimes + " 天");
                    // Printed as a double, so 37.5 shows as "高温预警：37.5 ℃"; a missing field reads
                    // as 0 and shows as 0.0.
                    double maxTemperature = resultData.getDoubleValue("maxTemperature");
                    tv_max_temp.setText("高温预警：" + maxTemperature + " ℃");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        //请求参数
        OkGoUtil.addCommonParams();
        //请求参数
        JSONObject params = new JSONObject();
        params.put("id", taskId);
        String data = params.toJSONString();

        OkGo.<String>post("http://api.server.example:8090/phoneUserController/getConfigByTask").tag(this)
                .upJson(data)
                .execute(configCallBack);
    }

    /**
     * 初始化列表及分页加载
     */
    private void initRecordList() {

        adapter = new EquipmentRecordAdapter(context);
        xrv.setAdapter(adapter);
        // Pull refresh is off, so pulling down never reaches onRefresh, and paging only moves
        // forward through onLoadMore.
        xrv.setLoadingMoreEnabled(true);
        xrv.setPullRefreshEnabled(false);
        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {
                pageNo = 1;
                getRecordData();
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request is sent; for example, after page 1 has loaded,
                // scrolling to the end asks for page 2.
                pageNo++;
                getRecordData();
            }
        };
        xrv.setLoadingListener(listener);
    }

    /**
     * 根据任务ID查询测温记录
     * getRecordByTask**/
    private void getRecordData() {

        if (listCallBack == null) {

            listCallBack = new StringCallback() {

                @Override
                public void onSuccess(Response<String> response) {

                    // xrv is given the current page number on every path out of this callback,
                    // including the early returns and the error path.
                    xrv.autoComplete(pageNo);
                    String responseData = response.body();

                    JSONObject result = JSON.parseObject(responseData);
                    if (onResult(result, false)) {
                        String msg = result.getString("message");
                        ToastUtil.shortshow(context, msg);
                        return;
                    }
                    JSONObject resultData = result.getJSONObject("resultData");
                    JSONArray list = resultData.getJSONArray("list");

                    // An empty page 1 shows the ll_hint view. An empty later page adds nothing,
                    // and the records already in the list stay.
                    if (ListUtil.isEmpty(list)) {
                        // 第一页无数据时显示提示
                        if (pageNo == 1) {
                            ll_hint.setVisibility(View.VISIBLE);
                        }
                        xrv.autoComplete(pageNo);
                        return;
                    }
                    // Each page's records are appended with addDataList, so the list holds the
                    // pages loaded so far.
                    List<ProgressInfo> recordList = JSON.parseArray(list.toString(), ProgressInfo.class);
                    if (ListUtil.isEmpty(recordList)) {
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                            xrv.autoComplete(pageNo);
                        }
                        xrv.autoComplete(pageNo);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    adapter.addDataList(recordList);
                    adapter.notifyDataSetChanged();
                    xrv.autoComplete(pageNo);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    xrv.autoComplete(pageNo);
                    // Lowering pageNo makes the next load-more ask for the failed page again; for
                    // example, if page 3 fails, pageNo becomes 2 and the next scroll requests 3.
                    // Page 1 is never lowered to 0.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        //请求参数
        OkGoUtil.addCommonParams();
        //请求参数
        JSONObject params = new JSONObject();
        // For the first page the body is {"taskId":<id>,"offset":20,"rows":1}. "offset" carries
        // pageSize and "rows" carries pageNo.
        params.put("taskId", taskId);
        params.put("offset", pageSize);
        params.put("rows", pageNo);
        String data = params.toJSONString();

        OkGo.<String>post("http://api.server.example:8090/phoneUserController/getRecordByTask").tag(this)
                .upJson(data)
                .execute(listCallBack);
    }
}
