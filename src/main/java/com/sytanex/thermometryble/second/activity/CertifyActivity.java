/*
 * Collects a name and an ID number, checks them locally and posts them to updatePeople; a reply
 * that onResult accepts ends with a success toast and closes the screen. One StringCallback is
 * created on the first submit and reused after that, and isUpload blocks further submits while a
 * request is outstanding.
 */
package com.sytanex.thermometryble.second.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseActivity;
import com.sytanex.thermometryble.utils.ChineseUtils;
import com.sytanex.thermometryble.utils.IdCardUtil;
import com.sytanex.thermometryble.utils.OkGoUtil;

/**
 * 实名认证
 */
public class CertifyActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id_card)
    EditText et_id_card;
    StringCallback callback;
    /**
     * True from the moment a request is sent until its success or error handler runs; both
     * handlers reset it.
     */
    boolean isUpload = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certify);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
    }

    @OnClick({R.id.Return, R.id.tv_login})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.tv_login:
                // Invalid input has already shown its own toast in checkCommit; a tap during an
                // upload is ignored without any message.
                if (!checkCommit() || isUpload) {
                    return;
                }
                uploadData();
                break;
        }
    }

    private void uploadData() {
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isUpload = false;
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true the handler stops here and the screen stays open
                    // for another try.
                    if (onResult(object)) return;
                    ToastUtil.shortshow(context, "认证成功");
                    finish();
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUpload = false;
                    // A failed request only logs and toasts; the entered fields stay as typed.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGoUtil.addCommonParams();
        JSONObject object = new JSONObject();
        object.put("peopleName", et_name.getText().toString());
        object.put("peopleNumber", et_id_card.getText().toString());
        String params = object.toJSONString();
        // The body is the two fields as one JSON object under peopleName and peopleNumber; tagging
        // with this activity lets OkGo cancel the request by tag.
        OkGo.<String>post("http://prod.app-server.example:8090/phoneUserController/updatePeople").tag(this).upJson(params).execute(callback);
        isUpload = true;
    }

    /**
     * 验证姓名和身份证号
     */
    public boolean checkCommit() {
        // The checks run in order and stop at the first failure, so only one toast shows: empty
        // name, then length, then the Chinese-only check, then the ID number.
        String userName = et_name.getText().toString();
        if (StringUtil.isEmpty(userName)) {
            ToastUtil.shortshow(context, "请输入姓名");
            return false;
        }
        // Length counts Java chars: "张" (1) is rejected here, while "张三" (2) passes on to the
        // Chinese check.
        if (userName.length() < 2 || userName.length() > 10) {
            ToastUtil.shortshow(context, "姓名长度为2-10字!");
            return false;
        }
        if (!ChineseUtils.isChinese(userName)) {
            ToastUtil.shortshow(context, "姓名为汉字名!");
            return false;
        }
        if (!IdCardUtil.verify(et_id_card.getText().toString())) {
            ToastUtil.shortshow(context, "请输入合法的身份证号");
            return false;
        }
        return true;
    }
}
