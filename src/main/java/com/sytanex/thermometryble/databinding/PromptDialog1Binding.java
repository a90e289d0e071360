/*
 * Holds the prompt_dialog_1 layout's LinearLayout root and its one TextView child. Either inflate
 * overload inflates the layout and hands the root to bind. bind finds the child by ID and returns
 * an instance holding both views, or throws with the missing ID's resource name.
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

public final class PromptDialog1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHint1;

  private PromptDialog1Binding(@NonNull LinearLayout rootView, @NonNull TextView tvHint1) {
    this.rootView = rootView;
    this.tvHint1 = tvHint1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromptDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent inflates the root detached, so its layout attributes are not turned into
    // container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PromptDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that bind receives the inflated root rather than
    // parent. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.prompt_dialog_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromptDialog1Binding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_hint_1;
      TextView tvHint1 = rootView.findViewById(id);
      if (tvHint1 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new PromptDialog1Binding((LinearLayout) rootView, tvHint1);
    }
    // There is only one lookup, so here id is always R.id.tv_hint_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
