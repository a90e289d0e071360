/*
 * Wraps the prompt_dialog_2 layout, exposing its LinearLayout root through getRoot and its single
 * TextView as a field. Both inflate paths end in bind. bind looks the TextView up by ID and either
 * builds the instance or throws, naming the absent view.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytanex.thermometryble.R;

public final class PromptDialog2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHint2;

  private PromptDialog2Binding(@NonNull LinearLayout rootView, @NonNull TextView tvHint2) {
    this.rootView = rootView;
    this.tvHint2 = tvHint2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment; the returned root has
    // no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here because it would then return parent; addView does the
    // attaching instead, and it needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.prompt_dialog_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptDialog2Binding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_hint_2;
      TextView tvHint2 = rootView.findViewById(id);
      if (tvHint2 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other view type makes this cast throw
      // ClassCastException.
      return new PromptDialog2Binding((LinearLayout) rootView, tvHint2);
    }
    // With a single lookup, the only way to get here is a missing R.id.tv_hint_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
