/*
 * Holds typed references to the five child views of R.layout.join_dialong and to its
 * RelativeLayout root. Both inflate overloads end in bind, which looks up each child once by id
 * and fails fast if any is absent, so a returned object always has every field set.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytanex.thermometryble.R;

public final class JoinDialongBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView ivDispose;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  private JoinDialongBinding(@NonNull RelativeLayout rootView, @NonNull EditText etComment,
      @NonNull ImageView imageIcon, @NonNull ImageView ivDispose, @NonNull TextView tvLogin,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.imageIcon = imageIcon;
    this.ivDispose = ivDispose;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinDialongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinDialongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that LayoutInflater can give the root
    // layout params that fit the parent, while the add itself is left to the check below.
    View root = inflater.inflate(R.layout.join_dialong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinDialongBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view: if
    // et_comment is found but image_icon is not, the message names image_icon and the later ids
    // are not searched.
    missingId: {
      id = R.id.et_comment;
      EditText etComment = rootView.findViewById(id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.iv_dispose;
      ImageView ivDispose = rootView.findViewById(id);
      if (ivDispose == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type throws ClassCastException here
      // instead of the missing-id error.
      return new JoinDialongBinding((RelativeLayout) rootView, etComment, imageIcon, ivDispose,
          tvLogin, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
