/*
 * Links EditDataActivity's fields to the views in its layout and sends clicks on the gender row,
 * the return button and the avatar row to its single onClick. The constructor looks up each view,
 * assigns the fields and installs debouncing click listeners. unbind reverses this: it nulls the
 * fields and detaches the listeners, and it may run only once.
 */
package com.sytanex.thermometryble.home.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditDataActivity_ViewBinding implements Unbinder {
  private EditDataActivity target;

  private View viewLlGender;

  private View viewTvReturn;

  private View viewLlAvatar;

  public EditDataActivity_ViewBinding(EditDataActivity target) {
    // With no root given, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditDataActivity_ViewBinding(final EditDataActivity target, View source) {
    this.target = target;

    View view;
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", CircleImageView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tv_nickname'", EditText.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    // The gender row is both a field and a click target, so it is found once, cast for the field
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.ll_gender, "field 'll_gender' and method 'onClick'");
    target.ll_gender = Utils.castView(view, R.id.ll_gender, "field 'll_gender'", LinearLayout.class);
    viewLlGender = view;
    // ButterKnife's debouncing listener drops a click that arrives immediately after another, so a
    // fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_site = Utils.findRequiredViewAsType(source, R.id.et_site, "field 'et_site'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_return, "method 'onClick'");
    viewTvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onClick'");
    viewLlAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditDataActivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.tv_nickname = null;
    target.tv_gender = null;
    target.ll_gender = null;
    target.et_site = null;

    // The listeners are removed so the views no longer reference the activity.
    viewLlGender.setOnClickListener(null);
    viewLlGender = null;
    viewTvReturn.setOnClickListener(null);
    viewTvReturn = null;
    viewLlAvatar.setOnClickListener(null);
    viewLlAvatar = null;
  }
}
