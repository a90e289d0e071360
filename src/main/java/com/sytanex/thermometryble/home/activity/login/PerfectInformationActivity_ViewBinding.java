/*
 * Connects PerfectInformationActivity's annotated fields to views in its layout, and sends clicks
 * on the back image, the submit button and the gender label to its onClick. The one-argument
 * constructor searches the activity's decor view. The two-argument constructor looks up each id
 * under the given root and fails if a view is missing or has the wrong type. unbind clears the
 * fields and listeners, and it may run only once.
 */
package com.sytanex.thermometryble.home.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

public class PerfectInformationActivity_ViewBinding implements Unbinder {
  private PerfectInformationActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners.
   */
  private View tvGenderView;

  private View imageReturnView;

  private View tvLoginView;

  public PerfectInformationActivity_ViewBinding(PerfectInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PerfectInformationActivity_ViewBinding(final PerfectInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname, "field 'et_nickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_gender, "field 'tv_gender' and method 'onClick'");
    target.tv_gender = Utils.castView(view, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    tvGenderView = view;
    // The clicked view is passed on, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    target.et_site = Utils.findRequiredViewAsType(source, R.id.et_site, "field 'et_site'", EditText.class);
    target.tv_ang = Utils.findRequiredViewAsType(source, R.id.tv_ang, "field 'tv_ang'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return, "method 'onClick'");
    imageReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    PerfectInformationActivity target = this.target;
    // A second call finds target null and throws, so each binding can be undone only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_nickname = null;
    target.tv_gender = null;
    target.et_id_card = null;
    target.et_site = null;
    target.tv_ang = null;

    // Removing the listeners stops the views from holding a reference to the activity after
    // unbind.
    tvGenderView.setOnClickListener(null);
    tvGenderView = null;
    imageReturnView.setOnClickListener(null);
    imageReturnView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
