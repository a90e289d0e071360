/*
 * Connects SecondFragment's fields to views found in its root view and routes clicks on the avatar
 * to the fragment's onClick. The constructor looks up each required view by id, failing on a
 * missing or mistyped one, and keeps the avatar view so unbind can detach its listener. unbind
 * clears the fields and the listener, and a second call throws IllegalStateException.
 */
package com.sytanex.thermometryble.second.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sytanex.thermometryble.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class SecondFragment_ViewBinding implements Unbinder {
  private SecondFragment target;

  /**
   * Held only so unbind can remove the click listener set on it.
   */
  private View viewImageIcon;

  public SecondFragment_ViewBinding(final SecondFragment target, View source) {
    this.target = target;

    View view;
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rl_hint = Utils.findRequiredViewAsType(source, R.id.rl_hint, "field 'rl_hint'", RelativeLayout.class);
    target.ll_about = Utils.findRequiredViewAsType(source, R.id.ll_about, "field 'll_about'", LinearLayout.class);
    target.et_auth_code = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'et_auth_code'", EditText.class);
    // The avatar is looked up untyped first because the same view needs both the typed field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.image_icon, "field 'image_icon' and method 'onClick'");
    target.image_icon = Utils.castView(view, R.id.image_icon, "field 'image_icon'", CircleImageView.class);
    viewImageIcon = view;
    // DebouncingOnClickListener is ButterKnife's listener that drops clicks arriving too soon
    // after a previous one, so a burst of rapid taps reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
    target.srl = null;
    target.rl_hint = null;
    target.ll_about = null;
    target.et_auth_code = null;
    target.image_icon = null;

    viewImageIcon.setOnClickListener(null);
    viewImageIcon = null;
  }
}
