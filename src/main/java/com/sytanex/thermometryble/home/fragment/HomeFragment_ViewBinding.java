/*
 * Generated ButterKnife binding for HomeFragment. The constructor looks up thirteen views into
 * fragment fields and attaches debounced click listeners to six views. All six listeners call the
 * same target.onClick, so that method must tell them apart by the clicked view. The clicked views
 * are also kept in this binding's own fields, so unbind can detach their listeners after nulling
 * the fragment's view fields.
 */
package com.sytanex.thermometryble.home.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sytanex.thermometryble.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Held so unbind can remove their listeners. rl_center, tv_open and image_un have no fragment
   * field, so these are the binding's only references to them.
   */
  private View avatarView;

  private View sunView;

  private View linkView;

  private View rlCenterView;

  private View openView;

  private View unView;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts the view in one step, and throws if the view is
    // missing or of another type.
    target.image_ble = Utils.findRequiredViewAsType(source, R.id.image_ble, "field 'image_ble'", ImageView.class);
    View view;
    // findRequiredView throws IllegalStateException naming this field and method if the layout
    // lacks image_avatar. castView then checks that the view is a CircleImageView.
    view = Utils.findRequiredView(source, R.id.image_avatar, "field 'image_avatar' and method 'onClick'");
    target.image_avatar = Utils.castView(view, R.id.image_avatar, "field 'image_avatar'", CircleImageView.class);
    avatarView = view;
    // The debouncing listener ignores further clicks until a re-enable runnable, posted on the
    // first click, has run on the main thread, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.image_dw = Utils.findRequiredViewAsType(source, R.id.image_dw, "field 'image_dw'", ImageView.class);
    target.rl_about = Utils.findRequiredViewAsType(source, R.id.rl_about, "field 'rl_about'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image_sun, "field 'image_sun' and method 'onClick'");
    target.image_sun = Utils.castView(view, R.id.image_sun, "field 'image_sun'", ImageView.class);
    sunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_link, "field 'image_link' and method 'onClick'");
    target.image_link = Utils.castView(view, R.id.image_link, "field 'image_link'", ImageView.class);
    linkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.ll_sc_view = Utils.findRequiredViewAsType(source, R.id.ll_sc_view, "field 'll_sc_view'", LinearLayout.class);
    target.tv_ble = Utils.findRequiredViewAsType(source, R.id.tv_ble, "field 'tv_ble'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.ll_chat = Utils.findRequiredViewAsType(source, R.id.ll_chat, "field 'll_chat'", RelativeLayout.class);
    target.ll_center = Utils.findRequiredViewAsType(source, R.id.ll_center, "field 'll_center'", LinearLayout.class);
    // rl_center, tv_open and image_un are bound for clicks only; the fragment gets no field for
    // them.
    view = Utils.findRequiredView(source, R.id.rl_center, "method 'onClick'");
    rlCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open, "method 'onClick'");
    openView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_un, "method 'onClick'");
    unView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_ble = null;
    target.image_avatar = null;
    target.image_dw = null;
    target.rl_about = null;
    target.image_sun = null;
    target.image_link = null;
    target.xrv = null;
    target.tv_hint = null;
    target.ll_sc_view = null;
    target.tv_ble = null;
    target.tv_location = null;
    target.ll_chat = null;
    target.ll_center = null;

    // Listeners are removed because each anonymous listener captures the fragment; leaving them
    // attached would keep the fragment reachable from its views.
    avatarView.setOnClickListener(null);
    avatarView = null;
    sunView.setOnClickListener(null);
    sunView = null;
    linkView.setOnClickListener(null);
    linkView = null;
    rlCenterView.setOnClickListener(null);
    rlCenterView = null;
    openView.setOnClickListener(null);
    openView = null;
    unView.setOnClickListener(null);
    unView = null;
  }
}
