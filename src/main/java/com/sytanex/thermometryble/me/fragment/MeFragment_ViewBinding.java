/*
 * Binds MeFragment's webView field to the view with id webView under the given root; unbind clears
 * that field and may run only once.
 */
package com.sytanex.thermometryble.me.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.view.ProgressWebView;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  public MeFragment_ViewBinding(MeFragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
  }

  @Override
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind throws rather than touching a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
