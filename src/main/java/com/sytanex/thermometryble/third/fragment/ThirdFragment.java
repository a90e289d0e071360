/*
 * Shows the signed-in user's family group and the temperature warning records of one member, and
 * drives joining, inviting, quitting and dissolving that group. Each onResume posts getUserInfo.
 * Its answer picks between two layouts. With no group, ll_chat is shown and getUserInviteData may
 * open the join dialog. With a group, ll_code is shown and getUserData loads the members, which in
 * turn loads page 1 of records for the chosen userId through getRecordData. Dialogs, popups and
 * lists are built once in onCreateView and later reused. The JSON callbacks change shared fields
 * (appUserGroup, userGroup, groupFlag, userId, pageNo) that the next requests and clicks read.
 */
package com.sytanex.thermometryble.third.fragment;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.satsna.utils.utils.ListUtil;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.ToastUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseFragment;
import com.sytanex.thermometryble.base.BaseRecyclerViewAdapter;
import com.sytanex.thermometryble.home.activity.MainActivity;
import com.sytanex.thermometryble.manager.UserManager;
import com.sytanex.thermometryble.second.activity.MyCodeActivity;
import com.sytanex.thermometryble.third.adapter.FamilyMemberAdapter;
import com.sytanex.thermometryble.third.adapter.RecordAdapter;
import com.sytanex.thermometryble.third.adapter.RecordCommentAdapter;
import com.sytanex.thermometryble.third.bean.FamilyMemberInfo;
import com.sytanex.thermometryble.third.bean.InviteInfo;
import com.sytanex.thermometryble.third.bean.RecordInfo;
import com.sytanex.thermometryble.umeng.CustomUMShareListener;
import com.sytanex.thermometryble.umeng.ShareUtils;
import com.sytanex.thermometryble.utils.OkGoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its dialogs, popups, adapters and callbacks as fields, so the views built on the first
 * onCreateView are reused by every later resume and response.
 */
