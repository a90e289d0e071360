/*
 * Binds the bluetooth_search_adapter layout. inflate creates the tree, and bind finds the
 * icon_yd_cw ImageView and the tv_name TextView under its LinearLayout root and stores them in
 * final public fields. The three-argument inflate lets a caller pass a parent for layout params
 * while keeping the inflated view detached.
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

public final class BluetoothSearchAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconYdCw;

  @NonNull
  public final TextView tvName;

  private BluetoothSearchAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconYdCw, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.iconYdCw = iconYdCw;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BluetoothSearchAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BluetoothSearchAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root; when a parent is given,
    // the root's layout params come from that parent.
    View root = inflater.inflate(R.layout.bluetooth_search_adapter, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BluetoothSearchAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // icon_yd_cw is checked before tv_name, so when both are missing the exception names
    // icon_yd_cw.
    missingId: {
      id = R.id.icon_yd_cw;
      ImageView iconYdCw = rootView.findViewById(id);
      if (iconYdCw == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new BluetoothSearchAdapterBinding((LinearLayout) rootView, iconYdCw, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
