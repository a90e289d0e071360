/*
 * Shows and edits the signed-in user's profile: avatar, name, gender and address. On create it
 * builds three dialogs and requests user info, which fills the views and the shared `sex` field.
 * To change the avatar, the user takes or picks a photo and crops it. showImg then uploads the
 * file with uploadFile, passes the returned string to uploadIcon, and on success deletes the local
 * file and reloads the user info. Saving goes through uploadData, which finishes the screen when
 * the server accepts. The return button saves only when the address has text, and onDestroy saves
 * again whenever the name or address has text.
 */
package com.sytanex.thermometryble.home.activity.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.base.IRadioImageCheckedListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseActivity;
import com.sytanex.thermometryble.manager.UserManager;
import com.sytanex.thermometryble.utils.DeleteFileUtils;
import com.sytanex.thermometryble.utils.LoadingDialogUtils;
import com.sytanex.thermometryble.utils.OkGoUtil;
import com.sytanex.thermometryble.utils.ResultUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class EditDataActivity extends BaseActivity {
    /**
     * Kept as a field so the anonymous crop listener in showCamera can hand back this Activity
     * from getSimpleActivity.
     */
    private Activity activity = this;
    @BindView(R.id.iv_img)
    CircleImageView iv_img;
    @BindView(R.id.tv_nickname)
    EditText tv_nickname;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.ll_gender)
    LinearLayout ll_gender;
    @BindView(R.id.et_site)
    TextView et_site;
    Dialog customDialog;
    Dialog  customHintDialog;
    TextView dispose1;
    TextView camera;
    TextView select;
    TextView tv_man;
    TextView tv_female;
    Dialog cusDialog;
    View customDialogView;
    /**
     * Holds the numeric gender sent by uploadData: 0 until the server value arrives or the user
     * picks in the gender dialog, where 1 goes with the first label and 2 with the second.
     */
    int sex=0;
    /**
     * Local path of the last cropped image, deleted by the icon-update callback once the server
     * accepts the new icon.
     */
    String photoPath;
    LoadingDialog photoLoadingDialog;
    /**
     * Filled from the user info; when it is non-empty the gender row is hidden so gender can no
     * longer be changed here.
     */
    String peopleNumber="";
    /**
     * Created once on first use and reused on every later getUserInfo call, including the reload
     * after an avatar change.
     */
    StringCallback userCallBack;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_data);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff,true);
        //上传进度条
        photoLoadingDialog = LoadingDialogUtils.getDialog(context,"上传中...");
        // The dialogs are built here, before any click can show them, and the hint dialog exists
        // before the return button can need it; getUserInfo is asynchronous, so the views fill in
        // later.
        init();
        initDialog();
        initSexDialog();
        getUserInfo();
        outHintDialog();
    }

    private void getUserInfo(){
        if (userCallBack==null){
            userCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    JSONObject jsonObject = JSON.parseObject(body);
                    // A true result means the server reported a failure: its message is toasted
                    // and every view keeps its current content.
                    boolean result = onResult(jsonObject,false);
                    if(result){
                        String message = jsonObject.getString("message");
                        ToastUtil.shortshow(context, message);
                        return;
                    }
                    JSONObject resultData= jsonObject.getJSONObject("resultData");
                    //获取头像
                    String iconPosition = resultData.getString("iconPosition");
                    //显示头像
                    Glide.with(context).load(iconPosition).placeholder(R.mipmap.iv_avatar).error(R.mipmap.iv_avatar).into(iv_img);
                    UserManager.getInstance().setIconPosition(iconPosition);

                    //获取姓名
                    String name = resultData.getString("name");
                    tv_nickname.setText(name);

                    //获取性别
                    int sex = resultData.getIntValue("sex");
                    // Only 1 and 2 change the label; any other value leaves the label as it was,
                    // although the field below still takes that value.
                    switch (sex){
                        case 1:
                            tv_gender.setText("男");
                            break;
                        case 2:
                            tv_gender.setText("女");
                            break;
                    }
                    LogUtil.e(tag,"获取当前用户信息的性别sex="+sex);
                    // Copies the server value into the field so a later save sends it back
                    // unchanged unless the user picks again in the gender dialog.
                    EditDataActivity.this.sex=sex;
                    //获取地址
                    String address = resultData.getString("address");
                    et_site.setText(address);
                    peopleNumber = resultData.getString("peopleNumber");
                    //判断是否绑定
                    if(!StringUtils.isEmpty(peopleNumber)){
                        ll_gender.setVisibility(View.GONE);
                    }else{
                        ll_gender.setVisibility(View.VISIBLE);
                    }

                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Common request parameters are added before each request in this class.
        OkGoUtil.addCommonParams();
        JSONObject jsonObject = new JSONObject();
        // The token travels inside the JSON body under the key Authorization, not as an HTTP
        // header.
        jsonObject.put("Authorization", UserManager.getInstance().getToken());
        String json  = jsonObject.toJSONString();
        // Tagging the request with this activity links it to the request cancellation that the
        // comment in onDestroy relies on.
        OkGo.<String>post("http://api.server.example:8090/phoneUserController/getUserInfo")
                .tag(this)
                .upJson(json)
                .execute(userCallBack);

    }
    @OnClick({R.id.tv_return,R.id.ll_avatar,R.id.ll_gender})
     public void onClick(View v){

         // Each case matches one of the three ids bound to this method in the view binding.
         switch (v.getId()){
             case R.id.tv_return:
                 //如果住址为空，弹框提示
                 String site = et_site.getText().toString();
                 if(StringUtils.isEmpty(site)){
                     customHintDialog.show();
                     return;
                 }
                 // With an address present the save runs, and its success callback finishes the
                 // screen; with no address the screen stays open and nothing is sent.
                 uploadData();
                 break;
             case R.id.ll_avatar:
                 customDialog.show();
                 break;
             case R.id.ll_gender:
                 cusDialog.show();
                 break;
         }
     }
    private void init() {

        // Asks for the camera permission up front; both callbacks are empty, so the outcome only
        // matters when showCamera checks the permissions again.
        com.sytanex.thermometryble.utils.PermissionUtils.requestCameraPermissions(context, new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {

            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

            }
        });
    }
    private void initDialog() {
        // One listener serves the cancel, camera and gallery buttons; the picker is started first
        // and the dialog is dismissed afterwards.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.dispose1:
                        customDialog.dismiss();
                        break;
                    case R.id.camera:
                        showCamera();
                        customDialog.dismiss();
                        break;
                    case R.id.select:
                        openGallery();
                        customDialog.dismiss();
                        break;

                }
            }
        };
        customDialogView = getLayoutInflater().inflate(R.layout.layout_avatar_dialog,null);
        dispose1 = customDialogView.findViewById(R.id.dispose1);
        dispose1.setOnClickListener(onClickListener);
        camera = customDialogView.findViewById(R.id.camera);
        camera.setOnClickListener(onClickListener);
        select = customDialogView.findViewById(R.id.select);
        select.setOnClickListener(onClickListener);

        //2.创建对话框
        customDialog = new Dialog(context, R.style.dialog_transparent);
        //3.将定义好的布局加载到对话框当中
        customDialog.setContentView(customDialogView);
        //设置宽高对话框宽高
        WindowManager.LayoutParams params = customDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Dialog width is 80 percent of the screen, for example 864 px on a 1080 px wide screen; y
        // moves the centred window by -2.
        params.width = (int)(0.8* ScreenUtils.getScreenWidth());
        params.y = -2;
        customDialog.getWindow().setAttributes(params);
    }
    public void showCamera() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Both the camera and the external-storage write permission must be held; if either is
        // missing, a toast is shown and the camera does not open.
        if (!EasyPermissions.hasPermissions(context, perms)) {
            ToastUtil.shortshow(context, "未授予拍照权限");
            return;
        }
        // The crop listener is registered before the camera opens with the default crop options;
        // its callbacks fire only because onActivityResult forwards results to the same helper.
        SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
            @Override
            public Activity getSimpleActivity() {
                return activity;
            }

            @Override
            public void onCropCancel() {
                LogUtil.e(context, "裁剪被取消");
            }

            @Override
            public void onCropSuccess(Uri outputUri) {
                String path = outputUri.getPath();
                // A crop that yields no path is ignored, so no upload starts.
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                showImg(path);

            }

            @Override
            public void onCropError(String errorMsg) {
                ToastUtil.shortshow(context, "erooro=" + errorMsg);
            }
        }).setDefaulstCropOption().openCamera();
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding the camera and crop results never reach the listener set up in
        // showCamera.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    public void showImg(String path) {
        if(StringUtils.isEmpty(path)){
            LogUtil.e(tag,"图片路径为空");
            return;
        }
        // The loading dialog opened here is closed in uploadFile's callbacks on server failure, on
        // success and on network error.
        photoLoadingDialog.show();

        uploadFile(path);
        // Set just after the asynchronous upload starts; the callbacks run later, so the
        // icon-update handler sees this path when it deletes the file.
        photoPath=path;
    }

    private void openGallery() {

        RxGalleryFinalApi galleryFinalApi = RxGalleryFinalApi.getInstance(context);
        // The cropped image arrives in cropAfter as a File; the gallery's own result event is left
        // empty, so the crop listener is the only path to an upload.
        galleryFinalApi.onCropImageResult(new IRadioImageCheckedListener() {

            @Override
            public void cropAfter(Object t) {
                if (t == null) {
                    return;
                }
                File file =(File) t;
                LogUtil.e(tag,"裁剪="+file.getAbsolutePath());
                String path = file.getAbsolutePath();

                LogUtil.e(tag,"裁剪图片"+path);
                if(StringUtils.isEmpty(path)){
                    return;
                }
                showImg(path);

            }

            @Override
            public boolean isActivityFinish() {
                return true;
            }
        }).openGalleryRadioImgDefault(new RxBusResultDisposable<ImageRadioResultEvent>() {
            @Override
            protected void onEvent(ImageRadioResultEvent imageRadioResultEvent) throws Exception {


            }
        });

    }

    private void uploadFile(String filePath) {
       StringCallback callback = new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String body = response.body();
                JSONObject jsonObject = JSON.parseObject(body);
                // True means the server refused the file: its message is toasted, the dialog
                // closes and uploadIcon is not called.
                boolean result = ResultUtils.onResult(jsonObject);
                if (result){
                    ToastUtils.show(jsonObject.getString("message"));
                    photoLoadingDialog.close();
                    return;
                }
                photoLoadingDialog.close();
                // The returned string becomes the new iconPosition; when it is empty the upload
                // ends here and the avatar stays as it was.
                String resultData = jsonObject.getString("resultData");
                if(!StringUtils.isEmpty(resultData)){
                    uploadIcon(resultData);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                photoLoadingDialog.close();
                LogUtil.e(tag,"文件上传失败:"+response.message()+"="+filePath);
            }
        };
        OkGoUtil.addCommonParams();
        HttpParams httpParams = new HttpParams();
        // The image goes up as one multipart part named file.
        httpParams.put("file",new File(filePath));


        OkGo.<String>post("http://api.server.example:8090/fileController/uploadFile")
                .tag(this)
                .params(httpParams)
                .execute(callback);


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Both texts are read before super.onDestroy() runs.
        String name =  tv_nickname.getText().toString();
        String site =  et_site.getText().toString();
        //super.onDestroy()会取消本页的请求,保存须在其后发出
        super.onDestroy();
        // The save runs if either field has text. After a return-button save that finished the
        // screen, this sends the same data a second time.
        if(!StringUtils.isEmpty(name)||!StringUtils.isEmpty(site)){
            uploadData();
        }
    }
    StringCallback loadCallback;
    /**
     * The callback is created only once, so it reads the latest path from this field rather than
     * from the first call's argument.
     */
    String iconPath;
    private void uploadIcon(String path) {
        iconPath = path;
        if (loadCallback==null){
            loadCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    JSONObject jsonObject = JSON.parseObject(body);
                    boolean result = onResult(jsonObject);
                    if(result){
                        String message = jsonObject.getString("message");
                        ToastUtil.shortshow(context, message);
                        return;
                    }
                    //处理上传修改头像成功后的逻辑
                    UserManager.getInstance().setIconPosition(iconPath);
                    DeleteFileUtils.deleteFile(photoPath);
                    getUserInfo();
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
        // The body carries only the new iconPosition.
        jsonObject.put("iconPosition",path);
        String json  = jsonObject.toJSONString();
        OkGo.<String>post("http://api.server.example:8090/phoneUserController/updateUserIconColor")
                .tag(this)
                .upJson(json)
                .execute(loadCallback);
    }
    //保存修改后的数据
    StringCallback PutCallback;
    private void uploadData(){
        // Created once and reused, like the other request callbacks.
        if (PutCallback==null){
            PutCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    String body = response.body();
                    LogUtil.e(tag,"eeeeeeeeeeee="+body);
                    JSONObject jsonObject = JSON.parseObject(body);
                    boolean result = onResult(jsonObject);
                    if (result) {
                        String message = jsonObject.getString("message");
                        ToastUtil.shortshow(context, message);
                        return;
                    }
                    //保存姓名
                    String name = tv_nickname.getText().toString();
                    if(StringUtils.isEmpty(name)){
                        ToastUtil.shortshow(context,"请输入昵称!");
                    }else{
                        UserManager.getInstance().setUsername(name);
                    }

                    //保存性别
                    String sex = tv_gender.getText().toString();
                    if(StringUtils.isEmpty(sex)){
                        ToastUtil.shortshow(context,"请选择性别!");
                    }

                    //保存地址
                    String address = et_site.getText().toString();
                    if(StringUtils.isEmpty(address)){
                        ToastUtil.shortshow(context,"请输入地址!");
                    }

                    finish();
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
        String name = tv_nickname.getText().toString();
        // Only fields with text are sent. For example, name "abc", an empty gender label and
        // address "x" give {"name":"abc","address":"x"}.
        if(!StringUtils.isEmpty(name)){
            jsonObject.put("name",name);
        }

        String gender = tv_gender.getText().toString();
        if(!StringUtils.isEmpty(gender)){
            // The gender label only decides whether sex is sent; the value sent is the numeric
            // field, not the label text.
            jsonObject.put("sex",sex);
        }

        String address = et_site.getText().toString();
        if(!StringUtils.isEmpty(address)){
            jsonObject.put("address",et_site.getText().toString());
        }
        String json  = jsonObject.toJSONString();
        LogUtil.e(tag,"UUUUUUUUU="+json);

        // Posts to the same path as uploadIcon, but carries the profile fields instead of
        // iconPosition.
        OkGo.<String>post("http://api.server.example:8090/phoneUserController/updateUserIconColor")
                .tag(this)
                .upJson(json)
                .execute(PutCallback);
        

    }
    //男女选择
    public void initSexDialog(){
        // Builds a full-width bottom dialog; each choice sets the label, closes the dialog and
        // stores 1 or 2 in sex for the next save.
        View sexDialogView = getLayoutInflater().inflate(R.layout.to_audit_dialog, null);
        tv_man = sexDialogView.findViewById(R.id.tv_man);
        tv_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_gender.setText("男");
                cusDialog.dismiss();
                sex=1;

            }
        });

        tv_female= sexDialogView.findViewById(R.id.tv_female);
        tv_female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tv_gender.setText("女");
                cusDialog.dismiss();
                sex=2;
            }
        });
        //2.创建对话框
        cusDialog = new Dialog(context, R.style.dialog_transparent);
        //3.将定义好的布局加载到对话框当中
        cusDialog.setContentView(sexDialogView);
        //设置宽高对话框宽高
        WindowManager.LayoutParams params = cusDialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ScreenUtils.getScreenWidth();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        cusDialog.getWindow().setAttributes(params);
    }
    //弹出提示框
    private void outHintDialog(){
        // This dialog only shows a layout and gets no listeners here; onClick shows it when the
        // address is empty.
        View hintView = getLayoutInflater().inflate(R.layout.logo_dialog, null);


        //2.创建对话框
        customHintDialog = new Dialog(context, R.style.dialog_date_non_transparent_close_true);
        //3.将定义好的布局加载到对话框当中
        customHintDialog.setContentView(hintView);
        //设置宽高对话框宽高
        WindowManager.LayoutParams params = customHintDialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        // Half the screen width, for example 540 px on a 1080 px wide screen.
        params.width = (int)(0.5* ScreenUtils.getScreenWidth());
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        customHintDialog.getWindow().setAttributes(params);

    }

}
