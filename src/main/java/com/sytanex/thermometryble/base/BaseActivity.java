/*
 * Gives every screen shared lifecycle wiring, family-group invitation handling, server-reply
 * checks, and helpers for status bars, RecyclerViews and starting activities. onCreate registers
 * the activity with ActivityManager and EventBus and opens the shared "UserInfo" preferences once.
 * onDestroy undoes both registrations, cancels OkGo requests tagged with this activity and
 * releases ImmersionBar. A JiGuangEvent with a group id shows a join dialog only while the
 * activity is resumed. Accepting posts the typed comment with the group id, and closing the dialog
 * posts a rejection; both replies pass through onResult before a toast. isForeground is set in
 * onResume and cleared in onPause and onDestroy.
 */
package com.sytanex.thermometryble.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.home.activity.MainActivity;
import com.sytanex.thermometryble.jgservice.JiGuangEvent;
import com.sytanex.thermometryble.manager.UserManager;
import com.sytanex.thermometryble.utils.OkGoUtil;
import com.sytanex.thermometryble.utils.ResultUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity {
    EditText et_comment;
    /**
     * Static, so every subclass shares one preferences handle, created by whichever activity runs
     * onCreate first.
     */
    protected static  SharedPreferences sp;
    protected Activity context = this;
    /**
     * Simple name of the concrete subclass, used as the log tag and passed to ResultUtils by
     * onResult.
     */
    protected String tag = getClass().getSimpleName();
    protected boolean isForeground = false;
    /**
     * groupId and name come from the most recent JiGuangEvent; the accept button reads groupId at
     * click time, not at dialog creation.
     */
    String groupId;
    String name;
    Dialog joinDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        // Needed for onJiGuangEvent to receive events; onDestroy unregisters so EventBus stops
        // delivering to a destroyed activity.
        EventBus.getDefault().register(this);
        if(sp == null){
            sp = getSharedPreferences("UserInfo",MODE_PRIVATE);
        }
    }

    //加组弹窗
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJiGuangEvent(JiGuangEvent event) {
        // Every registered activity receives the event, but the isForeground check below lets only
        // the resumed one show the dialog.
        LogUtil.e(tag, "2222222222=" + event.toString());
        if (!isForeground) {
            return;
        }
        groupId = event.getGroupId();
        name = event.getName();
        // The dialog is built once per activity and reused; the title and comment field are reset
        // on each later show.
        if (joinDialog == null) {
            initJoinDialog();
        }
        // A null or empty group id still builds the dialog on first use, but it is not shown.
        if (!StringUtils.isEmpty(groupId)) {
            LogUtil.e(tag, "BaseActivity_joinDialog.show()");
            ((TextView) joinDialog.findViewById(R.id.tv_title)).setText(name + " 邀请您加入家庭");
            et_comment.setText("");
            joinDialog.show();
        }
    }

    /**
     * Builds the join dialog from R.layout.join_dialong with one shared click listener for the
     * close and accept views; it must run before et_comment is used.
     */
    public void initJoinDialog() {

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.iv_dispose:
                        // Closing the dialog counts as a refusal and sends the rejection request.
                        if (joinDialog != null) {
                            joinDialog.dismiss();
                            getRejectInviteData();
                        }
                        break;

                    case R.id.tv_login:
                        String comment = et_comment.getText().toString();
                        // An empty comment keeps the dialog open and asks for a remark name; a
                        // filled one dismisses it and posts the join request.
                        if (joinDialog != null && !StringUtils.isEmpty(comment)) {
                            joinDialog.dismiss();
                            upGroupData(comment, groupId);
                        } else {
                            ToastUtil.shortshow(context, "请你填写备注名!");
                        }
                        break;

                    default:
                        break;
                }
            }
        };
        View view = getLayoutInflater().inflate(R.layout.join_dialong, null);

        TextView tv_title = view.findViewById(R.id.tv_title);
        tv_title.setText(name + " 邀请您加入家庭");

        et_comment = view.findViewById(R.id.et_comment);

        ImageView iv_dispose = view.findViewById(R.id.iv_dispose);
        iv_dispose.setOnClickListener(listener);

        TextView tv_login = view.findViewById(R.id.tv_login);
        tv_login.setOnClickListener(listener);

        // The window is centered, sized to 90% of the screen width (for example, 1080 px gives
        // 972) and wraps its content height.
        joinDialog = new Dialog(context, R.style.dialog_transparent_close_false);
        joinDialog.setContentView(view);
        final Window window = joinDialog.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = (int) (ScreenUtils.getScreenWidth() * 0.9);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    /**
     * Created on the first join request and reused for later ones.
     */
    StringCallback groupCallBack;

    public void upGroupData(String comment, String groupId) {
        if (groupCallBack == null) {
            groupCallBack = new StringCallback() {
                @Override

                public void onSuccess(Response<String> response) {
                    JSONObject resultObj = JSON.parseObject(response.body());
                    // Here a true result from onResult is treated as failure: the server's message
                    // field is shown instead of the success toast.
                    boolean ret = onResult(resultObj, false);
                    if (ret) {
                        String message = resultObj.getString("message");
                        ToastUtil.shortshow(context, message);
                        return;
                    }
                    ToastUtil.shortshow(context, "加入成功!");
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
        JSONObject groupobj = new JSONObject();
        groupobj.put("comment", comment);
        groupobj.put("groupId", groupId);
        LogUtil.e(tag, "jsckjksc=" + comment + "kkkkkkk=" + groupId);
        String groupJson = groupobj.toJSONString();
        // Tagging with this activity lets onDestroy cancel the request through cancelTag.
        OkGo.<String>post("http://api.example:8090/phoneUserController/joinUserGroup")
                .tag(this)
                .upJson(groupJson)
                .execute(groupCallBack);

    }

    /**
     * Created on the first rejection and reused afterwards, like groupCallBack.
     */
    StringCallback rejectCallBack;

    public void getRejectInviteData() {
        if (rejectCallBack == null) {
            rejectCallBack = new StringCallback() {
                @Override

                public void onSuccess(Response<String> response) {
                    JSONObject resultObj = JSON.parseObject(response.body());
                    boolean ret = onResult(resultObj, false);
                    if (ret) {
                        String message = resultObj.getString("message");
                        ToastUtil.shortshow(context, message);
                        return;
                    }
                    ToastUtil.shortshow(context, "您已经拒绝加入家庭组!");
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
        JSONObject groupobj = new JSONObject();
        // The rejection body carries only the user token under Authorization; no group id is sent.
        groupobj.put("Authorization", UserManager.getInstance().getToken());
        String groupJson = groupobj.toJSONString();
        OkGo.<String>post("http://api.example:8090/phoneUserController/userRejectInvite")
                .tag(this)
                .upJson(groupJson)
                .execute(rejectCallBack);

    }

    /**
     * 判断APP是否已经死掉
     */
    protected void initAppStatusManager() {
        // A status still at its initial STATUS_FORCE_KILLED value means nothing in this process
        // has set it yet, so protectApp sends the user to MainActivity.
        int appStatus = AppStatusManager.getInstance().getAppStatus();
        if (appStatus == AppStatusConstant.STATUS_FORCE_KILLED) {
            //APP 被杀死
            LogUtil.e(tag, "应用被强杀,重启APP---->>跳到主页,主页lauchmode SINGLETASK");
            protectApp();
        }
    }

    /**
     * 跳转到主页，执行初始化操作
     */
    protected void protectApp() {
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity reads this extra under KEY_HOME_ACTION to learn that it was opened to
        // restart the app.
        intent.putExtra(AppStatusConstant.KEY_HOME_ACTION, AppStatusConstant.ACTION_RESTART_APP);
        startActivity(intent);
    }

    /**
     * Shorthand that always fits the content to the system windows.
     */
    public void initSystemBar(int color,boolean darkFont){
        initSystemBar(color,darkFont,true);
    }

    public void initSystemBar(int color,boolean darkFont,boolean isFitsSystemWindows){
        ImmersionBar.with(this)
                .statusBarDarkFont(darkFont)
                .fitsSystemWindows(isFitsSystemWindows)
                .statusBarColor(color)
                .init();
    }

    /**
     * Does nothing when hasSystemBar is false; otherwise it makes the status bar transparent with
     * dark icons.
     */
    public void initSystemBar(boolean hasSystemBar) {
        if (hasSystemBar) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .transparentStatusBar()
                    .init();
        }
    }

    public void initSystemBar(boolean hasSystemBar, boolean isDarkFont) {
        if (hasSystemBar) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(isDarkFont)
                    .transparentStatusBar()
                    .init();
        }
    }

    /**
     * Uses msg true and no expected code; every overload ends in ResultUtils.onResult with this
     * activity's tag.
     */
    public boolean onResult(JSONObject resultObject) {
        return onResult(resultObject, true, null);
    }

    public boolean onResult(JSONObject resultObject, boolean msg) {
        return onResult(resultObject, msg, null);
    }

    public boolean onResult(JSONObject resultObject, boolean msg, Integer code) {
        return ResultUtils.onResult(resultObject, msg, code, tag);
    }
    /**
     * RecyclerView 添加布局管理器
     */
    public void initXRecyclerView(RecyclerView rv_lists) {
        // Sets the same vertical linear layout as initRecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_lists.setLayoutManager(manager);

    }
    /**
     * RecyclerView 添加布局管理器
     */
    public void initRecyclerView(RecyclerView rv_lists) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv_lists.setLayoutManager(manager);
    }

    public void initRecyclerViewWithGrid(RecyclerView rv_lists,int span_num) {
        // span_num sets the number of grid columns, e.g. 3 places three items per row.
        GridLayoutManager layoutManager = new GridLayoutManager(context, span_num);
        rv_lists.setLayoutManager(layoutManager);
    }

    public void initRecyclerView(RecyclerView rv_lists,int orientation) {
        // orientation should be RecyclerView.VERTICAL or RecyclerView.HORIZONTAL, which
        // LinearLayoutManager accepts.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(orientation);
        rv_lists.setLayoutManager(manager);
    }

    /**
     * startActivity封装
     */

    public void startActivity(Class<?> aClass, Bundle bundle, Uri uri) {
        // Explicit-intent form; a null bundle or uri is skipped, so the shorter overloads can pass
        // null.
        Intent intent = new Intent(this, aClass);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        if (null != uri) {
            intent.setData(uri);
        }
        startActivity(intent);
    }

    public void startActivity(Class<?> aClass) {
        startActivity(aClass, null, null);
    }

    public void startActivity(Class<?> aClass, Bundle bundle) {
        startActivity(aClass, bundle, null);
    }

    public void startActivity(Class<?> aClass, Uri uri) {
        startActivity(aClass, null, uri);
    }

    public void startActivity(String action) {
        startActivity(action, null, null);
    }

    public void startActivity(String action, Bundle bundle) {
        startActivity(action, bundle, null);
    }

    public void startActivity(String action, Uri uri) {
        startActivity(action, null, uri);
    }

    public void startActivity(String action, Bundle bundle, Uri uri) {
        // Implicit-intent form: the system resolves the target from the action string, and null
        // extras or data are skipped as in the class-based form.
        Intent intent = new Intent(action);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        if (null != uri) {
            intent.setData(uri);
        }
        startActivity(intent);
    }



    @Override
    protected void onResume() {
        // Marks the activity as eligible to show invitation dialogs until the next onPause.
        isForeground = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removes the activity from ActivityManager and EventBus, then cancels its pending
        // requests so their callbacks do not run after destruction.
        ActivityManager.getInstance().removeActivity(this);
        EventBus.getDefault().unregister(this);
        isForeground = false;
        OkGo.getInstance().cancelTag(this);
        ImmersionBar.with(this).destroy();
        super.onDestroy();
    }


}
