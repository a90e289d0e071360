/*
 * Binds the activity_edit_data layout to ten typed view fields, so calling code reaches each view
 * through a field instead of doing its own lookups. inflate creates the tree, optionally adds it
 * to a parent, and always finishes in bind. bind resolves the IDs one by one and either builds the
 * binding or throws for the first ID it cannot find. The root must be a LinearLayout, since bind
 * casts it to one.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytanex.thermometryble.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEditDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSite;

  @NonNull
  public final ImageView imageIcon;

  /**
   * Typed as the third-party CircleImageView, so the view under iv_img must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final CircleImageView ivImg;

  @NonNull
  public final LinearLayout llAvatar;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llSite;

  /**
   * Despite its prefix this field is a LinearLayout; bind assigns whatever view has rl_nickname to
   * this type, so the layout must use a LinearLayout there.
   */
  @NonNull
  public final LinearLayout rlNickname;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final EditText tvNickname;

  @NonNull
  public final TextView tvReturn;

  /**
   * Only bind calls this, after every lookup has returned a view.
   */
  private ActivityEditDataBinding(@NonNull LinearLayout rootView, @NonNull EditText etSite,
      @NonNull ImageView imageIcon, @NonNull CircleImageView ivImg,
      @NonNull LinearLayout llAvatar, @NonNull LinearLayout llGender,
      @NonNull LinearLayout llSite, @NonNull LinearLayout rlNickname, @NonNull TextView tvGender,
      @NonNull EditText tvNickname, @NonNull TextView tvReturn) {
    this.rootView = rootView;
    this.etSite = etSite;
    this.imageIcon = imageIcon;
    this.ivImg = ivImg;
    this.llAvatar = llAvatar;
    this.llGender = llGender;
    this.llSite = llSite;
    this.rlNickname = rlNickname;
    this.tvGender = tvGender;
    this.tvNickname = tvNickname;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root to parent itself when asked; parent may be
   * null only when attachToParent is false.
   */
  @NonNull
  public static ActivityEditDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_edit_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null result at any step jumps past the return to the throw below, with id holding the ID
    // that was being searched, so only the first absent view is reported. With et_site present but
    // image_icon absent, the message names image_icon.
    missingId: {
      id = R.id.et_site;
      EditText etSite = rootView.findViewById(id);
      if (etSite == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.iv_img;
      CircleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_avatar;
      LinearLayout llAvatar = rootView.findViewById(id);
      if (llAvatar == null) {
        break missingId;
      }

      id = R.id.ll_gender;
      LinearLayout llGender = rootView.findViewById(id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.ll_site;
      LinearLayout llSite = rootView.findViewById(id);
      if (llSite == null) {
        break missingId;
      }

      id = R.id.rl_nickname;
      LinearLayout rlNickname = rootView.findViewById(id);
      if (rlNickname == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      EditText tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      return new ActivityEditDataBinding((LinearLayout) rootView, etSite, imageIcon, ivImg,
          llAvatar, llGender, llSite, rlNickname, tvGender, tvNickname, tvReturn);
    }
    // Converts the failing ID to its resource name for a readable message; getResourceName throws
    // Resources.NotFoundException instead if the ID is not known.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
