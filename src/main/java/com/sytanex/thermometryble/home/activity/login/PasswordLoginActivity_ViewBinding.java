package com.sytanex.thermometryble.home.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

public class PasswordLoginActivity_ViewBinding implements Unbinder {
  private PasswordLoginActivity target;

  private View view7f080087;

  private View view7f0801fb;

  private View view7f0801dd;

  private View view7f0801de;

  private View view7f08009f;

  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_auth_code = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'et_auth_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    view7f080087 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_about = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    target.image_icon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'image_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_note_login, "field 'tv_note_login' and method 'onClick'");
    target.tv_note_login = Utils.castView(view, R.id.tv_note_login, "field 'tv_note_login'", TextView.class);
    view7f0801fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_progress_login, "field 'tv_progress_login' and method 'onClick'");
    target.tv_progress_login = Utils.castView(view, R.id.tv_progress_login, "field 'tv_progress_login'", TextView.class);
    view7f0801dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    view7f0801de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register, "method 'onClick'");
    view7f08009f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.et_auth_code = null;
    target.tv_get_code = null;
    target.ll_about = null;
    target.image_icon = null;
    target.tv_note_login = null;
    target.et_password = null;
    target.tv_progress_login = null;

    view7f080087.setOnClickListener(null);
    view7f080087 = null;
    view7f0801fb.setOnClickListener(null);
    view7f0801fb = null;
    view7f0801dd.setOnClickListener(null);
    view7f0801dd = null;
    view7f0801de.setOnClickListener(null);
    view7f0801de = null;
    view7f08009f.setOnClickListener(null);
    view7f08009f = null;
  }
}
