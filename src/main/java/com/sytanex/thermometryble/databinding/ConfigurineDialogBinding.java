/*
 * Wraps the configurine_dialog layout as a typed holder: getRoot returns the LinearLayout root and
 * the xrv field holds the XRecyclerView found under it. Both inflate overloads end in bind, so
 * each instance comes from bind's lookup, which throws rather than return a holder with a missing
 * view.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sytanex.thermometryble.R;

public final class ConfigurineDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XRecyclerView xrv;

  private ConfigurineDialogBinding(@NonNull LinearLayout rootView, @NonNull XRecyclerView xrv) {
    this.rootView = rootView;
    this.xrv = xrv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigurineDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigurineDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand afterwards lets parent supply layout
    // parameters while attaching stays under attachToParent; a true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.configurine_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigurineDialogBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      XRecyclerView xrv = rootView.findViewById(R.id.xrv);
      if (xrv == null) {
        id = R.id.xrv;
        break missingId;
      }
      // The cast requires the root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new ConfigurineDialogBinding((LinearLayout) rootView, xrv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
