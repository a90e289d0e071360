/*
 * Shows a full-screen launch screen that, on first launch, explains and requests camera, storage
 * and location permissions, then asks a server for the newest app version and either moves on,
 * offers an optional update, or forces a download. Every route onward goes through jumpActivity,
 * which opens the guide screen on first run, the password login when no token is stored, or the
 * main screen, passing along a name and token read from the link that opened the activity.
 * Downloads go through downloadApp, which saves the package under ConfigInfo.DOWNLOAD_PATH,
 * compares its package name and signatures with the installed app, starts the system installer and
 * ends the process. The update prompt, the progress dialog and a retry dialog are built once in
 * onCreate and shared by the network, permission and click callbacks.
 */
package com.sytanex.thermometryble.home.activity.login;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseActivity;
import com.sytanex.thermometryble.config.ConfigInfo;
import com.sytanex.thermometryble.home.activity.MainActivity;
import com.sytanex.thermometryble.manager.UserManager;
import com.sytanex.thermometryble.utils.NumberUtils;
import com.sytanex.thermometryble.utils.OkGoUtil;
import com.sytanex.thermometryble.utils.UrlUtils;

import java.io.File;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseActivity {
    /**
     * Shared by the decline, cancel and no-update paths, which each post jumpActivity with a 3000
     * ms delay so the splash stays visible for three seconds first.
     */
    Handler handler = new Handler();
    /**
     * Built once in initDialog and reused for both version-check and download failures.
     * downloadApp overwrites its content text, and its retry button always reruns getVersion, even
     * when the failure was a download.
     */
    private MaterialDialog failDialog;

    TextView tv_version_of;//更新版本号
    TextView tv_confirm, tv_content, tv_progress_left;
    ProgressBar download_progress;
    private Dialog upgradeAppDialog;//提示更新
    Dialog dialogDownload;//下载更新
    /**
     * Created on the first getVersion call and reused by every retry, so repeated checks share one
     * callback object.
     */
    private StringCallback stringCallback;
    /**
     * Filled from the version response in getVersion and read by downloadApp. It stays null until
     * a response with resultData has been parsed.
     */
    String downloadUrl;
    String webUsername;//网页登录获取的用户名
    String webtoken;//网页登录获取的回显密码

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature only works before any content is added, so the window setup comes
        // before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏title
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//将Activity全屏
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // The "lead" preferences hold the FirstRun and firstRequestPermission flags read by
        // jumpActivity and permissionDialog.
        sp = getSharedPreferences("lead", BaseActivity.MODE_PRIVATE);
        //申请读写权限
        permissionDialog();
        // permissionDialog may already have started getVersion, but that request is asynchronous.
        // Its callbacks therefore run after these dialogs exist.
        initDialog();
        initDownloadDialog();
    }

    /**
     * Builds the progress dialog shown while the package downloads. Its confirm button only shows
     * a please-wait toast, and the key listener stops the back key from closing it.
     */
    public void initDownloadDialog() {
        DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // A first back press is consumed. Repeats from a held key return false and are
                // left to default handling.
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        };
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_confirm:
                        ToastUtil.shortshow(context, "更新中,请稍等...");
                        break;
                }
            }
        };
        View inflate = getLayoutInflater().inflate(R.layout.layout_dialog_downloading_app, null);

        tv_confirm = inflate.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(listener);
        tv_content = inflate.findViewById(R.id.tv_content);
        tv_progress_left = inflate.findViewById(R.id.tv_progress_left);
        download_progress = inflate.findViewById(R.id.download_progress);
        // The same dialog style is used for the update prompt in initDialog.
        dialogDownload = new Dialog(context, R.style.dialog_transparent_close_true);
        dialogDownload.setContentView(inflate);
        //修改宽高
        WindowManager.LayoutParams attributes = dialogDownload.getWindow().getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth();
        // Width is 90% of the screen and truncated to an int. For example, 1080 px gives 972.
        attributes.width = (int) (screenWidth * 0.9);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogDownload.setOnKeyListener(keylistener);
    }

    /**
     * Builds the optional-update prompt and the retry dialog. The upgrade button leads to
     * downloadApp, while cancel and the retry dialog's negative button lead to jumpActivity.
     */
    private void initDialog() {
        DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                    return true;
                } else {
                    return false; //默认返回 false
                }
            }
        };
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.bt_upgrade:
                        // Storage permission is requested here first because the package is
                        // written to external storage. The prompt is hidden only once permission
                        // is granted, and a refusal only shows a toast.
                        com.sytanex.thermometryble.utils.PermissionUtils.requestReadWritePermissions(context, new PermissionUtils.FullCallback() {
                            @Override
                            public void onGranted(List<String> granted) {
                                upgradeAppDialog.dismiss();
                                //下载app
                                dialogDownload.show();
                                downloadApp();
                            }

                            @Override
                            public void onDenied(List<String> deniedForever, List<String> denied) {
                                ToastUtil.shortshow(context, "未授予存储权限,无法更新");
                            }
                        });
                        break;
                    // Skipping the update still waits three seconds before routing onward, like
                    // the no-update path.
                    case R.id.tv_call_off:
                        upgradeAppDialog.dismiss();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                jumpActivity();
                            }
                        }, 3000);
                        break;
                }
            }
        };
        View inflate = getLayoutInflater().inflate(R.layout.layout_dialog_upgrade_app, null);
        View btUpgrade = inflate.findViewById(R.id.bt_upgrade);
        btUpgrade.setOnClickListener(listener);
        View call_off = inflate.findViewById(R.id.tv_call_off);
        call_off.setOnClickListener(listener);
        tv_version_of = inflate.findViewById(R.id.tv_version_of);
        upgradeAppDialog = new Dialog(context, R.style.dialog_transparent_close_true);
        upgradeAppDialog.setContentView(inflate);
        //修改宽高
        WindowManager.LayoutParams attributes = upgradeAppDialog.getWindow().getAttributes();
        int screenWidth = ScreenUtils.getScreenWidth();
        attributes.width = (int) (screenWidth * 0.9);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        // autoDismiss(false) keeps the buttons from closing the dialog themselves, so onAny
        // dismisses it explicitly. Together with canceledOnTouchOutside(false) and the back-key
        // listener, the user has to pick retry or cancel.
        MaterialDialog.Builder failDialogBuilder = new MaterialDialog.Builder(context)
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
                            getVersion();
                        } else {
                            jumpActivity();
                        }
                    }
                });
        failDialog = failDialogBuilder.build();
        failDialog.setOnKeyListener(keylistener);
    }

    /**
     * Created on the first downloadApp call that passes the permission check, then reused for
     * later downloads.
     */
    FileCallback fileCallBack;

    /**
     * Starts the version check by posting a JSON body to the version endpoint. The answer is
     * handled asynchronously in stringCallback, which shows the retry dialog, starts a download,
     * shows the update prompt or routes onward.
     */
    public void getVersion() {
        File fileDownload = new File(ConfigInfo.DOWNLOAD_PATH, "app.apk");
        // Removes an earlier app.apk before a new check, so a package left from a previous run is
        // not kept in the download folder.
        if (fileDownload.exists()) {//如果下载的文件存在，删除
            fileDownload.delete();
        }
        if (stringCallback == null) {
            stringCallback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject result = JSON.parseObject(response.body());
                    boolean resultFail = onResult(result);//code返回错误代码
                    if (resultFail) {
                        //接口返回错误,message为错误信息,直接显示
                        String message = result.getString("message");
                        ToastUtil.shortshow(context, message);
                        failDialog.show();
                        return;
                    }
                    // Used as the installed version only if the package lookup below fails.
                    String currentVersionStr = "1.0.0";
                    try {
                        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        currentVersionStr = packageInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        LogUtil.e("enter catch", e.getMessage());
                        e.printStackTrace();
                    }
                    JSONObject resultData = result.getJSONObject("resultData");
                    downloadUrl = resultData.getString("downloadUrl");//下载地址
                    String versionStr = resultData.getString("version");
                    // A missing version or minimum routes onward at once, without the three-second
                    // delay of the no-update branch.
                    if (StringUtils.isEmpty(versionStr)) {
                        jumpActivity();
                        return;
                    }
                    String minimumStr = resultData.getString("minimum");
                    if (StringUtils.isEmpty(minimumStr)) {
                        jumpActivity();
                        return;
                    }
                    //线上获取的版本号、最低版本号与apk当前版本号相比:大于0为更高
                    int version = 0;
                    int minimum = 0;
                    try {
                        // The versions are compared part by part as numbers, so "1.10.0" is
                        // higher than "1.9.0". A part that is not a number leaves that result and
                        // the one after it at 0.
                        version = NumberUtils.compareVersion(versionStr, currentVersionStr);
                        minimum = NumberUtils.compareVersion(minimumStr, currentVersionStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An update is offered only when the server version is higher than the
                    // installed one. It is forced when the installed version is also below
                    // minimum. For example, installed 1.0.0, server 1.1.0 and minimum 1.0.5 start
                    // the download directly. Installed 1.0.6 with the same server values shows
                    // the optional dialog.
                    if (version > 0) {//需要更新
                        if (minimum > 0) {//强制更新
                            dialogDownload.show();
                            //去下载
                            downloadApp();
                        } else {//弹窗提醒
                            upgradeAppDialog.show();
                        }
                    } else {//不需要更新
                        // No newer version: the splash stays for three seconds and then routes
                        // onward.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                jumpActivity();
                            }
                        }, 3000);
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    LogUtil.e(context, "enter onFailure");
                    ToastUtil.shortshow(context, R.string.net_fail);
                    failDialog.show();
                    super.onError(response);
                }
            };
        }
        OkGoUtil.addCommonParams();
        //线上
        String url = "http://api.vendor.example:8090/phoneBluetoothController/getNewestVersion";
        JSONObject object = new JSONObject();
        object.put("Authorization", "");
        String json = object.toJSONString();
        // The request is tagged with this activity, so OkGo can cancel it by that tag.
        OkGo.<String>post(url)
                .tag(this)
                .upJson(json)
                .execute(stringCallback);
    }

    /**
     * Link parameters are read on every resume. jumpActivity only runs later from callbacks or
     * delayed runnables, so they are already set when routing happens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWebParams();
    }

    /**
     * 获取网页跳转app回显密码相关
     */
    private void getWebParams() {
        //获取来自于网页点击链接进行的回显
        Intent intent = getIntent();
        //data中带有name和token参数
        String data = intent.getDataString();
        // Without link data the fields keep whatever values they already had.
        if (StringUtils.isEmpty(data)) {
            return;
        }
        webUsername = UrlUtils.getValueByName(data, "name");
        // Only the name is URL-decoded, using the one-argument decode with the platform default
        // charset. The token is kept as read.
        webUsername = URLDecoder.decode(webUsername);
        webtoken = UrlUtils.getValueByName(data, "token");
    }

    /**
     * Routing order: first run wins over everything, then a missing token sends the user to login,
     * and only a stored token reaches the main screen.
     */
    private void jumpActivity() {
        boolean isFirstRun = sp.getBoolean("FirstRun", true);
        String token = UserManager.getInstance().getToken();
        if (isFirstRun) {
            //跳转引导页
            startActivity(LeadActivity.class);
            // commit writes the flag synchronously, so the guide screen is shown only on the very
            // first routing.
            sp.edit().putBoolean("FirstRun", false).commit();
        } else if (StringUtils.isEmpty(token)) {
            //跳转登录页
            startActivity(PasswordLoginActivity.class);
        } else {
            //跳转首页
            Intent intent = new Intent(SplashActivity.this, MainActivity.class);
            // The link credentials are attached as extras only when both are non-empty. The main
            // screen receives them under the keys webUsername and webtoken.
            if (!StringUtils.isEmpty(webUsername) && !StringUtils.isEmpty(webtoken)) {
                //给个检验
                Bundle bundle = new Bundle();
                bundle.putString("webUsername", webUsername);
                bundle.putString("webtoken", webtoken);
                intent.putExtras(bundle);
            }
            startActivity(intent);
        }
        // The splash is finished after every route so back navigation does not return to it.
        finish();
    }


    /**
     * Downloads the package from downloadUrl into ConfigInfo.DOWNLOAD_PATH while updating the
     * progress dialog. It is called from the forced-update branch of getVersion and from the
     * upgrade button after permission is granted.
     */
    public void downloadApp() {
        // Without a download URL nothing is started, and the failure is shown as a failed download.
        if (StringUtils.isEmpty(downloadUrl)) {
            LogUtil.e(tag, "app下载地址为空");
            dialogDownload.dismiss();
            failDialog.setContent("下载失败...");
            failDialog.show();
            return;
        }
        // Storage permission is checked again here. If it is missing, the update prompt is shown,
        // whose upgrade button asks for it.
        boolean permission = EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!permission) {
            ToastUtil.shortshow(context, "下载失败,请授予读写权限");
            dialogDownload.dismiss();
            upgradeAppDialog.show();
        } else {
            if (fileCallBack == null) {
                fileCallBack = new FileCallback(ConfigInfo.DOWNLOAD_PATH, null) {
                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        tv_content.setText("下载中,请稍后...");
                        // fraction runs from 0 to 1 and is scaled and truncated to a percent. For
                        // example, 0.456 gives 45, shown as "45%".
                        int currentSize = (int) (progress.fraction * 100);//当前进度
                        download_progress.setProgress(currentSize);
                        tv_progress_left.setText(currentSize + "%");
                    }

                    @Override
                    public void onError(Response<File> response) {
                        ToastUtil.shortshow(context, "下载失败");
                        tv_content.setText("下载失败");
                        dialogDownload.dismiss();
                        failDialog.setContent("下载失败...");
                        failDialog.show();
                        super.onError(response);
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        File file = response.body();
                        // The file is installed only if isSignedLikeInstalledApp accepts it.
                        // Otherwise it is deleted and the same failure path as onError is used.
                        if (!isSignedLikeInstalledApp(file)) {
                            if (file != null && file.exists()) {
                                file.delete();
                            }
                            ToastUtil.shortshow(context, "下载失败");
                            tv_content.setText("下载失败");
                            dialogDownload.dismiss();
                            failDialog.setContent("下载失败...");
                            failDialog.show();
                            return;
                        }
                        ToastUtil.shortshow(context, "下载成功");
                        tv_content.setText("下载成功");
                        dialogDownload.dismiss();
                        Intent intentInstall = new Intent();
                        Uri data;
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            data = FileProvider.getUriForFile(context, "com.sytanex.thermometryble.fileProvider", file);
                            intentInstall.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            data = Uri.fromFile(file);
                        }
                        intentInstall.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intentInstall.setDataAndType(data, "application/vnd.android.package-archive");
                        intentInstall.setAction(Intent.ACTION_VIEW);
                        intentInstall.addCategory(Intent.CATEGORY_DEFAULT);
                        startActivity(intentInstall);
                        // The process ends right after the installer is launched, so the running
                        // app does not stay open during installation.
                        exitApp();
                    }
                };
            }
            // The download only starts when external storage is mounted.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                OkGo.<File>get(downloadUrl)
                        .tag(this)
                        .execute(fileCallBack);
            } else {
                ToastUtil.shortshow(context, "存储器异常");
            }
        }
    }

    /**
     * 校验下载的安装包与当前应用包名及签名一致
     */
    private boolean isSignedLikeInstalledApp(File file) {
        // Returns true only when the archive can be parsed, has at least one signature, carries
        // this app's package name, and its signature array equals the installed one. Arrays.equals
        // compares element by element in order, so the same signatures in a different order would
        // not match.
        if (file == null || !file.exists()) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo archiveInfo = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !context.getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo installedInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return installedInfo.signatures != null && Arrays.equals(installedInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("enter catch", e.getMessage());
            return false;
        }
    }

    //权限申请的Dialog
    private void permissionDialog() {
        // Once the flag is set, later launches skip the explanation dialog and go straight to the
        // version check.
        boolean isFirstRequestPermission = sp.getBoolean("firstRequestPermission", false);
        if (isFirstRequestPermission) {
            getVersion();
            return;
        }
        //保存为第一次申请权限,以后就不弹了
        sp.edit().putBoolean("firstRequestPermission", true).commit();
        // Shown only on the first launch. The flag above is stored before the dialog appears, so
        // closing the app here still counts as having asked.
        MaterialDialog.Builder okBuilder = new MaterialDialog.Builder(context)
                .title("权限申请")
                .content("用于升级APP和提供精确地定位类服务")
                .positiveText("确定")
                .negativeText("取消")
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        // Confirm requests the permissions. Cancel routes onward after three
                        // seconds and skips the version check on this launch.
                        if (which == DialogAction.POSITIVE) {
                            requestPermission();
                        } else {
                            LogUtil.e(tag, "用户拒绝授权");
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    jumpActivity();
                                }
                            }, 3000);
                        }
                    }
                });
        MaterialDialog okDialog = okBuilder.build();
        okDialog.show();
    }

    /**
     * 申请拍照、读写和定位权限
     */
    private void requestPermission() {
        //需要的权限
        String[] perms = {Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION};
        // Requests camera, both storage permissions and fine location together.
        com.sytanex.thermometryble.utils.PermissionUtils.requestPermissions(context, perms, new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> granted) {
                //获取权限通过
                failDialog.dismiss();
                // onGranted runs when at least one requested permission is granted, and the
                // version check starts then. When all are denied, onDenied starts it instead.
                getVersion();//申请权限结束,再获取版本号
            }

            @Override
            public void onDenied(List<String> deniedForever, List<String> denied) {
                LogUtil.e(tag, "授权失败");
                // The size is compared with the requested count. For example, with all four
                // denied, 4 == 4 and the version check still runs.
                if (denied.size() == perms.length) {
                    getVersion();
                }
            }
        });
    }

    /**
     * 退出应用程序
     */
    private void exitApp() {
        // Finishes the activity, then System.exit(0) ends the process so the installer runs
        // without the old version open.
        LogUtil.e(tag, "exitApp");
        finish();
        System.exit(0);
        Process.killProcess(Process.myPid());
    }
}
