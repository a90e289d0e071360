/*
 * About screen that shows the installed version name, dials the listed phone number, opens the
 * privacy page and checks a server for a newer build. Tapping the version row posts to the update
 * endpoint. The reply's version and minimum are compared with the installed version, leading to an
 * optional upgrade dialog, a forced download or an up-to-date toast. Downloads go to
 * ConfigInfo.DOWNLOAD_PATH with progress shown in a dialog, then the package installer is launched
 * and the process ends. Every dialog is built once in onCreate and reused, so initDialog and
 * initDownloadDialog must run before any update check or download.
 */
package com.sytanex.thermometryble.second.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseActivity;
import com.sytanex.thermometryble.config.ConfigInfo;
import com.sytanex.thermometryble.utils.NumberUtils;
import com.sytanex.thermometryble.utils.OkGoUtil;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class AboutUsActivity extends BaseActivity {
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_code)
    TextView tv_code;
    /**
     * Shared error dialog built in initDialog: retry re-runs getVersion and cancel exits the app.
     * Download failures reuse it with different content text.
     */
    private MaterialDialog failDialog;
    /**
     * Set from each version reply; downloadApp returns without doing anything while it is empty.
     */
    String downloadUrl;
    /**
     * Created on the first getVersion call and reused for every later request.
     */
    private StringCallback stringCallback;
    /**
     * Created on the first successful downloadApp call; its target directory is fixed at that
     * point.
     */
    FileCallback fileCallBack;
    Dialog dialogDownload;
    private Dialog upgradeAppDialog;
    TextView tv_content;
    TextView tv_version_of;
    TextView tv_progress_left;
    ProgressBar download_progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff,true);
        // 初始化升级dialog和失败dialog
        initDialog();
        // 初始化下载dialog
        initDownloadDialog();
        //初始化控件
        init();
    }

    /**
     * The phone row does nothing when the displayed number is empty, and the version row starts
     * the update check.
     */
    @OnClick({R.id.Return, R.id.rl_phone,R.id.rl_private,R.id.rl_code})
    public void onClick(View v){
        switch (v.getId()) {
            case R.id.Return:
                finish();
                break;
            case R.id.rl_phone:
                String phone = tv_phone.getText().toString();
                if(StringUtils.isEmpty(phone)){
                    return;
                }
                callPhone(phone);
                break;
            case R.id.rl_private:
                startActivity(PrivacyAgreementActivity.class);
                break;
            case R.id.rl_code:
                getVersion();
                break;
        }
    }

    private void init() {
        try {
            // Reads versionName from the package manager; if the lookup fails, the label keeps its
            // layout text.
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            tv_code.setText("版本号 Version " + version);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("enter catch",e.getMessage());
            e.printStackTrace();
        }
    }

    public void callPhone(String phone) {
        PhoneUtils.dial(phone);
    }

    private void permissionDialog(){
        // 申请权限
        boolean firstRequestPermission = sp.getBoolean("firstRequestPermission", false);
        if(firstRequestPermission){
            return;
        }
        sp.edit().putBoolean("firstRequestPermission",true).commit();
        new MaterialDialog.Builder(context)
                .title("权限申请")
                .content("用于升级APP和提供精确地定位类服务")
                .positiveText("确定")
                .negativeText("取消")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        if(which == DialogAction.POSITIVE){
                            // 获取权限,判断权限是否通过请求
                            requestPermission();
                        }else {
                            // 点击取消表示拒绝申请权限
                            LogUtil.e(tag, "用户拒绝授权");
                        }
                    }
                }).show();
    }

    private void requestPermission(){
        // The four permissions are requested together through the project helper; a full grant
        // dismisses failDialog.
        String[] permissions = {Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION};
        com.sytanex.thermometryble.utils.PermissionUtils.requestPermissions(context,permissions, new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                // 申请完成权限才关闭dialog
                failDialog.dismiss();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // 申请权限失败
                LogUtil.e(tag, "授权失败");
            }
        });
    }

    /**
     * 获取更新版本
     */
    public void getVersion() {
        // Any app.apk left from an earlier download is deleted at the start of each check.
        final File apkFile = new File(ConfigInfo.DOWNLOAD_PATH, "app.apk");
        if(apkFile.exists()){
            apkFile.delete();
        }
        if(stringCallback == null){
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (onResult(jsonObject)) {
                        String msg = jsonObject.getString("message");
                        ToastUtil.shortshow(context, msg);
                    } else {
                        // Fallback used for the comparison if the installed version name cannot be
                        // read.
                        String version = "1.0.0";
                        try {
                            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
                            tv_code.setText("版本号 Version " + version);
                        } catch (PackageManager.NameNotFoundException e) {
                            LogUtil.e("enter catch",e.getMessage());
                            e.printStackTrace();
                        }
                        //成功
                        JSONObject object = jsonObject.getJSONObject("resultData");
                        downloadUrl = object.getString("downloadUrl");
                        String serviceVersion = object.getString("version");
                        // A missing version or minimum ends handling with no dialog or toast.
                        if(StringUtils.isEmpty(serviceVersion)){
                            return;
                        }
                        String forcedMinimumVersion = object.getString("minimum");
                        if(StringUtils.isEmpty(forcedMinimumVersion)){
                            return;
                        }
                        // app版本号逐段比较: 大于0表示比当前版本新
                        int serviceCompare = 0;
                        int forcedCompare = 0;
                        try {
                            serviceCompare = NumberUtils.compareVersion(serviceVersion, version);
                            forcedCompare = NumberUtils.compareVersion(forcedMinimumVersion, version);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (serviceCompare > 0) {
                            //弹窗升级app
                            if (forcedCompare > 0) {
                                //强制升级
                                dialogDownload.show();
                                downloadApp();
                            } else {
                                //普通升级
                                upgradeAppDialog.show();
                            }
                        } else {
                            ToastUtil.shortshow(context, "恭喜,已是最新版本!");
                        }
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    // Network failure shows only a toast here; failDialog is not involved.
                    LogUtil.e(context, "enter onFailure");
                    ToastUtil.shortshow(context, R.string.net_fail);
                    super.onError(response);
                }
            };
        }

        // Common parameters are applied before each request. The body is a JSON object holding an
        // Authorization key, and the request is tagged with this activity.
        OkGoUtil.addCommonParams();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Authorization","");
        String params = jsonObject.toJSONString();
        String url = "http://update.example:8090/phoneBluetoothController/getNewestVersion";
        PostRequest<String> stringPostRequest = OkGo.<String>post(url).tag(this);
        stringPostRequest.upJson(params).execute(stringCallback);
    }

    private void initDialog() {
        // Returns true for the first Back key event, which consumes it so the dialog stays open;
        // other keys are left to the dialog.
        DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
            }
        };
        //升级app
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the optional dialog and enters the same download path as a forced
                // upgrade.
                if (v.getId() == R.id.bt_upgrade) {
                    upgradeAppDialog.dismiss();
                    dialogDownload.show();
                    downloadApp();
                }
            }
        };
        View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_upgrade_app, null);
        dialogView.findViewById(R.id.bt_upgrade).setOnClickListener(listener);
        tv_version_of = dialogView.findViewById(R.id.tv_version_of);
        upgradeAppDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        upgradeAppDialog.setContentView(dialogView);
        //设置dialog宽度
        WindowManager.LayoutParams layoutParams = upgradeAppDialog.getWindow().getAttributes();
        // Width is 90% of the screen width, truncated to int; for example, a 1080 px screen gives
        // 972.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // autoDismiss is false, so onAny dismisses the dialog itself before retrying or exiting.
        failDialog = new MaterialDialog.Builder(context)
                .title("失败")
                .content("亲,失败了......")
                .contentGravity(GravityEnum.CENTER)
                .positiveText("重试")
                .negativeText("取消")
                .autoDismiss(false)
                .canceledOnTouchOutside(false)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        if (which == DialogAction.POSITIVE) {
                            // 重试
                            getVersion();
                        } else {
                            // 取消
                            exitApp();
                        }
                    }
                }).build();
        failDialog.setOnKeyListener(keyListener);
    }

    /**
     * 显示等待获取版本下载,确定无操作dialog
     */
    public void initDownloadDialog() {
        //取消监听
        DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0;
            }
        };
        //点击确定提示更新中
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button only shows a toast; the download dialog offers no way to stop
                // the download.
                if (v.getId() == R.id.tv_confirm) {
                    ToastUtil.shortshow(context, "更新中,请稍等...");
                }
            }
        };

        View dialogView = getLayoutInflater().inflate(R.layout.layout_dialog_downloading_app, null);
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(listener);
        tv_content = dialogView.findViewById(R.id.tv_content);
        tv_progress_left = dialogView.findViewById(R.id.tv_progress_left);
        download_progress = dialogView.findViewById(R.id.download_progress);
        dialogDownload = new Dialog(context, R.style.dialog_transparent_close_true);
        dialogDownload.setContentView(dialogView);
        //设置dialog宽度
        WindowManager.LayoutParams layoutParams = dialogDownload.getWindow().getAttributes();
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogDownload.setOnKeyListener(keyListener);
    }

    /**
     * 后台下载更新APP
     */
    public void downloadApp() {
        //判断app下载链接的字段是否为空
        if (StringUtils.isEmpty(downloadUrl)) {
            LogUtil.e(tag, "app下载地址为空");
            return;
        }
        //判断是否有读写权限
        boolean hasPermissions = EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!hasPermissions) {
            ToastUtil.shortshow(context, "下载失败,请授予读写权限");
            // 第一次执行，做校验
            permissionDialog();
            return;
        }
        if (fileCallBack == null) {
            // Saves into ConfigInfo.DOWNLOAD_PATH with a null file name, which leaves the naming
            // to FileCallback.
            fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH, null) {
                @Override
                public void downloadProgress(Progress progress) {
                    super.downloadProgress(progress);
                    tv_content.setText("下载中,请稍后...");
                    // fraction runs from 0 to 1; for example, 0.457 times 100 truncates to 45 and
                    // is shown as 45%.
                    int progressCurrent = (int) (progress.fraction * 100);
                    download_progress.setProgress(progressCurrent);
                    tv_progress_left.setText(progressCurrent + "%");
                }

                @Override
                public void onError(Response<File> response) {
                    // The progress dialog is replaced by failDialog, whose retry re-runs the whole
                    // version check rather than only the download.
                    ToastUtil.shortshow(context, "下载失败");
                    tv_content.setText("下载失败");
                    dialogDownload.dismiss();
                    failDialog.setContent("下载失败...");
                    failDialog.show();
                    super.onError(response);
                }

                @Override
                public void onSuccess(Response<File> response) {
                    //接收到文件
                    File apkFile = response.body();
                    ToastUtil.shortshow(context, "下载成功");
                    tv_content.setText("下载成功");
                    dialogDownload.dismiss();
                    Intent intent = new Intent();
                    //判断版本请求权限
                    Uri apkUri;
                    // From Android N onward, the installer is given a FileProvider content URI
                    // with a read grant. This authority must match the provider the app declares.
                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //大于7.0使用此方法
                        apkUri = FileProvider.getUriForFile(context, "com.sytanex.thermometryble.fileProvider", apkFile);
                        // setFlags replaces all flags, so it has to run before the addFlags call
                        // below or it would drop FLAG_ACTIVITY_NEW_TASK.
                        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    } else {
                        //小于7.0使用此方法
                        apkUri = Uri.fromFile(apkFile);
                    }
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivity(intent);
                    //启动安装后退出应用
                    exitApp();
                }
            };
        }
        //外部存储状态正常
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            GetRequest<File> fileGetRequest = OkGo.<File>get(downloadUrl).tag(this);
            fileGetRequest.execute(fileCallBack);
        } else {
            ToastUtil.shortshow(context, "存储器异常");
        }
    }

    /**
     * Finishes the activity and then terminates the process; exitApp is used both after install
     * and on failDialog's cancel.
     */
    private void exitApp() {
        LogUtil.e(tag, "exitApp");
        finish();
        System.exit(0);
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
