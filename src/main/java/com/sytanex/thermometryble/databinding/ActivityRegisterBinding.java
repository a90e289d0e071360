/*
 * Gives typed access to the views of the activity_register layout. inflate turns the layout into a
 * view tree. bind then looks up twelve child views by id under the root and hands them, with the
 * root, to the private constructor, so every public field is set once and is non-null afterwards.
 * Callers either inflate a new tree or bind an existing one, and getRoot returns the tree's top
 * LinearLayout. A layout that lacks any of the ids makes bind throw rather than return a partial
 * object.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytanex.thermometryble.R;

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is typed LinearLayout because bind casts
   * the inflated root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox ctCheck;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPassword2;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageLogin;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPrivate;

  @NonNull
  public final TextView tvProgressLogin;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull CheckBox ctCheck,
      @NonNull EditText etAuthCode, @NonNull EditText etPassword, @NonNull EditText etPassword2,
      @NonNull EditText etPhone, @NonNull ImageView imageIcon, @NonNull ImageView imageLogin,
      @NonNull RelativeLayout rlLogin, @NonNull TextView tvAgreement, @NonNull TextView tvGetCode,
      @NonNull TextView tvPrivate, @NonNull TextView tvProgressLogin) {
    this.rootView = rootView;
    this.ctCheck = ctCheck;
    this.etAuthCode = etAuthCode;
    this.etPassword = etPassword;
    this.etPassword2 = etPassword2;
    this.etPhone = etPhone;
    this.imageIcon = imageIcon;
    this.imageLogin = imageLogin;
    this.rlLogin = rlLogin;
    this.tvAgreement = tvAgreement;
    this.tvGetCode = tvGetCode;
    this.tvPrivate = tvPrivate;
    this.tvProgressLogin = tvProgressLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree is detached and its root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout's own root
    // rather than the parent, which is the view bind needs. The parent here only supplies layout
    // params, and attaching is the explicit addView below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block is left by break only when a lookup returns null. If all twelve views are
    // found, the return inside exits the method, so the code after the block runs only on failure.
    missingId: {
      id = R.id.ct_check;
      // findViewById searches rootView and its descendants. Lookups run in field order, so if both
      // et_phone and tv_private are absent, the exception names et_phone, the first one checked.
      CheckBox ctCheck = rootView.findViewById(id);
      if (ctCheck == null) {
        break missingId;
      }

      id = R.id.et_auth_code;
      EditText etAuthCode = rootView.findViewById(id);
      if (etAuthCode == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = rootView.findViewById(id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password2;
      EditText etPassword2 = rootView.findViewById(id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.image_login;
      ImageView imageLogin = rootView.findViewById(id);
      if (imageLogin == null) {
        break missingId;
      }

      id = R.id.rl_login;
      RelativeLayout rlLogin = rootView.findViewById(id);
      if (rlLogin == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_private;
      TextView tvPrivate = rootView.findViewById(id);
      if (tvPrivate == null) {
        break missingId;
      }

      id = R.id.tv_progress_login;
      TextView tvProgressLogin = rootView.findViewById(id);
      if (tvProgressLogin == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with ClassCastException even after all lookups succeeded.
      return new ActivityRegisterBinding((LinearLayout) rootView, ctCheck, etAuthCode, etPassword,
          etPassword2, etPhone, imageIcon, imageLogin, rlLogin, tvAgreement, tvGetCode, tvPrivate,
          tvProgressLogin);
    }
    // Turns the last recorded id into its full package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
