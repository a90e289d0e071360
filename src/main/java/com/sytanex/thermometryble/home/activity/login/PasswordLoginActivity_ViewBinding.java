/*
 * Binds PasswordLoginActivity's eight view fields from a root view by resource id and attaches a
 * debouncing click listener to five views, each forwarding to the activity's onClick. The
 * one-argument constructor uses the window's decor view as the root. unbind nulls the fields,
 * detaches every listener and works only once.
 */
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

  /**
   * Each clickable view is kept here because tv_login and ll_register have no activity field, and
   * the other fields are cleared before the listeners are removed.
   */
  private View viewGetCode;

  private View viewNoteLogin;

  private View viewProgressLogin;

  private View viewLogin;

  private View viewRegister;

  public PasswordLoginActivity_ViewBinding(PasswordLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordLoginActivity_ViewBinding(final PasswordLoginActivity target, View source) {
    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_auth_code = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'et_auth_code'", EditText.class);
    // tv_get_code, tv_note_login and tv_progress_login each back a field and also receive clicks,
    // so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
    target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
    viewGetCode = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double
    // tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_about = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    target.image_icon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'image_icon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_note_login, "field 'tv_note_login' and method 'onClick'");
    target.tv_note_login = Utils.castView(view, R.id.tv_note_login, "field 'tv_note_login'", TextView.class);
    viewNoteLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_progress_login, "field 'tv_progress_login' and method 'onClick'");
    target.tv_progress_login = Utils.castView(view, R.id.tv_progress_login, "field 'tv_progress_login'", TextView.class);
    viewProgressLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // tv_login and ll_register are looked up only to receive clicks. Because the lookup is
    // required, a missing id still fails the binding.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_register, "method 'onClick'");
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordLoginActivity target = this.target;
    // Calling unbind a second time throws instead of clearing twice.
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

    // Listeners are removed through the stored views because the activity no longer holds
    // references to them.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewNoteLogin.setOnClickListener(null);
    viewNoteLogin = null;
    viewProgressLogin.setOnClickListener(null);
    viewProgressLogin = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;
  }
}
