/*
 * Binds CertifyActivity's name and ID fields and sends taps on the back button and the submit
 * button to target.onClick; unbind clears the fields and listeners and may be called only once.
 */
package com.sytanex.thermometryble.second.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

public class CertifyActivity_ViewBinding implements Unbinder {
  private CertifyActivity target;

  private View viewReturn;

  private View viewLogin;

  @UiThread
  public CertifyActivity_ViewBinding(CertifyActivity target) {
    // The decor view is searched, so the ids can lie anywhere in the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertifyActivity_ViewBinding(final CertifyActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when the id is missing or its view is not an EditText.
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_id_card = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'et_id_card'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    viewLogin = view;
    // Debounced, so a quick double tap on submit reaches onClick once; the activity's isUpload
    // flag covers taps that come later.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CertifyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_name = null;
    target.et_id_card = null;

    // Clearing the listeners lets the views stop referencing the activity.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
