/*
 * Shows the user's device records as a paged, pull-to-refresh list with a footer total, a search
 * box that filters by machine number, and an avatar that opens the host's drawer. onCreateView
 * binds the views once, builds the adapter and footer, then requests the first page. Refresh,
 * load-more and search change pageNo or machineNumber and call getRecordData again; its single
 * lazily made callback fills the adapter, the empty-state views and the footer count. onResume
 * requests the user info each time to load the avatar, and pageNo, machineNumber and recordCount
 * are shared by the request builder and its callback.
 */
package com.sytanex.thermometryble.second.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseFragment;
import com.sytanex.thermometryble.base.BaseRecyclerViewAdapterWithFooterView;
import com.sytanex.thermometryble.home.activity.MainActivity;
import com.sytanex.thermometryble.manager.UserManager;
import com.sytanex.thermometryble.second.activity.EquipmentRecordActivity;
import com.sytanex.thermometryble.second.adapter.SecondAdapter;
import com.sytanex.thermometryble.second.bean.SecondInfo;
import com.sytanex.thermometryble.utils.NumberUtils;
import com.sytanex.thermometryble.utils.OkGoUtil;
import com.sytanex.thermometryble.utils.SmartRefreshLayoutUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class SecondFragment extends BaseFragment {
    /**
     * Page being requested, starting at 1. Refresh and search reset it, load-more increments it,
     * and the record callback reads it to choose between replacing and appending.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Search filter sent with every record request; it stays empty until the user submits a
     * search.
     */
    String machineNumber = "";
    /**
     * Running total of records loaded across pages, shown in the footer.
     */
    int recordCount = 0;
    @BindView(R.id.xrv)
    RecyclerView xrv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rl_hint)
    RelativeLayout rl_hint;
    @BindView(R.id.ll_about)
    LinearLayout ll_about;
    @BindView(R.id.image_icon)
    CircleImageView image_icon;
    /**
     * Created on the first getUserInfo call and reused for every later request.
     */
    StringCallback userInfoCallBack;
    @BindView(R.id.et_auth_code)
    EditText et_auth_code;
    SecondAdapter adapter;
    /**
     * Footer text that shows the record total, taken from the footer view in setFooterView.
     */
    TextView tv_amend;
    StringCallback recordCallBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept across view recreation, so the setup below runs only the first time.
        // Binding must come first so the fields are set, and init must run before setFooterView
        // because the footer is attached to the adapter that init creates.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_second, container, false);
            ButterKnife.bind(this, rootView);
            initRecyclerView(xrv);
            initEditText();
            init();
            setFooterView();
            getRecordData();
            initSmartRefreshLayout();
        }
        return rootView;
    }

    private void init() {
        adapter = new SecondAdapter(context);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapterWithFooterView.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int pos) {
                //pos是指item子项的位置
                SecondInfo secondInfo = adapter.getItem(pos);
                // These three values reach EquipmentRecordActivity in its extras under the keys
                // taskId, machineNumber and sellType.
                int taskId = secondInfo.getTaskId();
                int sellType = secondInfo.getSellType();
                String machineNumber = secondInfo.getMachineNumber();
                Intent intent = new Intent(getActivity(), EquipmentRecordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("taskId", taskId);
                bundle.putString("machineNumber", machineNumber);
                bundle.putInt("sellType", sellType);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        xrv.setAdapter(adapter);
    }

    private void setFooterView() {
        View footerView = LayoutInflater.from(context).inflate(R.layout.item_second_fragment_footer_view, xrv, false);
        tv_amend = footerView.findViewById(R.id.tv_amend);
        adapter.setFooterView(footerView);
    }

    @OnClick({R.id.image_icon})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_icon:
                ((MainActivity) getActivity()).drawer();
                break;
        }
    }

    private void initSmartRefreshLayout() {
        srl.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Asks for the next page, and the callback appends it because pageNo is above 1.
                pageNo += 1;
                getRecordData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                // The footer stays hidden until the first page comes back and sets the new total.
                tv_amend.setVisibility(View.GONE);
                getRecordData();
            }
        });
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the avatar is requested again each time the fragment returns to
        // the foreground.
        getUserInfo();
        super.onResume();
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        if (userInfoCallBack == null) {
            userInfoCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    // When onResult returns true, the server's message is shown and the avatar is
                    // left as it is.
                    if (onResult(jsonObject, false)) {
                        String message = jsonObject.getString("message");
                        ToastUtil.shortshow(context, message);
                        return;
                    }
                    JSONObject result = jsonObject.getJSONObject("resultData");
                    String iconPosition = result.getString("iconPosition");
                    // The placeholder image shows while the image loads and remains if loading
                    // fails.
                    Glide.with(context)
                            .load(iconPosition)
                            .placeholder(R.mipmap.iv_avatar)//设置占位图
                            .error(R.mipmap.iv_avatar)  //设置加载失败的图片
                            .into(image_icon);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGoUtil.addCommonParams();
        JSONObject jsonObject = new JSONObject();
        // The token travels inside the JSON body under Authorization, sent after
        // OkGoUtil.addCommonParams has run.
        jsonObject.put("Authorization", UserManager.getInstance().getToken());
        String jsonString = jsonObject.toJSONString();
        OkGo.<String>post("http://api.example:8090/phoneUserController/getUserInfo")
                .tag(this)
                .upJson(jsonString)
                .execute(userInfoCallBack);
    }

    public void initEditText() {
        //给EditText添加输入法动作监听
        et_auth_code.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //如果actionId是搜索的id，则进行下一步的操作
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    NumberUtils.hideKeyboard(et_auth_code);
                    // The typed text replaces the filter even when it is empty, and paging
                    // restarts at 1 so the callback replaces the list instead of appending.
                    machineNumber = et_auth_code.getText().toString();
                    pageNo = 1;
                    getRecordData();
                    // Returning true consumes the search action; other actions fall through to
                    // default handling.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * /phoneUserController/getRecordList
     * 获取用户操作记录
     */
    private void getRecordData() {
        if (recordCallBack == null) {
            recordCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // This call comes before any early return below, so it is reached for every
                    // successful response whatever its content.
                    SmartRefreshLayoutUtils.autoComplete(srl, pageNo);
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject, false)) {
                        String message = jsonObject.getString("message");
                        ToastUtil.shortshow(context, message);
                        return;
                    }
                    JSONObject result = jsonObject.getJSONObject("resultData");
                    JSONArray list = result.getJSONArray("list");
                    // An empty page 1 swaps the content for the empty hint; an empty later page
                    // leaves the list as it is.
                    if (ListUtil.isEmpty(list)) {
                        if (pageNo == 1) {
                            // 第一页 数据为空 显示空数据界面
                            ll_about.setVisibility(View.GONE);
                            rl_hint.setVisibility(View.VISIBLE);
                        }
                        return;
                    } else {
                        // Any non-empty page restores the content views in case an earlier empty
                        // result hid them.
                        ll_about.setVisibility(View.VISIBLE);
                        rl_hint.setVisibility(View.GONE);
                    }
                    List<SecondInfo> recordList = JSON.parseArray(list.toString(), SecondInfo.class);
                    if (ListUtil.isEmpty(recordList)) {
                        // Only a load-more that parses to no records shows the no-more toast.
                        if (pageNo > 1) {
                            ToastUtil.shortshow(context, R.string.tip_nothing);
                        }
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // Page 1 replaces everything, so both the adapter data and the running count
                    // start over.
                    if (pageNo == 1) {
                        adapter.clear();
                        recordCount = 0;
                    }
                    adapter.addDataList(recordList);
                    adapter.notifyDataSetChanged();
                    // The total accumulates per page: a first page of 10 and a second of 4 make
                    // the footer read 14 records.
                    recordCount += recordList.size();
                    tv_amend.setVisibility(View.VISIBLE);
                    tv_amend.setText("共 " + recordCount + " 条记录");
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A failure also hands the refresh layout to autoComplete, but it keeps the
                    // current list and leaves pageNo unchanged.
                    SmartRefreshLayoutUtils.autoComplete(srl, pageNo);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGoUtil.addCommonParams();
        JSONObject jsonObject = new JSONObject();
        // The body carries the search filter plus the paging values, with pageSize under offset
        // and pageNo under rows.
        jsonObject.put("machineNumber", machineNumber);
        jsonObject.put("offset", pageSize);
        jsonObject.put("rows", pageNo);
        String jsonString = jsonObject.toJSONString();
        OkGo.<String>post("http://api.example:8090/phoneUserController/getRecordList")
                .tag(this)
                .upJson(jsonString)
                .execute(recordCallBack);
    }

}
