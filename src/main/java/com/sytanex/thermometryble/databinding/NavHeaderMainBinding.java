/*
 * Binds R.layout.nav_header_main: a TextView, a CircleImageView from the circleimageview library,
 * and a menu field taken from the LinearLayout root itself. Both inflate overloads end in bind,
 * which looks up only the two child ids and throws on the first missing one.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOpen2;

  @NonNull
  public final CircleImageView img;

  /**
   * Holds the same object as rootView; bind sets it without an id lookup.
   */
  @NonNull
  public final LinearLayout menu;

  private NavHeaderMainBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOpen2,
      @NonNull CircleImageView img, @NonNull LinearLayout menu) {
    this.rootView = rootView;
    this.btnOpen2 = btnOpen2;
    this.img = img;
    this.menu = menu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that LayoutInflater can build fitting
    // layout params; addView runs only when requested.
    View root = inflater.inflate(R.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnOpen2;
      TextView btnOpen2 = rootView.findViewById(id);
      if (btnOpen2 == null) {
        break missingId;
      }

      id = R.id.img;
      // The found view must be a CircleImageView, or this assignment throws ClassCastException.
      CircleImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The root layout itself is the menu view
      LinearLayout menu = (LinearLayout) rootView;

      // getRoot() and menu therefore return one LinearLayout instance, so only btnOpen2 and img
      // can lead to the throw below.
      return new NavHeaderMainBinding((LinearLayout) rootView, btnOpen2, img, menu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
