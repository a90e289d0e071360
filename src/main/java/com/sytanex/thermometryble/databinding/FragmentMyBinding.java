/*
 * Binds the fragment_my layout: a LinearLayout root holding an EditText etAuthCode, an ImageView
 * profileImage and an AndroidX RecyclerView rv. inflate inflates the layout without attaching it,
 * adds it to parent when asked, and passes the root to bind. bind resolves the three children in
 * declaration order and either builds the holder or throws, naming the first ID it could not find.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sytanex.thermometryble.R;

public final class FragmentMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAuthCode;

  @NonNull
  public final ImageView profileImage;

  /**
   * A plain AndroidX RecyclerView, not the XRecyclerView type some other bindings use for their
   * list.
   */
  @NonNull
  public final RecyclerView rv;

  private FragmentMyBinding(@NonNull LinearLayout rootView, @NonNull EditText etAuthCode,
      @NonNull ImageView profileImage, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.etAuthCode = etAuthCode;
    this.profileImage = profileImage;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      EditText etAuthCode = rootView.findViewById(R.id.et_auth_code);
      if (etAuthCode == null) {
        id = R.id.et_auth_code;
        break missingId;
      }
      ImageView profileImage = rootView.findViewById(R.id.profile_image);
      if (profileImage == null) {
        id = R.id.profile_image;
        break missingId;
      }
      // Reached only when both earlier views exist; if et_auth_code and rv are both missing,
      // et_auth_code is reported.
      RecyclerView rv = rootView.findViewById(R.id.rv);
      if (rv == null) {
        id = R.id.rv;
        break missingId;
      }
      return new FragmentMyBinding((LinearLayout) rootView, etAuthCode, profileImage, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
