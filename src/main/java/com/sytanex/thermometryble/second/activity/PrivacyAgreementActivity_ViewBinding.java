/*
 * Finds the required webView under the given root, or under the window's decor view when none is
 * passed, and stores it in the target. unbind nulls it and throws on a second call.
 */
package com.sytanex.thermometryble.second.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.view.ProgressWebView;

public class PrivacyAgreementActivity_ViewBinding implements Unbinder {
  private PrivacyAgreementActivity target;

  public PrivacyAgreementActivity_ViewBinding(PrivacyAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacyAgreementActivity_ViewBinding(PrivacyAgreementActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    PrivacyAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
