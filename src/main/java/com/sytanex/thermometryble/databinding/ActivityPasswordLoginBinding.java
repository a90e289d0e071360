/*
 * Binds the activity_password_login layout, a LinearLayout root holding three EditText inputs, an
 * image, two LinearLayout rows and four TextViews, to typed public fields. inflate builds the tree
 * from R.layout.activity_password_login and passes the root to bind, which looks up the ten
 * children in a fixed order. The first lookup that returns null ends the search and becomes a
 * NullPointerException naming that id; otherwise the private constructor receives all of them.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytanex.thermometryble.R;

public final class ActivityPasswordLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is assigned once from a checked lookup, so none of them is null in a constructed
   * binding.
   */
  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvNoteLogin;

  @NonNull
  public final TextView tvProgressLogin;

  /**
   * Private, so bind is the only way to obtain an instance; it keeps the references as given.
   */
  private ActivityPasswordLoginBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAuthCode, @NonNull EditText etPassword, @NonNull EditText etPhone,
      @NonNull ImageView imageIcon, @NonNull LinearLayout llAbout, @NonNull LinearLayout llRegister,
      @NonNull TextView tvGetCode, @NonNull TextView tvLogin, @NonNull TextView tvNoteLogin,
      @NonNull TextView tvProgressLogin) {
    this.rootView = rootView;
    this.etAuthCode = etAuthCode;
    this.etPassword = etPassword;
    this.etPhone = etPhone;
    this.imageIcon = imageIcon;
    this.llAbout = llAbout;
    this.llRegister = llRegister;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvNoteLogin = tvNoteLogin;
    this.tvProgressLogin = tvProgressLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so the root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself; with attachToParent true
    // the root is added by addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_password_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Example: if et_auth_code and et_password are found but et_phone is not, id holds
    // R.id.et_phone at the break, the seven later views are never searched, and the message ends
    // in id/et_phone.
    missingId: {
      id = R.id.et_auth_code;
      EditText etAuthCode = rootView.findViewById(R.id.et_auth_code);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(R.id.et_password);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(R.id.image_icon);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = rootView.findViewById(R.id.ll_about);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = rootView.findViewById(R.id.ll_register);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(R.id.tv_get_code);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_note_login;
      TextView tvNoteLogin = rootView.findViewById(R.id.tv_note_login);
      if (tvNoteLogin == null) {
        break missingId;
      }

      id = R.id.tv_progress_login;
      TextView tvProgressLogin = rootView.findViewById(R.id.tv_progress_login);
      if (tvProgressLogin == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new ActivityPasswordLoginBinding((LinearLayout) rootView, etAuthCode, etPassword,
          etPhone, imageIcon, llAbout, llRegister, tvGetCode, tvLogin, tvNoteLogin,
          tvProgressLogin);
    }
    // getResourceName turns the stored integer id into a readable package:id/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
