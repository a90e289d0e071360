/*
 * Binds the scan_resuit_adapter layout: a LinearLayout root and two TextViews found by the IDs
 * tv_temp and tv_time. Both inflate overloads inflate that layout and return bind's result. bind
 * checks the children in order and builds the instance only when both are present. Otherwise it
 * throws with the first missing ID's resource name.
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

public final class ScanResuitAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTime;

  private ScanResuitAdapterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTemp,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvTemp = tvTemp;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanResuitAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanResuitAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater would return parent instead of the root, so attaching is done
    // by addView below. That path needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.scan_resuit_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanResuitAdapterBinding bind(@NonNull View rootView) {
    // Look up each required view; the first one missing is reported by its resource name.
    int id;
    // The first null lookup breaks to the throw; tv_time is searched only after tv_temp is found.
    missingId: {
      id = R.id.tv_temp;
      TextView tvTemp = rootView.findViewById(id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException.
      return new ScanResuitAdapterBinding((LinearLayout) rootView, tvTemp, tvTime);
    }
    // id names the failed lookup. If tv_temp is absent, the message reports R.id.tv_temp even
    // though tv_time was never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
