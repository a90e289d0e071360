/*
 * Fetches the current user's info and shows a QR code of the username in image_icon. onCreate
 * calls getUserInfo right away. The success callback reads resultData.username, adds a prefix,
 * encodes it with ZXingUtils at the ImageView's current size and loads the bitmap with Glide. The
 * avatar image serves as both the placeholder and the error image. A failed request shows a
 * network toast.
 */
package com.sytanex.thermometryble.second.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseActivity;
import com.sytanex.thermometryble.manager.UserManager;
import com.sytanex.thermometryble.utils.OkGoUtil;
import com.sytanex.thermometryble.utils.ZXingUtils;

public class MyCodeActivity extends BaseActivity {

    @BindView(R.id.image_icon)
    ImageView image_icon;

    /**
     * The text last encoded, e.g. username "u100" gives "RealTemp:u100".
     */
    String qr_code;

    StringCallback strCallBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_code);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        getUserInfo();
    }

    @OnClick( R.id.Return)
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
                    // If onResult reports the response as failed, the server's "message" is shown
                    // and no code is drawn.
                    if (onResult(object, false)) {
                        String message = object.getString("message");
                        ToastUtil.shortshow(context, message);
                        return;
                    }
                    JSONObject resultData = object.getJSONObject("resultData");
                    String username = resultData.getString("username");
                    qr_code = "RealTemp:" + username;

                    // Uses the ImageView's width and height at the moment the response arrives, so
                    // the bitmap matches the view's laid-out size.
                    Bitmap bitmap = ZXingUtils.generateBitmap(qr_code, image_icon.getWidth(), image_icon.getHeight(), false);

                    Glide.with(context)
                            .load(bitmap)
                            .placeholder(R.mipmap.iv_avatar).error(R.mipmap.iv_avatar)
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
        JSONObject object = new JSONObject();
        // The token is sent in the JSON body under "Authorization".
        object.put("Authorization", UserManager.getInstance().getToken());
        String json = object.toJSONString();
        OkGo.<String>post("http://api.service.example:8090/phoneUserController/getUserInfo")
                .tag(this)
                .upJson(json)
                .execute(strCallBack);
    }

}
