/*
 * Collects a nickname and gender and, when the stored update status is 2, also a real name, ID
 * number and address; it validates them and posts them as JSON to the server, then opens the
 * Bluetooth screen. onCreate binds the views, reads the machine number extra and the update status
 * to decide which fields show, then builds the bottom gender dialog. The submit button runs
 * checkCommit, then uploadData; on a successful result the machine number is passed on to
 * BleActivity and this screen finishes. Each step re-reads the status from UserManager instead of
 * using the cached field, so the steps agree only while that status stays the same.
 */
package com.sytanex.thermometryble.home.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseActivity;
import com.sytanex.thermometryble.home.activity.bletooth.BleActivity;
import com.sytanex.thermometryble.manager.UserManager;
import com.sytanex.thermometryble.utils.ChineseUtils;
import com.sytanex.thermometryble.utils.IdCardUtil;
import com.sytanex.thermometryble.utils.OkGoUtil;

/**
 * 完善信息
 */
public class PerfectInformationActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id_card)
    EditText et_id_card;
    @BindView(R.id.et_site)
    EditText et_site;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_ang)
    TextView tv_ang;
    @BindView(R.id.et_nickname)
    EditText et_nickname;
    /**
     * Set in init from UserManager: 2 shows the name, ID and address fields, 3 hides them, and any
     * other value leaves the layout as it is.
     */
    int updateStatus = 0;
    /**
     * Passed unchanged to BleActivity after a successful upload; it stays empty when the intent
     * has no extras and becomes null when the extras lack the key.
     */
    String machineNumber = "";
    Dialog customDialog;
    View customDialogView;
    TextView tv_man;
    TextView tv_female;
    /**
     * Gender code sent to the server: 0 until the dialog is used, 1 for 男, 2 for 女.
     */
    int sex = 0;
    /**
     * Both callbacks are created on first use and reused by later requests.
     */
    StringCallback strCallBack;
    StringCallback PutCallback;
    /**
     * Set true when an upload response arrives and reset to false on an error result or a network
     * failure; onClick ignores the submit button while it is true.
     */
    boolean isUpload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_perfect_information);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        // init runs after ButterKnife.bind because it sets text and visibility on the bound views.
        init();
        initDialog();
    }

    @OnClick({R.id.image_return, R.id.tv_login, R.id.tv_gender})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_return:
                finish();
                break;
            case R.id.tv_gender:
                // customDialog is built by initDialog during onCreate, so it exists before any
                // click can arrive.
                customDialog.show();
                break;
            case R.id.tv_login:
                // checkCommit shows a toast for the first field that fails and stops the submit.
                if (!checkCommit()) {
                    return;
                }
                if (isUpload) {
                    return;
                }
                uploadData();

                break;
        }
    }


    private void init() {
        Bundle extras = this.getIntent().getExtras();
        if (null != extras) {
            machineNumber = extras.getString("machineNumber");
        }
        updateStatus = UserManager.getInstance().getUpdateStatus();
        // Only statuses 2 and 3 change the layout here; checkCommit and uploadData use the same
        // two values.
        switch (updateStatus) {
            case 2:
                tv_ang.setText("因社区要求，请完善信息");
                et_name.setVisibility(View.VISIBLE);
                et_id_card.setVisibility(View.VISIBLE);
                et_site.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_ang.setText("请完善信息");
                et_name.setVisibility(View.GONE);
                et_id_card.setVisibility(View.GONE);
                et_site.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * 创建Dialog
     */

    public void initDialog() {
        // Inflated with no parent, so the size and position come from the window attributes set
        // below.
        customDialogView = getLayoutInflater().inflate(R.layout.to_audit_dialog, null);
        tv_man = customDialogView.findViewById(R.id.tv_man);
        tv_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_gender.setText("男");
                // The label and the code are set together: checkCommit checks only the label,
                // while uploadData sends only the code.
                sex = 1;
                customDialog.dismiss();
            }
        });
        tv_female = customDialogView.findViewById(R.id.tv_female);
        tv_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_gender.setText("女");
                sex = 2;
                customDialog.dismiss();
            }
        });
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = customDialog.getWindow().getAttributes();
        //设置窗口宽度为充满全屏
        lp.width = ScreenUtils.getScreenWidth();
        //设置窗口高度为包裹内容
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Full screen width with bottom gravity makes the dialog sit along the bottom edge of the
        // screen.
        lp.gravity = Gravity.BOTTOM;
        customDialog.getWindow().setAttributes(lp);
    }

    /**
     * 上传数据
     */

    private void uploadData() {
        if (null == PutCallback) {
            PutCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // A true result from onResult means the server reported an error; its message
                    // is shown and submit is enabled again.
                    isUpload = true;
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) {
                        //请求错误/后台服务器错误
                        String message = object.getString("message");
                        ToastUtil.shortshow(context, message);
                        isUpload = false;
                    } else {
                        // Success path: the machine number is passed on to BleActivity and this
                        // screen is closed, so Back does not return to it.
                        Intent intent = new Intent(context, BleActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("machineNumber", machineNumber);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        ToastUtil.shortshow(context, "信息已补全");
                        finish();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUpload = false;
                    LogUtil.e("response=" + response + "=" + "Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        String userName = et_name.getText().toString();//获取编辑框的姓名
        String idCard = et_id_card.getText().toString();//获取编辑框的身份证号
        String site = et_site.getText().toString();
        String nickName = et_nickname.getText().toString();

        OkGoUtil.addCommonParams();
        JSONObject object = new JSONObject();
        // This local variable hides the field and re-reads UserManager. Status 2 sends all five
        // values, status 3 sends only name and sex, and any other value posts an empty object.
        // Example: status 3, nickname "Tom", male gives a body with name "Tom" and sex 1.
        int updateStatus = UserManager.getInstance().getUpdateStatus();
        switch (updateStatus) {
            case 2:
                object.put("peopleName", userName);
                object.put("sex", sex);
                object.put("name", nickName);
                object.put("peopleNumber", idCard);
                object.put("address", site);
                break;
            case 3:
                object.put("name", nickName);
                object.put("sex", sex);
                break;
        }
        String params = object.toJSONString();
        // The request is tagged with this activity, the JSON goes out as the body, and the reply
        // is handled by PutCallback.
        OkGo.<String>post("http://prod.app-server.example:8090/phoneUserController/updatePeople").tag(this).upJson(params).execute(PutCallback);


    }

    /**
     * 验证用户提交的数据信息是否符合要求
     */

    public boolean checkCommit() {
        // Nickname and gender are required for every status; the other fields are checked only
        // when the status is 2.
        String nickName = et_nickname.getText().toString();
        if (StringUtil.isEmpty(nickName)) {
            ToastUtil.shortshow(context, "请输入昵称");
            return false;
        }
        // Gender is judged by the label text, so any text in tv_gender passes, even if sex is
        // still 0.
        String gender = tv_gender.getText().toString();
        if (StringUtil.isEmpty(gender)) {
            ToastUtil.shortshow(context, "请选择性别");
            return false;
        }

        if (UserManager.getInstance().getUpdateStatus() == 2) {
            //判断姓名是否为空
            String userName = et_name.getText().toString();
            if (StringUtil.isEmpty(userName)) {
                ToastUtil.shortshow(context, "请输入姓名");
                return false;
            }
            //判断姓名是否不少于2个字符
            if (userName.length() < 2) {
                ToastUtil.shortshow(context, "姓名长度为2-10字!");
                return false;
            }
            //判断姓名是否是汉字名字
            if (!ChineseUtils.isChinese(userName)) {
                ToastUtil.shortshow(context, "姓名为汉字名!");
                return false;
            }
            String idCardStr = et_id_card.getText().toString();
            // The ID number has no separate empty check, so IdCardUtil.verify alone decides
            // whether it is accepted.
            if (!IdCardUtil.verify(idCardStr)) {
                ToastUtil.shortshow(context, "请输入合法的身份证号");
                return false;
            }
            String siteStr = et_site.getText().toString();
            if (StringUtil.isEmpty(siteStr)) {
                ToastUtil.shortshow(context, "请输入住址");
                return false;
            }
        }
        return true;
    }

    /**
     * 获取当前用户信息
     */

    private void getUserInfo() {
        // Sends the token in the JSON body to fetch the profile, stores the icon position in
        // UserManager, then fills or hides fields based on the response type and the update
        // status.
        if (null == strCallBack) {
            strCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // onResult is called here with a second argument of false; a true result means
                    // an error, and only the server message is shown.
                    if (onResult(object, false)) {
                        //请求错误/后台服务器错误
                        String message = object.getString("message");
                        ToastUtil.shortshow(context, message);
                    } else {
                        UserManager userManager = UserManager.getInstance();
                        JSONObject resultData = object.getJSONObject("resultData");
                        String iconPosition = resultData.getString("iconPosition");
                        //设置用户头像地址
                        userManager.setIconPosition(iconPosition);
                        String name = resultData.getString("name");
                        String sex = resultData.getString("sex");
                        int type = resultData.getIntValue("type");
                        // Type 1 shows the hint text, type 2 hides it, and any other type leaves
                        // it as it is.
                        switch (type) {
                            case 1:
                                tv_ang.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                tv_ang.setVisibility(View.GONE);
                                break;
                        }
                        String peopleNumber = resultData.getString("peopleNumber");


                        // Status 3 fills in the name, gender label and ID number from the server
                        // and locks them; status 4 hides the ID and address fields. Only the
                        // gender label changes here, and the numeric sex field keeps its old
                        // value.
                        switch (userManager.getUpdateStatus()) {

                            case 3:
                                et_name.setText(name);
                                et_name.setEnabled(false);
                                tv_gender.setText(sex);
                                tv_gender.setEnabled(false);
                                et_id_card.setText(peopleNumber);
                                et_id_card.setEnabled(false);
                                break;
                            case 4:
                                et_id_card.setVisibility(View.GONE);
                                et_site.setVisibility(View.GONE);
                                break;
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=" + "Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGoUtil.addCommonParams();
        JSONObject object = new JSONObject();
        // The token travels inside the JSON body under the key Authorization, not as a header.
        object.put("Authorization", UserManager.getInstance().getToken());
        String params = object.toJSONString();
        OkGo.<String>post("http://prod.app-server.example:8090/phoneUserController/getUserInfo").tag(this).upJson(params).execute(strCallBack);
    }

}
