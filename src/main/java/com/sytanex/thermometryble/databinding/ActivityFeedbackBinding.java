/*
 * Maps the activity_feedback layout to typed fields: a LinearLayout root plus four children,
 * including an EditText and a RecyclerView. inflate creates the view tree and always ends in bind,
 * which finds each child by ID in declaration order and throws for the first one that is absent.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sytanex.thermometryble.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Return;

  @NonNull
  public final EditText etText;

  /**
   * Declared as the AndroidX RecyclerView, so the view under rv_img must be that class or a
   * subclass; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView tvSave;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView Return,
      @NonNull EditText etText, @NonNull RecyclerView rvImg, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.Return = Return;
    this.etText = etText;
    this.rvImg = rvImg;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is false, parent only informs layout parameters and may be null; when it
   * is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step breaks out on null with id already pointing at the failed lookup, so the message
    // below names exactly that view.
    missingId: {
      id = R.id.Return;
      TextView Return = rootView.findViewById(id);
      if (Return == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.rv_img;
      RecyclerView rvImg = rootView.findViewById(id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException for a root of any
      // other type.
      return new ActivityFeedbackBinding((LinearLayout) rootView, Return, etText, rvImg, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
