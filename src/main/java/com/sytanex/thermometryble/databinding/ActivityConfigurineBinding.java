/*
 * Holds typed references to the views of the activity_configurine layout, so callers can use them
 * without repeated lookups. A binding comes from inflate, which builds the view tree and hands it
 * to bind, or from bind alone on a tree that already exists. bind looks up each of the eighteen
 * child views by ID in a fixed order and fails on the first one it cannot find. Every field is
 * final and set once in the private constructor, so a binding keeps pointing at the same views for
 * its whole life.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytanex.thermometryble.R;

public final class ActivityConfigurineBinding implements ViewBinding {
  /**
   * The root is kept private and exposed through getRoot, so the ViewBinding contract returns it
   * with its concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbCheckAdd;

  @NonNull
  public final CheckBox cbCheckAdd4;

  @NonNull
  public final CheckBox cbCheckMinus;

  @NonNull
  public final CheckBox cbCheckMinus4;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final LinearLayout llCommunity;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout llPersonage;

  @NonNull
  public final RelativeLayout rlHint;

  @NonNull
  public final TextView tvAffirm;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvScope;

  /**
   * Declared as an EditText rather than a TextView, as is tvTime. If the layout puts another view
   * type under tv_temp_2, the implicit cast in bind throws ClassCastException instead of reporting
   * a missing view.
   */
  @NonNull
  public final EditText tvTemp2;

  @NonNull
  public final EditText tvTime;

  @NonNull
  public final TextView tvTime3;

  @NonNull
  public final TextView tvTime4;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null before calling it.
   */
  private ActivityConfigurineBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbCheckAdd,
      @NonNull CheckBox cbCheckAdd4, @NonNull CheckBox cbCheckMinus,
      @NonNull CheckBox cbCheckMinus4, @NonNull ImageView imageReturn,
      @NonNull LinearLayout llCommunity, @NonNull LinearLayout llDuration,
      @NonNull LinearLayout llPersonage, @NonNull RelativeLayout rlHint, @NonNull TextView tvAffirm,
      @NonNull TextView tvDuration, @NonNull TextView tvHint, @NonNull TextView tvLocation,
      @NonNull TextView tvScope, @NonNull EditText tvTemp2, @NonNull EditText tvTime,
      @NonNull TextView tvTime3, @NonNull TextView tvTime4) {
    this.rootView = rootView;
    this.cbCheckAdd = cbCheckAdd;
    this.cbCheckAdd4 = cbCheckAdd4;
    this.cbCheckMinus = cbCheckMinus;
    this.cbCheckMinus4 = cbCheckMinus4;
    this.imageReturn = imageReturn;
    this.llCommunity = llCommunity;
    this.llDuration = llDuration;
    this.llPersonage = llPersonage;
    this.rlHint = rlHint;
    this.tvAffirm = tvAffirm;
    this.tvDuration = tvDuration;
    this.tvHint = tvHint;
    this.tvLocation = tvLocation;
    this.tvScope = tvScope;
    this.tvTemp2 = tvTemp2;
    this.tvTime = tvTime;
    this.tvTime3 = tvTime3;
    this.tvTime4 = tvTime4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent: the root gets no layout parameters from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityConfigurineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater even when not attaching, so the root's layout attributes
   * are resolved against it, but attaching is done by hand with addView afterwards. When
   * attachToParent is true, parent must be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityConfigurineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_configurine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfigurineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a lookup returns null and breaks out of this
    // labeled block, id still holds the ID that failed. For example, if cb_check_add and
    // cb_check_add_4 resolve but cb_check_minus does not, the exception names cb_check_minus and
    // no later lookups run. The label shares its name with the string declared below, which Java
    // allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.cb_check_add;
      CheckBox cbCheckAdd = rootView.findViewById(id);
      if (cbCheckAdd == null) {
        break missingId;
      }

      id = R.id.cb_check_add_4;
      CheckBox cbCheckAdd4 = rootView.findViewById(id);
      if (cbCheckAdd4 == null) {
        break missingId;
      }

      id = R.id.cb_check_minus;
      CheckBox cbCheckMinus = rootView.findViewById(id);
      if (cbCheckMinus == null) {
        break missingId;
      }

      id = R.id.cb_check_minus_4;
      CheckBox cbCheckMinus4 = rootView.findViewById(id);
      if (cbCheckMinus4 == null) {
        break missingId;
      }

      id = R.id.image_return;
      ImageView imageReturn = rootView.findViewById(id);
      if (imageReturn == null) {
        break missingId;
      }

      id = R.id.ll_community;
      LinearLayout llCommunity = rootView.findViewById(id);
      if (llCommunity == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayout llDuration = rootView.findViewById(id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.ll_personage;
      LinearLayout llPersonage = rootView.findViewById(id);
      if (llPersonage == null) {
        break missingId;
      }

      id = R.id.rl_hint;
      RelativeLayout rlHint = rootView.findViewById(id);
      if (rlHint == null) {
        break missingId;
      }

      id = R.id.tv_affirm;
      TextView tvAffirm = rootView.findViewById(id);
      if (tvAffirm == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_scope;
      TextView tvScope = rootView.findViewById(id);
      if (tvScope == null) {
        break missingId;
      }

      id = R.id.tv_temp_2;
      EditText tvTemp2 = rootView.findViewById(id);
      if (tvTemp2 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      EditText tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_3;
      TextView tvTime3 = rootView.findViewById(id);
      if (tvTime3 == null) {
        break missingId;
      }

      id = R.id.tv_time_4;
      TextView tvTime4 = rootView.findViewById(id);
      if (tvTime4 == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayout; calling bind on any
      // other view type throws ClassCastException here, after all lookups have succeeded.
      return new ActivityConfigurineBinding((LinearLayout) rootView, cbCheckAdd, cbCheckAdd4,
          cbCheckMinus, cbCheckMinus4, imageReturn, llCommunity, llDuration, llPersonage, rlHint,
          tvAffirm, tvDuration, tvHint, tvLocation, tvScope, tvTemp2, tvTime, tvTime3, tvTime4);
    }
    // Only reached through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message, and itself throws Resources.NotFoundException if
    // the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a layout that lacks a required view fail at binding time, rather than
    // leaving a null in a field marked NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
