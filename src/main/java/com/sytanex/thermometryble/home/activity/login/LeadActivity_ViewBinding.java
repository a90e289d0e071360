/*
 * Binds LeadActivity's view pager, radio group and button fields from a root view by resource id,
 * and routes button clicks to the activity's onClick through a debouncing listener. unbind
 * reverses this by nulling the fields and detaching the listener, and it may run only once per
 * binding.
 */
package com.sytanex.thermometryble.home.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

public class LeadActivity_ViewBinding implements Unbinder {
  private LeadActivity target;

  /**
   * Kept so that unbind can still remove the click listener after the activity's button field has
   * been cleared.
   */
  private View viewButton;

  public LeadActivity_ViewBinding(LeadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LeadActivity_ViewBinding(final LeadActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
    target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
    viewButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LeadActivity target = this.target;
    // A second unbind finds target already null and throws instead of detaching twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.radioGroup = null;
    target.button = null;

    viewButton.setOnClickListener(null);
    viewButton = null;
  }
}
