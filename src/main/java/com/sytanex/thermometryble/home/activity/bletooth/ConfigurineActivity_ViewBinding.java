/*
 * Connects ConfigurineActivity's annotated fields and click handler to the views in its layout,
 * for ButterKnife.bind. Each field is looked up by id under the source view with a required, typed
 * lookup. Each of the seven clickable views gets a DebouncingOnClickListener that forwards to
 * target.onClick, where the view id picks the action. The clickable views are kept so that unbind
 * can detach their listeners. unbind clears the activity's fields and listeners once; a second
 * call throws.
 */
package com.sytanex.thermometryble.home.activity.bletooth;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

public class ConfigurineActivity_ViewBinding implements Unbinder {
  private ConfigurineActivity target;

  private View imageReturnView;
  private View rlHintView;
  private View cbCheckMinusView;
  private View cbCheckMinus4View;
  private View cbCheckAddView;
  private View cbCheckAdd4View;
  private View tvAffirmView;

  public ConfigurineActivity_ViewBinding(ConfigurineActivity target) {
    // The activity form searches its window's decor view, so the whole layout is in scope.
    this(target, target.getWindow().getDecorView());
  }

  public ConfigurineActivity_ViewBinding(final ConfigurineActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error raised when the view cannot be found or is not of
    // the expected type.
    target.ll_personage = Utils.findRequiredViewAsType(source, R.id.ll_personage, "field 'll_personage'", LinearLayout.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", EditText.class);
    target.tv_temp_2 = Utils.findRequiredViewAsType(source, R.id.tv_temp_2, "field 'tv_temp_2'", EditText.class);
    target.ll_duration = Utils.findRequiredViewAsType(source, R.id.ll_duration, "field 'll_duration'", LinearLayout.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.ll_community = Utils.findRequiredViewAsType(source, R.id.ll_community, "field 'll_community'", LinearLayout.class);
    target.tv_time_3 = Utils.findRequiredViewAsType(source, R.id.tv_time_3, "field 'tv_time_3'", TextView.class);
    target.tv_time_4 = Utils.findRequiredViewAsType(source, R.id.tv_time_4, "field 'tv_time_4'", TextView.class);
    target.tv_scope = Utils.findRequiredViewAsType(source, R.id.tv_scope, "field 'tv_scope'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return, "method 'onClick'");
    // The reference is kept only so that unbind can remove the listener later.
    imageReturnView = view;
    // DebouncingOnClickListener drops a further click that arrives before the current one has
    // settled, so a quick double tap on a step or confirm button runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hint, "method 'onClick'");
    rlHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_check_minus, "method 'onClick'");
    cbCheckMinusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_check_minus_4, "method 'onClick'");
    cbCheckMinus4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_check_add, "method 'onClick'");
    cbCheckAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_check_add_4, "method 'onClick'");
    cbCheckAdd4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_affirm, "method 'onClick'");
    tvAffirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ConfigurineActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind finds null and throws instead
    // of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.ll_personage = null;
    target.tv_time = null;
    target.tv_temp_2 = null;
    target.ll_duration = null;
    target.tv_duration = null;
    target.ll_community = null;
    target.tv_time_3 = null;
    target.tv_time_4 = null;
    target.tv_scope = null;
    target.tv_hint = null;

    // Removing each listener breaks the link from the view back to the activity, since each
    // anonymous listener captures target.
    imageReturnView.setOnClickListener(null);
    imageReturnView = null;
    rlHintView.setOnClickListener(null);
    rlHintView = null;
    cbCheckMinusView.setOnClickListener(null);
    cbCheckMinusView = null;
    cbCheckMinus4View.setOnClickListener(null);
    cbCheckMinus4View = null;
    cbCheckAddView.setOnClickListener(null);
    cbCheckAddView = null;
    cbCheckAdd4View.setOnClickListener(null);
    cbCheckAdd4View = null;
    tvAffirmView.setOnClickListener(null);
    tvAffirmView = null;
  }
}
