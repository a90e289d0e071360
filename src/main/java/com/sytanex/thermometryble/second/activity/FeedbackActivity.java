/*
 * Collects a feedback message plus up to eight optional photos and posts them as JSON to the
 * feedback endpoint. Photos come from a camera-and-crop flow or a multi-select gallery, and both
 * feed showImg, which appends them to the GridPhotoAdapter. Tapping a blank grid cell opens the
 * chooser dialog. On save, checkData validates the input. With no photos uploadData posts at once;
 * otherwise uploadFile hands the paths to UploadFileManager, and the UploadFileEvent handler
 * merges the returned results into the adapter before calling uploadData. The flags
 * isUploadingFile and isUploadingData block a second request while one is in flight, and each is
 * cleared in its matching result callback.
 */
package com.sytanex.thermometryble.second.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;
import com.satsna.utils.utils.ToastUtil;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseActivity;
import com.sytanex.thermometryble.base.BaseRecyclerViewAdapter;
import com.sytanex.thermometryble.photo.GridPhotoAdapter;
import com.sytanex.thermometryble.photo.GridPhotoInfo;
import com.sytanex.thermometryble.upload.UploadFileEvent;
import com.sytanex.thermometryble.upload.UploadFileManager;
import com.sytanex.thermometryble.upload.UploadFileUtils;
import com.sytanex.thermometryble.utils.LoadingDialogUtils;
import com.sytanex.thermometryble.utils.OkGoUtil;
import com.sytanex.thermometryble.utils.ProjectUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.et_text)
    EditText et_text;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;

    /**
     * Holds the chosen photos. initGridPhoto caps it at 8, and its valid item count sets both the
     * gallery quota and whether a file upload is needed at all.
     */
    GridPhotoAdapter adapter;

    /**
     * The chooser dialog and its three views are built once in initDialog and reused on every
     * show.
     */
    TextView dispose1;
    TextView camera;
    TextView select;
    View customDialogView;
    Dialog customDialog;
    /**
     * Handed to the gallery library's listeners, where `this` would refer to the anonymous
     * listener instead of the activity.
     */
    private Activity activity = this;
    /**
     * Created lazily on the first uploadData call and reused by every later post.
     */
    StringCallback callback;

    /**
     * Shown for the whole photo upload and closed by onUploadFileEvent whatever the result.
     */
    LoadingDialog photoLoadingDialog;
    boolean isUploadingFile = false;//是否正在上传文件
    /**
     * Set once a feedback post is queued and cleared by onSuccess or onError, so repeated save
     * taps do not post twice.
     */
    boolean isUploadingData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initSystemBar(R.color.color_ffffff, true);
        // init asks for permissions. initGridPhoto creates the adapter and the loading dialog,
        // which onClick and onUploadFileEvent use later.
        init();
        initDialog();
        initGridPhoto();
    }

    private void init() {
        // Asks for camera permission up front. Both outcomes are ignored here because showCamera
        // checks the permissions again before opening the camera.
        com.sytanex.thermometryble.utils.PermissionUtils.requestCameraPermissions(context, new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {

            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {

            }
        });
    }

    @OnClick({R.id.Return, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.Return:
                this.finish();
                break;
            // Validation runs first. With 0 valid photos the text is posted with an empty photo
            // field; otherwise the post waits until the file upload finishes.
            case R.id.tv_save:
                if (!checkData()) {
                    return;
                }
                if (adapter.getValidItemCount() == 0) {
                    uploadData();
                    return;
                }
                uploadFile();
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread after UploadFileManager reports. Any result other than 1 shows a
     * toast and stops, leaving the grid unchanged and the file flag cleared, so save can be
     * pressed again. On 1, the success list is written into the adapter's items before uploadData
     * builds the photo field from them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUploadFileEvent(UploadFileEvent event) {
        isUploadingFile = false;
        photoLoadingDialog.close();
        if (event.getResult() != 1) {
            ToastUtils.show("上传失败");
            return;
        }
        List<GridPhotoInfo> list = adapter.getList();
        UploadFileUtils.transformToGridPhoto(event.getSuccessList(), list);
        uploadData();
    }

    /**
     * Builds the cancel/camera/gallery chooser once; every choice dismisses it afterwards.
     */
    private void initDialog() {
        //初始化头像选择Dialog
        View.OnClickListener listener = new View.OnClickListener() {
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
                    default:
                        break;
                }
            }
        };
        customDialogView = getLayoutInflater().inflate(R.layout.layout_avatar_dialog, null);
        dispose1 = customDialogView.findViewById(R.id.dispose1);
        dispose1.setOnClickListener(listener);
        camera = customDialogView.findViewById(R.id.camera);
        camera.setOnClickListener(listener);
        select = customDialogView.findViewById(R.id.select);
        select.setOnClickListener(listener);
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams layoutParams = customDialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        // The dialog takes 80% of the screen width, e.g. a 1080 px wide screen gives 864 px, and
        // its height wraps its content.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth() * 0.8);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(layoutParams);
    }

    /**
     * Requires both camera and storage permission. If either is missing, only a toast is shown and
     * the camera is not opened. The cropped result reaches the listener through onActivityResult.
     */
    public void showCamera() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(context, perms)) {
            ToastUtil.shortshow(context, "未授予拍照权限");
            return;
        }
        //打开图片裁剪功能
        SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
            @Override
            public Activity getSimpleActivity() {
                return activity;
            }

            // An empty crop path is ignored and paths ending in .gif or .GIF are rejected with a
            // toast; any other path is added to the grid.
            public void onCropSuccess(Uri uri) {
                String path = uri.getPath();
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                if (path.endsWith(".gif") || path.endsWith(".GIF")) {
                    ToastUtil.shortshow(context, "图片不能为gif格式!");
                    return;
                }
                showImg(path);
            }

            public void onCropCancel() {
                LogUtil.e(context, "裁剪被取消");
            }

            @Override
            public void onCropError(String ex) {
                ToastUtil.shortshow(context, "erooro=" + ex);
            }
        }).openCamera();
    }

    /**
     * Appends a local-path photo item and refreshes the whole grid. An empty path is only logged.
     */
    public void showImg(String path) {
        if (StringUtils.isEmpty(path)) {
            LogUtil.e(tag, "图片路径为空");
            return;
        }
        GridPhotoInfo info = new GridPhotoInfo();
        info.setLocalImgPah(path);
        adapter.addData(info);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns at once while an upload is running. Otherwise it shows the loading dialog, turns the
     * adapter's valid items into file paths and starts the multi-file upload, whose result arrives
     * as an UploadFileEvent.
     */
    private void uploadFile() {
        if (isUploadingFile) {
            return;
        }
        photoLoadingDialog.show();
        ArrayList<String> filePaths = UploadFileUtils.transformToStringList(adapter.getValidList());
        UploadFileManager.getInstance().uploadMultiFile(null, filePaths);
        isUploadingFile = true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to SimpleRxGalleryFinal so the camera and crop flow started in
        // showCamera can reach its listener.
        SimpleRxGalleryFinal.get().onActivityResult(requestCode, resultCode, data);
    }

    private void openGallery() {
        // Limits the selection to the free slots, e.g. a maximum of 8 with 3 photos already chosen
        // allows 5 more.
        int remaining = adapter.getMaxSize() - adapter.getValidItemCount();
        RxGalleryFinalApi.openMultiSelectImage(activity, remaining, new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                List<MediaBean> list = imageMultipleResultEvent.getResult();
                if (ListUtil.isEmpty(list)) {
                    return;
                }
                MediaBean mediaBean;
                String path;
                for (int i = 0; i < list.size(); i++) {
                    mediaBean = list.get(i);
                    //图片信息bean
                    path = mediaBean.getOriginalPath();
                    // A gif is skipped with a toast, and the loop goes on adding the remaining
                    // selections.
                    if (path.endsWith(".gif") || path.endsWith(".GIF")) {
                        ToastUtil.shortshow(context, "图片格式不能为gif");
                        continue;
                    }
                    showImg(path);
                }

            }
        });
    }

    /**
     * Returns if a post is still outstanding. Otherwise it sends the text as "content" and the
     * photo string as "photoAddress".
     */
    private void uploadData() {
        if (isUploadingData) return;
        if (callback == null) {
            callback = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Cleared before parsing so a later save can post again even if the response
                    // is rejected.
                    isUploadingData = false;
                    JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object)) return;
                    ToastUtil.longshow(context, "反馈成功");
                    // After the success toast, a one-shot Timer closes the activity after 1000 ms
                    // and then cancels itself.
                    final Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            finish();
                            timer.cancel();
                        }
                    }, 1000);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploadingData = false;
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }
        // Stays empty when there are no valid photos; otherwise ProjectUtil builds it from the
        // adapter items that onUploadFileEvent filled in.
        String img = "";
        if (adapter.getValidItemCount() != 0) {
            img = ProjectUtil.getImgListStrFromAdapter(adapter);
        }
        // Common request parameters are set before each post.
        OkGoUtil.addCommonParams();
        JSONObject object = new JSONObject();
        object.put("content", et_text.getText().toString());
        object.put("photoAddress", img);
        String json = object.toJSONString();
        OkGo.<String>post("http://api.service.example:8090/phoneUserController/addUserFeedback")
                .tag(this)
                .upJson(json)
                .execute(callback);
        // Set only after execute has queued the request; the callback clears it.
        isUploadingData = true;
    }

    /**
     * Rejects empty feedback text, and rejects a save while photos are still uploading, each time
     * with a toast. Duplicate posts are blocked separately inside uploadData.
     */
    public boolean checkData() {
        if (StringUtil.isEmpty(et_text.getText().toString())) {
            ToastUtil.shortshow(context, "反馈意见不能为空!");
            return false;
        }
        if (isUploadingFile) {
            ToastUtil.shortshow(context, "正在提交,请稍后!");
            return false;
        }
        return true;
    }

    /**
     * Sets up a 4-column grid holding at most 8 photos, and creates the upload loading dialog that
     * uploadFile and onUploadFileEvent use.
     */
    public void initGridPhoto() {
        photoLoadingDialog = LoadingDialogUtils.getDialog(context, "上传中...");
        initRecyclerViewWithGrid(rv_img, 4);
        adapter = new GridPhotoAdapter(context);
        adapter.setMaxSize(8);
        rv_img.setAdapter(adapter);
        adapter.setOnViewClickListener(new BaseRecyclerViewAdapter.OnViewClickListener() {
            @Override
            public void onViewClick(View view, int holderPosition, int type) {
                LogUtil.e(tag, holderPosition + "");
                GridPhotoInfo item = adapter.getItem(holderPosition);
                switch (view.getId()) {
                    case R.id.iv_img:
                        // An item with a local or a network path is already a photo, so only a
                        // blank cell opens the chooser.
                        if (!TextUtils.isEmpty(item.getLocalImgPah()) || !TextUtils.isEmpty(item.getNetImgPath())) {
                            LogUtil.e(tag, "图片已存在");
                            return;
                        }
                        customDialog.show();
                        break;
                    case R.id.iv_delete:
                        // Removes the tapped item and redraws the whole grid.
                        adapter.remove(holderPosition);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }


    /**
     * Only passes the call to BaseActivity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
