/*
 * Gives typed access to the fragment_second layout. Under a LinearLayout root it binds an
 * EditText, a CircleImageView, a LinearLayout, a RelativeLayout, a SmartRefreshLayout and a list
 * view stored as xrv. Both inflate overloads inflate the layout detached, optionally add it to the
 * parent and then call bind. bind looks the six views up in field order and, at the first one not
 * found, throws a NullPointerException carrying that ID's resource name, so every field of a built
 * instance is non-null.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sytanex.thermometryble.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final CircleImageView imageIcon;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final RelativeLayout rlHint;

  /**
   * A SmartRefreshLayout from the com.scwang library; this class only holds the reference and sets
   * no refresh listener.
   */
  @NonNull
  public final SmartRefreshLayout srl;

  /**
   * Declared as the AndroidX RecyclerView even though it uses the xrv ID and name that other
   * bindings type as XRecyclerView; a cast to XRecyclerView succeeds only if the layout actually
   * declares one.
   */
  @NonNull
  public final RecyclerView xrv;

  private FragmentSecondBinding(@NonNull LinearLayout rootView, @NonNull EditText etAuthCode,
      @NonNull CircleImageView imageIcon, @NonNull LinearLayout llAbout,
      @NonNull RelativeLayout rlHint, @NonNull SmartRefreshLayout srl, @NonNull RecyclerView xrv) {
    this.rootView = rootView;
    this.etAuthCode = etAuthCode;
    this.imageIcon = imageIcon;
    this.llAbout = llAbout;
    this.rlHint = rlHint;
    this.srl = srl;
    this.xrv = xrv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      EditText etAuthCode = rootView.findViewById(R.id.et_auth_code);
      if (etAuthCode == null) {
        id = R.id.et_auth_code;
        break missingId;
      }
      CircleImageView imageIcon = rootView.findViewById(R.id.image_icon);
      if (imageIcon == null) {
        id = R.id.image_icon;
        break missingId;
      }
      LinearLayout llAbout = rootView.findViewById(R.id.ll_about);
      if (llAbout == null) {
        id = R.id.ll_about;
        break missingId;
      }
      RelativeLayout rlHint = rootView.findViewById(R.id.rl_hint);
      if (rlHint == null) {
        id = R.id.rl_hint;
        break missingId;
      }
      SmartRefreshLayout srl = rootView.findViewById(R.id.srl);
      if (srl == null) {
        id = R.id.srl;
        break missingId;
      }
      // The variable type drives findViewById's generic cast, so any RecyclerView subclass under
      // this ID is accepted.
      RecyclerView xrv = rootView.findViewById(R.id.xrv);
      if (xrv == null) {
        id = R.id.xrv;
        break missingId;
      }
      return new FragmentSecondBinding((LinearLayout) rootView, etAuthCode, imageIcon, llAbout,
          rlHint, srl, xrv);
    }
    // Example: with srl and xrv both absent, the break at srl sends control here and the message
    // names srl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
