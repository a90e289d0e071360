/*
 * Binds FeedbackActivity's views: it finds the text field and the photo grid under the given root
 * view and routes clicks on the back and save views to target.onClick through debouncing
 * listeners. unbind clears the target's fields and detaches both listeners.
 */
package com.sytanex.thermometryble.second.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  private FeedbackActivity target;

  /**
   * The clicked views are kept so unbind can remove their listeners.
   */
  private View viewReturn;

  private View viewSave;

  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail if the id is absent or has the wrong view type.
    target.et_text = Utils.findRequiredViewAsType(source, R.id.et_text, "field 'et_text'", EditText.class);
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
    viewReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackActivity target = this.target;
    // The target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_text = null;
    target.rv_img = null;

    viewReturn.setOnClickListener(null);
    viewReturn = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
