/*
 * Binds the activity_my_code layout, whose root is a LinearLayout, to two typed fields. inflate
 * builds the tree and calls bind, which finds Return and image_icon by id and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytanex.thermometryble.R;

public final class ActivityMyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Capitalized like its id R.id.Return; this is legal in Java because only lowercase return is a
   * keyword.
   */
  @NonNull
  public final TextView Return;

  @NonNull
  public final ImageView imageIcon;

  private ActivityMyCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView Return,
      @NonNull ImageView imageIcon) {
    this.rootView = rootView;
    this.Return = Return;
    this.imageIcon = imageIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root comes back; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_my_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Return is checked first, so if both views are absent the message names Return and image_icon
    // is never searched.
    missingId: {
      id = R.id.Return;
      TextView Return = rootView.findViewById(R.id.Return);
      if (Return == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(R.id.image_icon);
      if (imageIcon == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityMyCodeBinding((LinearLayout) rootView, Return, imageIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
