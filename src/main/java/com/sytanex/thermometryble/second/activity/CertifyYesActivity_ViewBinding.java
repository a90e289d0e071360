/*
 * Binds CertifyYesActivity's two display text views and routes the back button to target.onClick;
 * unbind clears them and throws if it is called a second time.
 */
package com.sytanex.thermometryble.second.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

public class CertifyYesActivity_ViewBinding implements Unbinder {
  private CertifyYesActivity target;

  private View viewReturn;

  @UiThread
  public CertifyYesActivity_ViewBinding(CertifyYesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CertifyYesActivity_ViewBinding(final CertifyYesActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException when either id is missing or its view is not a TextView.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id_card = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tv_id_card'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    viewReturn = view;
    // Debounced: a tap arriving before an earlier click has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CertifyYesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name = null;
    target.tv_id_card = null;

    // Removing the listener ends its hold on the activity.
    viewReturn.setOnClickListener(null);
    viewReturn = null;
  }
}
