/*
 * Connects the views of a ThirdFragment layout to that fragment's fields and routes clicks on five
 * views to the fragment's single onClick method. The constructor looks each view up by id in the
 * given source view, casts it to the field's type and keeps a private reference to every clickable
 * view. unbind may run only once after construction: it nulls every bound field on the fragment,
 * detaches the five click listeners and throws if it is called again.
 */
package com.sytanex.thermometryble.third.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sytanex.thermometryble.R;

public class ThirdFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets this to null, which is how a second unbind call is detected.
   */
  private ThirdFragment target;

  /**
   * These fields keep each clickable view so unbind can remove its listener later; the views
   * themselves still belong to the layout.
   */
  private View imageAvatarClick;
  private View imaIconClick;
  private View imageAvatar2Click;
  private View imageIcon2Click;
  private View rlInviteClick;

  public ThirdFragment_ViewBinding(final ThirdFragment target, View source) {
    this.target = target;

    target.ll_chat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'll_chat'", LinearLayout.class);
    View view;
    // The description string only appears in the exception raised when the id is missing from the
    // layout; image_avatar is both a field and a click source, so it is looked up once and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.image_avatar, "field 'image_avatar' and method 'onClick'");
    target.image_avatar = Utils.castView(view, R.id.image_avatar, "field 'image_avatar'", ImageView.class);
    imageAvatarClick = view;
    // The debouncing listener collapses rapid repeated clicks, then hands the view to the
    // fragment's shared onClick, which must tell the five sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ima_icon, "field 'ima_icon' and method 'onClick'");
    target.ima_icon = Utils.castView(view, R.id.ima_icon, "field 'ima_icon'", ImageView.class);
    imaIconClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ll_code = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'll_code'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_avatar_2, "field 'image_avatar_2' and method 'onClick'");
    target.image_avatar_2 = Utils.castView(view, R.id.image_avatar_2, "field 'image_avatar_2'", ImageView.class);
    imageAvatar2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_icon_2, "field 'image_icon_2' and method 'onClick'");
    target.image_icon_2 = Utils.castView(view, R.id.image_icon_2, "field 'image_icon_2'", ImageView.class);
    imageIcon2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Plain field bindings have no listener, so unbind only has to null them.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_hint_2 = Utils.findRequiredViewAsType(source, R.id.tv_hint_2, "field 'tv_hint_2'", TextView.class);
    target.ll_history = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'll_history'", LinearLayout.class);
    target.rv_2 = Utils.findRequiredViewAsType(source, R.id.rv_2, "field 'rv_2'", RecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    // rl_invite has no field on the fragment; only its click listener is bound, so unbind clears
    // the listener but has no field to null for it.
    view = Utils.findRequiredView(source, R.id.rl_invite, "method 'onClick'");
    rlInviteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ThirdFragment target = this.target;
    // target is cleared before anything else, so a repeated unbind fails here instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_chat = null;
    target.image_avatar = null;
    target.ima_icon = null;
    target.ll_code = null;
    target.image_avatar_2 = null;
    target.image_icon_2 = null;
    target.rv = null;
    target.xrv = null;
    target.tv_hint_2 = null;
    target.ll_history = null;
    target.rv_2 = null;
    target.tv_hint = null;

    // Removing the listeners stops the views from referencing the fragment through the anonymous
    // listener classes after unbinding.
    imageAvatarClick.setOnClickListener(null);
    imageAvatarClick = null;
    imaIconClick.setOnClickListener(null);
    imaIconClick = null;
    imageAvatar2Click.setOnClickListener(null);
    imageAvatar2Click = null;
    imageIcon2Click.setOnClickListener(null);
    imageIcon2Click = null;
    rlInviteClick.setOnClickListener(null);
    rlInviteClick = null;
  }
}
