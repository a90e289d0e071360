/*
 * Shows the name and ID number of the signed-in user, fetched from getUserInfo once when the
 * screen opens. The only action is the back button, which closes the screen.
 */
package com.sytanex.thermometryble.second.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseActivity;
import com.sytanex.thermometryble.manager.UserManager;
import com.sytanex.thermometryble.utils.OkGoUtil;

/**
 * 已实名认证
 */
public class CertifyYesActivity extends BaseActivity {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id_card)
    TextView tv_id_card;

    /**
     * Created on the first request and reused if getUserInfo runs again.
     */
    StringCallback strCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certify_yes);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        // Runs after ButterKnife.bind, since the reply handler writes into tv_name and tv_id_card.
        getUserInfo();
    }

    @OnClick(R.id.Return)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                this.finish();
                break;
            default:
                break;
        }
    }

    private void getUserInfo() {
        if (strCallBack == null) {
            strCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true, the reply's message field is shown as a toast
                    // and the text fields keep their layout values.
                    if (onResult(object, false)) {
                        String message = object.getString("message");
                        ToastUtil.shortshow(context, message);
                        return;
                    }
                    // On success the shown values come from resultData's peopleName and
                    // peopleNumber.
                    JSONObject resultData = object.getJSONObject("resultData");
                    tv_name.setText(resultData.getString("peopleName"));
                    tv_id_card.setText(resultData.getString("peopleNumber"));
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // A network failure logs the response and shows the net_fail string; nothing
                    // is retried.
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        OkGoUtil.addCommonParams();
        JSONObject object = new JSONObject();
        // The token from UserManager is sent inside the JSON body under the key Authorization;
        // OkGoUtil.addCommonParams runs just before the request is built.
        object.put("Authorization", UserManager.getInstance().getToken());
        String json = object.toJSONString();
        OkGo.<String>post("http://api.service.example:8090/phoneUserController/getUserInfo")
                .tag(this)
                .upJson(json)
                .execute(strCallBack);
    }
}