public class ThirdFragment extends BaseFragment {
    /**
     * Invite dialog built by inviteDialog. It opens from the rl_invite click and from a member
     * item whose iconPosition is empty.
     */
    Dialog customDialog;
    TextView tv_wechat, tv_scan;
    ImageView iv_dispose;
    @BindView(R.id.ima_icon)
    ImageView ima_icon;
    @BindView(R.id.image_avatar)
    ImageView image_avatar;
    @BindView(R.id.image_avatar_2)
    ImageView image_avatar_2;
    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.image_icon_2)
    ImageView image_icon_2;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_hint_2)
    TextView tv_hint_2;

    /**
     * codePopWindow is replaced by a new instance each time initPopupWindow runs. familyPopWindow
     * exists only after initFamilyPopupWindow has run in the group branch of the user-info
     * response.
     */
    private PopupWindow codePopWindow, familyPopWindow;
    @BindView(R.id.xrv)
    XRecyclerView xrv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rv_2)
    RecyclerView rv_2;
    RecordAdapter recordAdapter;
    RecordCommentAdapter recordCommentAdapter;
    FamilyMemberAdapter familyMemberAdapter;
    EditText et_remark;
    View customDialogView;
    /**
     * name holds the inviter's name from the first pending invite and is shown in the join dialog
     * title. remark is re-read from et_remark on every click in the invite dialog.
     */
    String name = "", remark = "";
    Dialog joinDialog;
    EditText et_comment;
    Dialog customQuitDialog;
    TextView tv_amend, tv_dissolve, tv_affirm, tv_dispose;
    /**
     * Member whose records are listed; 0 means none chosen yet. In that case getUserData takes the
     * first member's id. Member clicks overwrite it, and getRecordData sends it.
     */
    int userId = 0;
    /**
     * appUserGroup empty means no group is known, and the rl_invite click then calls createGroup
     * first. It is set by the user-info and createGroup responses and cleared by upQuitData.
     * userGroup is the group id sent when joining; it comes from user info or, failing that, from
     * the first invite.
     */
    String appUserGroup = "", userGroup;
    /**
     * One-based page of records: reset to 1 on pull refresh, member change and member-list reload,
     * and incremented on load more. pageSize is sent with every record request.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    int groupFlag;//groupFlag为 1是组长可以解散家庭，groupFlag为2是组员
    /**
     * Each callback is created on its method's first call and reused afterwards. Its onSuccess
     * reads fragment fields such as pageNo and userGroup when the response arrives, not when the
     * request was sent.
     */
    StringCallback createGroupCallBack, createUrlCallBack, userCallBack, listCallBack,
            tokenCallBack, strCallBack, inviteCallBack, groupCallBack, rejectCallBack, quitCallBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Building only while rootView is null keeps the ButterKnife bindings, dialogs and
        // adapters single when the fragment's view is requested again. All adapters exist before
        // onResume posts the first request, so the response handlers can use them.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_third, container, false);
            ButterKnife.bind(this, rootView);
            inviteDialog();//添加家人弹窗
            initJoinDialog();//加入家人弹窗
            quitDialog();//退出|解散弹窗
            initRecord();//预警数据
            init();
            initPopupWindow();//回复到达前点击图标也有弹窗
            initCommentRecord();//预警记录
        }
        return rootView;
    }

    /**
     * Every id listed here has a case below. The avatar cases cast the host activity to
     * MainActivity, so this fragment must be hosted there.
     */
    @OnClick({R.id.ima_icon, R.id.image_avatar, R.id.image_avatar_2, R.id.image_icon_2, R.id.rl_invite})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_invite:
                // createGroup only starts a request, and the dialog shows at once without waiting
                // for it. appUserGroup is filled later by its response.
                if (StringUtils.isEmpty(appUserGroup)) {
                    createGroup();
                }
                customDialog.show();
                break;
            case R.id.ima_icon:
                // Tapping the icon toggles the popup: a second tap dismisses the one already
                // showing.
                if (codePopWindow.isShowing()) {
                    codePopWindow.dismiss();
                } else {
                    codePopWindow.showAsDropDown(ima_icon);
                }
                break;
            case R.id.image_avatar:
            case R.id.image_avatar_2:
                ((MainActivity) getActivity()).drawer();
                break;
            case R.id.image_icon_2:
                if (familyPopWindow.isShowing()) {
                    familyPopWindow.dismiss();
                } else {
                    familyPopWindow.showAsDropDown(image_icon_2);
                }
                break;
        }

    }

    @Override
    public void onResume() {
        // Runs on every resume, not only the first. Returning from another screen, such as
        // MyCodeActivity, therefore refreshes the layout, the members and the records.
        getUserInfo();//获取用户信息
        super.onResume();
    }

    /**
     * Fetches the user's profile with the token in the JSON body. The response decides which
     * layout is visible and which follow-up request runs next.
     */
    public void getUserInfo() {
        if (strCallBack == null) {
            strCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    final JSONObject object = JSON.parseObject(response.body());
                    // When onResult returns true, the server message is toasted and the layout and
                    // fields stay as they were.
                    if (onResult(object, false)) {
                        String message = object.getString("message");
                        ToastUtil.shortshow(context, message);
                    } else {
                        // Taken before the emptiness check but used only in the non-empty branch.
                        // The check itself tests the string form of resultData.
                        JSONObject jsonObject = object.getJSONObject("resultData");

                        if (StringUtils.isEmpty(object.getString("resultData"))) {
                            // An empty resultData only switches to the no-group layout. No invite
                            // check or avatar load happens in this case.
                            ll_chat.setVisibility(View.VISIBLE);
                            ll_code.setVisibility(View.GONE);
                        } else {
                            groupFlag = jsonObject.getIntValue("groupFlag");
                            String iconPosition = jsonObject.getString("iconPosition");
                            userGroup = jsonObject.getString("userGroup");
                            // The mirror lets rl_invite skip createGroup once a group is known. An
                            // empty userGroup also empties appUserGroup, so the next invite click
                            // creates a group.
                            appUserGroup = userGroup;
                            if (!StringUtils.isEmpty(userGroup)) {
                                ll_chat.setVisibility(View.GONE);
                                ll_code.setVisibility(View.VISIBLE);
                                // Rebuilt on every such response so that the tv_dissolve label
                                // matches the groupFlag just read.
                                initFamilyPopupWindow();
                                Glide.with(context).load(iconPosition).placeholder(R.mipmap.iv_avatar)
                                        .error(R.mipmap.iv_avatar).into(image_avatar_2);
                                getUserData();//获取家庭成员列表
                            } else {
                                ll_chat.setVisibility(View.VISIBLE);
                                ll_code.setVisibility(View.GONE);
                                // Each no-group response creates a fresh code popup and then
                                // checks for pending invites.
                                initPopupWindow();
                                getUserInviteData();
                                Glide.with(context).load(iconPosition).placeholder(R.mipmap.iv_avatar)
                                        .error(R.mipmap.iv_avatar).into(image_avatar);
                            }
                        }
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
        // Pattern shared by every request here: add the common OkGo parameters, build a JSON body,
        // and POST it with the fragment as tag. OkGo can cancel requests by that tag as a group.
        OkGoUtil.addCommonParams();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Authorization", UserManager.getInstance().getToken());
        String url = "http://server.example:8090/phoneUserController/getUserInfo";
        String json = jsonObject.toJSONString();
        PostRequest<String> postRequest = OkGo.<String>post(url).tag(this);
        postRequest.upJson(json).execute(strCallBack);
    }

    /**
     * Asks whether someone has invited this user. Only the first invite in the returned array is
     * used. An empty array leaves the join dialog hidden.
     */
    public void getUserInviteData() {
        if (inviteCallBack == null) {
            inviteCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    final JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object, false)) {
                        String message = object.getString("message");
                        ToastUtil.shortshow(context, message);
                    } else {
                        JSONArray jsonArray = object.getJSONArray("resultData");
                        if (!ListUtil.isEmpty(jsonArray)) {
                            List<InviteInfo> inviteInfos = JSON.parseArray(jsonArray.toString(), InviteInfo.class);
                            name = inviteInfos.get(0).getName();
                            // An existing userGroup wins over the invite's group. The invite's
                            // group fills it only when user info gave none.
                            if (StringUtils.isEmpty(userGroup)) {
                                userGroup = inviteInfos.get(0).getUserGroup();
                            }
                            ((TextView) joinDialog.findViewById(R.id.tv_title)).setText(name + " 邀请您加入家庭");
                            joinDialog.show();
                        }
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
        OkGoUtil.addCommonParams();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Authorization", UserManager.getInstance().getToken());
        String url = "http://server.example:8090/phoneUserController/getUserInvite";
        String json = jsonObject.toJSONString();
        PostRequest<String> postRequest = OkGo.<String>post(url).tag(this);
        postRequest.upJson(json).execute(inviteCallBack);
    }

    /**
     * 弹出加入家人 弹窗
     */
    void initJoinDialog() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_login:
                        String comment = et_comment.getText().toString();
                        // A blank remark keeps the dialog open and only toasts. Otherwise the join
                        // request sends the remark together with the current userGroup.
                        if (joinDialog != null && !StringUtils.isEmpty(comment)) {
                            joinDialog.dismiss();
                            upGroupData(comment, userGroup);
                        } else {
                            ToastUtil.shortshow(context, "请你填写备注名!");
                        }
                        break;
                    case R.id.iv_dispose:
                        if (joinDialog != null) {
                            joinDialog.dismiss();
                            getRejectInviteData();
                        }
                        break;
                }
            }
        };
        View joinView = getLayoutInflater().inflate(R.layout.join_dialong, null);
        TextView tv_title = joinView.findViewById(R.id.tv_title);
        tv_title.setText(name + " 邀请您加入家庭");
        et_comment = joinView.findViewById(R.id.et_comment);
        ImageView iv_dispose = joinView.findViewById(R.id.iv_dispose);
        iv_dispose.setOnClickListener(onClickListener);
        TextView tv_login = joinView.findViewById(R.id.tv_login);
        tv_login.setOnClickListener(onClickListener);
        // Width is 90% of the screen: on a 1080-pixel-wide screen, 1080 × 0.90 = 972.0, cast to
        // 972.
        joinDialog = new Dialog(context, R.style.dialog_transparent_close_false);
        joinDialog.setContentView(joinView);
        WindowManager.LayoutParams lps = joinDialog.getWindow().getAttributes();
        lps.gravity = Gravity.CENTER;
        int width = (int) (ScreenUtils.getScreenWidth() * 0.90);
        lps.width = width;
        lps.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        joinDialog.getWindow().setAttributes(lps);
    }

    /**
     * Joins groupId under the given remark. Success only toasts; the layout switches at the next
     * getUserInfo, for example on the next resume.
     */
    public void upGroupData(final String comment, final String groupId) {
        if (groupCallBack == null) {
            groupCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    final JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object, false)) {
                        String message = object.getString("message");
                        ToastUtil.shortshow(context, message);
                    } else {
                        ToastUtil.shortshow(context, "加入成功!");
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
        OkGoUtil.addCommonParams();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("comment", comment);
        jsonObject.put("groupId", groupId);
        String url = "http://server.example:8090/phoneUserController/joinUserGroup";
        String json = jsonObject.toJSONString();
        PostRequest<String> postRequest = OkGo.<String>post(url).tag(this);
        postRequest.upJson(json).execute(groupCallBack);
    }

    /**
     * Declines the pending invite, sending only the token. Success only toasts and changes no
     * field.
     */
    public void getRejectInviteData() {
        if (rejectCallBack == null) {
            rejectCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    final JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object, false)) {
                        String message = object.getString("message");
                        ToastUtil.shortshow(context, message);
                    } else {
                        ToastUtil.shortshow(context, "您已经拒绝加入该家庭组!");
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
        OkGoUtil.addCommonParams();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Authorization", UserManager.getInstance().getToken());
        String url = "http://server.example:8090/phoneUserController/userRejectInvite";
        String json = jsonObject.toJSONString();
        PostRequest<String> postRequest = OkGo.<String>post(url).tag(this);
        postRequest.upJson(json).execute(rejectCallBack);
    }

    /**
     * 弹出跳转到我的二维码页面的 弹窗
     */
    private void initPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.audit_dialog, null);
        // The 200 × 280 size given here is replaced by WRAP_CONTENT a few lines down.
        codePopWindow = new PopupWindow(contentView, 200, 280);
        // 触摸弹窗内容时关闭弹窗并跳转
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //判断是否存在
                if (codePopWindow != null && codePopWindow.isShowing()) {
                    codePopWindow.dismiss();
                    startActivity(MyCodeActivity.class);
                }
                return false;
            }
        });
        // 设置弹出窗体的宽高
        codePopWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        codePopWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置是否允许在外点击消失
        codePopWindow.setOutsideTouchable(true);
        // An empty background drawable goes with setOutsideTouchable so that taps outside dismiss
        // the popup on platform versions that need a background for this.
        codePopWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置此参数获得焦点，否则无法点击
        codePopWindow.setFocusable(true);
    }

    /**
     * 弹出解散或者修改  弹窗
     */
    private void initFamilyPopupWindow() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_dialog, null);
        familyPopWindow = new PopupWindow(contentView, 200, 280);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_dissolve:
                        familyPopWindow.dismiss();
                        customQuitDialog.show();
                        break;
                    case R.id.tv_amend:
                        familyPopWindow.dismiss();
                        startActivity(MyCodeActivity.class);
                        break;
                }
            }
        };
        tv_amend = contentView.findViewById(R.id.tv_amend);
        tv_amend.setOnClickListener(onClickListener);
        tv_dissolve = contentView.findViewById(R.id.tv_dissolve);
        // groupFlag 1 labels the entry as dissolving the family and 2 as leaving it. Any other
        // value keeps the label from the layout. Both labels open the same confirmation dialog.
        switch (groupFlag) {
            case 1:
                tv_dissolve.setText("解散家庭");
                break;
            case 2:
                tv_dissolve.setText("退出家庭");
                break;
        }
        tv_dissolve.setOnClickListener(onClickListener);
        // 设置弹出窗体的宽高
        familyPopWindow.setWidth(LinearLayout.LayoutParams.WRAP_CONTENT);
        familyPopWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置是否允许在外点击消失
        familyPopWindow.setOutsideTouchable(true);
        familyPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置此参数获得焦点，否则无法点击
        familyPopWindow.setFocusable(true);
    }

    /**
     * 弹出退出或者解散家庭 弹窗
     */
    private void quitDialog() {
        View quitView = getLayoutInflater().inflate(R.layout.quit_dialog, null);
        tv_affirm = quitView.findViewById(R.id.tv_affirm);
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customQuitDialog.dismiss();
                upQuitData();
            }
        });
        tv_dispose = quitView.findViewById(R.id.tv_dispose);
        tv_dispose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                customQuitDialog.dismiss();
            }
        });
        customQuitDialog = new Dialog(context, R.style.dialog_transparent);
        customQuitDialog.setContentView(quitView);
        WindowManager.LayoutParams lps = customQuitDialog.getWindow().getAttributes();
        lps.gravity = Gravity.BOTTOM;
        //底部的弹出效果
        int width = ScreenUtils.getScreenWidth();
        lps.width = width;
        lps.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        customQuitDialog.getWindow().setAttributes(lps);


    }

    /**
     * Invite dialog with a remark field and two send paths. A close icon dismisses it without
     * sending.
     */
    public void inviteDialog() {
        View.OnClickListener invite = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read before the switch, so all three buttons see the current text. Both send
                // paths refuse a blank remark and keep the dialog open.
                remark = et_remark.getText().toString();
                switch (view.getId()) {
                    case R.id.iv_dispose:
                        customDialog.dismiss();
                        break;
                    case R.id.tv_wechat:
                        if (!StringUtils.isEmpty(remark)) {
                            customDialog.dismiss();
                            // Share path: getCreateData requests a link token using this remark.
                            getCreateData();
                        } else {
                            ToastUtil.shortshow(context, "请您填写备注名!");
                        }
                        break;
                    case R.id.tv_scan:
                        if (!StringUtils.isEmpty(remark)) {
                            // Scan path: the remark stays in et_remark, which getTokenData reads
                            // when it sends the scanned phone number.
                            customDialog.dismiss();
                            ((MainActivity) getActivity()).startZxing(3);
                        } else {
                            ToastUtil.shortshow(context, "请您填写备注名!");
                        }
                        break;
                }
            }
        };
        customDialogView = getLayoutInflater().inflate(R.layout.invite_dialog, null);
        et_remark = customDialogView.findViewById(R.id.et_remark);
        tv_scan = customDialogView.findViewById(R.id.tv_scan);
        tv_wechat = customDialogView.findViewById(R.id.tv_wechat);
        iv_dispose = customDialogView.findViewById(R.id.iv_dispose);
        tv_scan.setOnClickListener(invite);
        tv_wechat.setOnClickListener(invite);
        iv_dispose.setOnClickListener(invite);
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(customDialogView);
        WindowManager.LayoutParams lps = customDialog.getWindow().getAttributes();
        lps.gravity = Gravity.CENTER;
        int width = (int) (ScreenUtils.getScreenWidth() * 0.90);
        // 调整大小
        lps.width = width;
        // 自适应
        lps.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        customDialog.getWindow().setAttributes(lps);
    }

    /**
     * Member strip laid out as a five-column grid.
     */
    private void init() {
        initRecyclerViewWithGrid(rv, 5);
        familyMemberAdapter = new FamilyMemberAdapter(context);
        familyMemberAdapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                FamilyMemberInfo familyMemberInfo = familyMemberAdapter.getItem(position);
                String iconPosition = familyMemberInfo.getIconPosition();
                // An item with an empty iconPosition opens the invite dialog instead of selecting
                // a member.
                if (StringUtils.isEmpty(iconPosition)) {
                    customDialog.show();
                } else {
                    // Selecting a member restarts paging at 1 for that userId and moves the
                    // adapter's highlight to the tapped position.
                    userId = familyMemberInfo.getUserId();
                    pageNo = 1;
                    getRecordData();//获取预警数据
                    familyMemberAdapter.setClickPosition(position);
                    familyMemberAdapter.notifyDataSetChanged();
                }
            }
        });
        rv.setAdapter(familyMemberAdapter);

    }

    /**
     * Requests a new group for a user who has none and stores the returned userGroup in
     * appUserGroup. That value is only used to skip this call on later invite clicks.
     */
    private void createGroup() {
        if (createGroupCallBack == null) {
            createGroupCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    final JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object, false)) {
                        String message = object.getString("message");
                        ToastUtil.shortshow(context, message);
                    } else {
                        JSONObject jsonObject = object.getJSONObject("resultData");
                        appUserGroup = jsonObject.getString("userGroup");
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
        //  创建组， 给第一次邀请家人时候使用
        OkGoUtil.addCommonParams();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Authorization", UserManager.getInstance().getToken());
        String url = "http://server.example:8090/phoneUserController/createGroup";
        String json = jsonObject.toJSONString();
        PostRequest<String> postRequest = OkGo.<String>post(url).tag(this);
        postRequest.upJson(json).execute(createGroupCallBack);

    }


    /**
     * Invites the user with the given phone, sent as username, using the remark currently in
     * et_remark and the token. A success clears the remark field.
     */
    public void getTokenData(String phone) {
        if (tokenCallBack == null) {
            tokenCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    final JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object, false)) {
                        String message = object.getString("message");
                        ToastUtil.shortshow(context, message);
                    } else {
                        et_remark.setText(null);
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
        OkGoUtil.addCommonParams();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("comment", et_remark.getText().toString());
        jsonObject.put("token", UserManager.getInstance().getToken());
        jsonObject.put("username", phone);
        String url = "http://server.example:8090/phoneUserController/invitationUser";
        String json = jsonObject.toJSONString();
        PostRequest<String> postRequest = OkGo.<String>post(url).tag(this);
        postRequest.upJson(json).execute(tokenCallBack);
    }

    /**
     * Loads the group's members, picks the member whose records are shown, and then fetches page 1
     * of that member's records.
     */
    public void getUserData() {
        if (userCallBack == null) {
            userCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    final JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object, false)) {
                        String message = object.getString("message");
                        ToastUtil.shortshow(context, message);
                    } else {
                        JSONArray jsonArray = object.getJSONArray("resultData");
                        final List<FamilyMemberInfo> familyMemberInfos = JSON.parseArray(jsonArray.toString(), FamilyMemberInfo.class);

                        // An empty member list returns early, so the adapter keeps its previous
                        // items and no record request follows.
                        if (ListUtil.isEmpty(familyMemberInfos)) {
                            return;
                        }
                        // A non-zero userId is kept, so the member chosen before a reload stays
                        // selected. Only the first load defaults to the first member in the list.
                        if (userId == 0) {
                            userId = familyMemberInfos.get(0).getUserId();
                        }
                        familyMemberAdapter.clear();
                        // For groupFlag 2 the adapter's removeJiaHao runs after clear and before
                        // the new members are added.
                        if (groupFlag == 2) {
                            familyMemberAdapter.removeJiaHao();
                            familyMemberAdapter.notifyDataSetChanged();
                        }
                        familyMemberAdapter.addDataList(familyMemberInfos);
                        familyMemberAdapter.notifyDataSetChanged();
                        pageNo = 1;
                        getRecordData();//获取预警数据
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
        OkGoUtil.addCommonParams();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Authorization", UserManager.getInstance().getToken());
        String url = "http://server.example:8090/phoneUserController/getUserGroup";
        String json = jsonObject.toJSONString();
        PostRequest<String> postRequest = OkGo.<String>post(url).tag(this);
        postRequest.upJson(json).execute(userCallBack);
    }


    /**
     * 退出家庭组|解散家庭组
     */
    public void upQuitData() {
        if (quitCallBack == null) {
            quitCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    final JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object, false)) {
                        String message = object.getString("message");
                        ToastUtil.shortshow(context, message);
                    } else {
                        ToastUtil.shortshow(context, "已退出当前家庭组");
                        // Clearing appUserGroup and re-fetching user info switches the screen back
                        // to the no-group layout once the server reports no group.
                        appUserGroup = "";
                        getUserInfo();//获取用户信息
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
        OkGoUtil.addCommonParams();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("Authorization", UserManager.getInstance().getToken());
        String url = "http://server.example:8090/phoneUserController/quitUserGroup";
        String json = jsonObject.toJSONString();
        PostRequest<String> postRequest = OkGo.<String>post(url).tag(this);
        postRequest.upJson(json).execute(quitCallBack);
    }

    /**
     * Records list: pull refresh reloads page 1 and load more asks for the next page, both through
     * getRecordData.
     */
    private void initRecord() {
        initRecyclerView(xrv);
        recordAdapter = new RecordAdapter(context);
        xrv.setAdapter(recordAdapter);
        XRecyclerView.LoadingListener listener = new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getRecordData();//获取预警数据
            }

            @Override
            public void onLoadMore() {
                // pageNo is raised before the request and stays raised even when that page comes
                // back empty.
                pageNo++;
                getRecordData();//获取预警数据
            }
        };
        xrv.setLoadingListener(listener);
    }

    /**
     * Fetches one page of records for userId. Page 1 also fills the summary text and the ten-dot
     * strip.
     */
    private void getRecordData() {
        if (listCallBack == null) {
            listCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    // Called first so the list's refresh or load-more indicator ends whatever the
                    // response contains. onError does the same.
                    xrv.autoComplete(pageNo);
                    final JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object, false)) {
                        String message = object.getString("message");
                        ToastUtil.shortshow(context, message);
                    } else {
                        JSONArray jsonArray = object.getJSONObject("resultData").getJSONArray("list");
                        if (ListUtil.isEmpty(jsonArray)) {
                            // An empty page 1 hides the history block, shows tv_hint_2 and clears
                            // the old records. An empty later page returns with the list
                            // unchanged.
                            if (pageNo == 1) {
                                tv_hint_2.setVisibility(View.VISIBLE);
                                ll_history.setVisibility(View.GONE);
                                recordAdapter.clear();
                                recordAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        List<RecordInfo> recordInfos = JSON.parseArray(jsonArray.toString(), RecordInfo.class);
                        tv_hint_2.setVisibility(View.GONE);
                        ll_history.setVisibility(View.VISIBLE);
                        // The summary and dots are of the latest ten: the first page.
                        if (pageNo == 1) {
                            // The count in the summary is capped at 10: 7 records give 7, and a
                            // full page of 20 gives 10.
                            int size = recordInfos.size();
                            if (size >= 10) {
                                size = 10;
                            }
                            String simpleHint = "最近" + size + "次温度监测中，体温正常。";
                            String emergencyHint = "最近" + size + "次温度监测中，有发烧情况。";
                            // isFaShao looks at the same first ten records that the summary
                            // counts.
                            String hintText = isFaShao(recordInfos) ? emergencyHint : simpleHint;
                            tv_hint.setText(hintText);

                            // Only the first ten records go to the horizontal strip, and it is
                            // replaced on each page-1 response.
                            List<RecordInfo> comments = new ArrayList<>();
                            for (int i = 0; i < recordInfos.size(); i++) {
                                if (i < 10) {
                                    comments.add(recordInfos.get(i));
                                }
                            }
                            recordCommentAdapter.clear();
                            recordCommentAdapter.addDataList(comments);
                            recordCommentAdapter.notifyDataSetChanged();
                        }

                        if (ListUtil.isEmpty(recordInfos)) {
                            if (pageNo > 1) {
                                ToastUtil.shortshow(context, R.string.tip_nothing);
                            }
                            xrv.autoComplete(pageNo);
                            recordAdapter.notifyDataSetChanged();//获取预警数据 刷新列表
                            return;
                        }
                        // Page 1 replaces the list's contents, and later pages append to it.
                        if (pageNo == 1) {
                            recordAdapter.clear();
                        }
                        recordAdapter.addDataList(recordInfos);
                        recordAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    xrv.autoComplete(pageNo);
                    LogUtil.e("response=" + response + "=Exception=" + response.message());
                    ToastUtil.shortshow(context, R.string.net_fail);
                }
            };
        }

        // The body carries userId, the page size in offset and the page number in rows. pageNo is
        // read here when the request is built.
        OkGoUtil.addCommonParams();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("machineNumber", "");
        jsonObject.put("offset", pageSize);
        jsonObject.put("rows", pageNo);
        jsonObject.put("userId", userId);
        String url = "http://server.example:8090/phoneUserController/getUserRecordList";
        String json = jsonObject.toJSONString();
        PostRequest<String> postRequest = OkGo.<String>post(url).tag(this);
        postRequest.upJson(json).execute(listCallBack);

    }

    /**
     * Returns true when any of the first ten records reports isExceedMax. Records after the tenth
     * are skipped: with 12 records where only the 11th exceeds, the result is false.
     */
    private boolean isFaShao(List<RecordInfo> recordInfos) {
        boolean excess = false;
        for (int i = 0; i < recordInfos.size(); i++) {
            if (i < 10) {
                boolean exceedMax = recordInfos.get(i).isExceedMax();
                if (exceedMax) {
                    excess = true;
                }
            }
        }
        return excess;
    }

    /**
     * Horizontal strip for the ten latest records, filled only by page-1 record responses.
     */
    private void initCommentRecord() {
        initRecyclerView(rv_2, RecyclerView.HORIZONTAL);
        recordCommentAdapter = new RecordCommentAdapter(context);
        rv_2.setAdapter(recordCommentAdapter);
    }

    /**
     * Requests a link token for the remark in et_remark. On success it shares a download link
     * containing the username and that token through ShareUtils with CustomUMShareListener, then
     * clears the remark.
     */
    public void getCreateData() {

        if (createUrlCallBack == null) {
            createUrlCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    final JSONObject object = JSON.parseObject(response.body());
                    if (onResult(object, false)) {
                        String message = object.getString("message");
                        ToastUtil.shortshow(context, message);
                    } else {
                        JSONObject jsonObject = object.getJSONObject("resultData");
                        String urlToken = jsonObject.getString("urlToken");
                        // An empty token shares nothing and keeps the remark text, so the user can
                        // retry from the invite dialog.
                        if (!StringUtils.isEmpty(urlToken)) {
                            String content = "http://server.example:8003/downApp?name=" + UserManager.getInstance().getUsername() + "&token=" + urlToken;//跳转到自己下载app的页面
                            ShareUtils.share(getActivity(), content, "邀请加入", "您的亲友邀请你加入家庭组", new CustomUMShareListener(getActivity()));
                            et_remark.setText(null);
                        } else {
                            ToastUtil.shortshow(context, "链接令牌获取失败");
                        }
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
        OkGoUtil.addCommonParams();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("comment", et_remark.getText().toString());//备注名称
        jsonObject.put("token", UserManager.getInstance().getToken());
        String url = "http://server.example:8090/phoneUserController/createUserUlr";
        String json = jsonObject.toJSONString();
        PostRequest<String> postRequest = OkGo.<String>post(url).tag(this);
        postRequest.upJson(json).execute(createUrlCallBack);
    }

}
