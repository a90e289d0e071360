/*
 * Holds typed references to nineteen views of the fragment_home layout, whose root is a
 * RelativeLayout: a CircleImageView avatar, six ImageViews, three LinearLayouts, four
 * RelativeLayouts, four TextViews and an XRecyclerView. bind looks each one up by ID in the order
 * of the fields and stops at the first that is absent, turning its ID into a resource name for the
 * exception message. Both inflate overloads inflate the layout detached, attach it only on
 * request, and finish through bind, so no instance exists with a missing view.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sytanex.thermometryble.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, unlike the LinearLayout roots of the other bindings, so getRoot
   * returns a RelativeLayout too.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final ImageView imageBle;

  @NonNull
  public final ImageView imageDw;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageLink;

  @NonNull
  public final ImageView imageSun;

  @NonNull
  public final ImageView imageUn;

  @NonNull
  public final LinearLayout llCenter;

  /**
   * Declared and looked up as a RelativeLayout despite the ll prefix; code treating it as a
   * LinearLayout would not compile.
   */
  @NonNull
  public final RelativeLayout llChat;

  @NonNull
  public final LinearLayout llDw;

  @NonNull
  public final LinearLayout llScView;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlCenter;

  @NonNull
  public final RelativeLayout rlHint;

  @NonNull
  public final TextView tvBle;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOpen;

  /**
   * An XRecyclerView from the com.jcodecraeer library rather than the AndroidX RecyclerView used
   * in some other bindings.
   */
  @NonNull
  public final XRecyclerView xrv;

  /**
   * Only bind calls this private constructor, after every argument has been checked non-null; the
   * parameter order follows the field order.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageAvatar, @NonNull ImageView imageBle, @NonNull ImageView imageDw,
      @NonNull ImageView imageIcon, @NonNull ImageView imageLink, @NonNull ImageView imageSun,
      @NonNull ImageView imageUn, @NonNull LinearLayout llCenter, @NonNull RelativeLayout llChat,
      @NonNull LinearLayout llDw, @NonNull LinearLayout llScView, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlCenter, @NonNull RelativeLayout rlHint, @NonNull TextView tvBle,
      @NonNull TextView tvHint, @NonNull TextView tvLocation, @NonNull TextView tvOpen,
      @NonNull XRecyclerView xrv) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.imageBle = imageBle;
    this.imageDw = imageDw;
    this.imageIcon = imageIcon;
    this.imageLink = imageLink;
    this.imageSun = imageSun;
    this.imageUn = imageUn;
    this.llCenter = llCenter;
    this.llChat = llChat;
    this.llDw = llDw;
    this.llScView = llScView;
    this.rlAbout = rlAbout;
    this.rlCenter = rlCenter;
    this.rlHint = rlHint;
    this.tvBle = tvBle;
    this.tvHint = tvHint;
    this.tvLocation = tvLocation;
    this.tvOpen = tvOpen;
    this.xrv = xrv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout parameters
    // from it without attaching; when parent is null, as from the one-argument overload, the
    // root's layout_ attributes from XML go unused.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // A true flag with a null parent reaches addView on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each of the nineteen lookups records its ID and breaks out on null, so views after a
      // missing one are never searched.
      CircleImageView imageAvatar = rootView.findViewById(R.id.image_avatar);
      if (imageAvatar == null) {
        id = R.id.image_avatar;
        break missingId;
      }
      ImageView imageBle = rootView.findViewById(R.id.image_ble);
      if (imageBle == null) {
        id = R.id.image_ble;
        break missingId;
      }
      ImageView imageDw = rootView.findViewById(R.id.image_dw);
      if (imageDw == null) {
        id = R.id.image_dw;
        break missingId;
      }
      ImageView imageIcon = rootView.findViewById(R.id.image_icon);
      if (imageIcon == null) {
        id = R.id.image_icon;
        break missingId;
      }
      ImageView imageLink = rootView.findViewById(R.id.image_link);
      if (imageLink == null) {
        id = R.id.image_link;
        break missingId;
      }
      ImageView imageSun = rootView.findViewById(R.id.image_sun);
      if (imageSun == null) {
        id = R.id.image_sun;
        break missingId;
      }
      ImageView imageUn = rootView.findViewById(R.id.image_un);
      if (imageUn == null) {
        id = R.id.image_un;
        break missingId;
      }
      LinearLayout llCenter = rootView.findViewById(R.id.ll_center);
      if (llCenter == null) {
        id = R.id.ll_center;
        break missingId;
      }
      // The ll_chat ID resolves to a RelativeLayout here; findViewById's generic return is
      // inferred from the variable, so a different view type under that ID throws
      // ClassCastException at this assignment.
      RelativeLayout llChat = rootView.findViewById(R.id.ll_chat);
      if (llChat == null) {
        id = R.id.ll_chat;
        break missingId;
      }
      LinearLayout llDw = rootView.findViewById(R.id.ll_dw);
      if (llDw == null) {
        id = R.id.ll_dw;
        break missingId;
      }
      LinearLayout llScView = rootView.findViewById(R.id.ll_sc_view);
      if (llScView == null) {
        id = R.id.ll_sc_view;
        break missingId;
      }
      RelativeLayout rlAbout = rootView.findViewById(R.id.rl_about);
      if (rlAbout == null) {
        id = R.id.rl_about;
        break missingId;
      }
      RelativeLayout rlCenter = rootView.findViewById(R.id.rl_center);
      if (rlCenter == null) {
        id = R.id.rl_center;
        break missingId;
      }
      RelativeLayout rlHint = rootView.findViewById(R.id.rl_hint);
      if (rlHint == null) {
        id = R.id.rl_hint;
        break missingId;
      }
      TextView tvBle = rootView.findViewById(R.id.tv_ble);
      if (tvBle == null) {
        id = R.id.tv_ble;
        break missingId;
      }
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        id = R.id.tv_hint;
        break missingId;
      }
      TextView tvLocation = rootView.findViewById(R.id.tv_location);
      if (tvLocation == null) {
        id = R.id.tv_location;
        break missingId;
      }
      TextView tvOpen = rootView.findViewById(R.id.tv_open);
      if (tvOpen == null) {
        id = R.id.tv_open;
        break missingId;
      }
      // xrv is checked last, so a layout lacking it alongside any earlier view reports the earlier
      // one instead.
      XRecyclerView xrv = rootView.findViewById(R.id.xrv);
      if (xrv == null) {
        id = R.id.xrv;
        break missingId;
      }
      // Casting the root to RelativeLayout is the last step; a root of another type passes every
      // lookup and only then throws ClassCastException.
      return new FragmentHomeBinding((RelativeLayout) rootView, imageAvatar, imageBle, imageDw,
          imageIcon, imageLink, imageSun, imageUn, llCenter, llChat, llDw, llScView, rlAbout,
          rlCenter, rlHint, tvBle, tvHint, tvLocation, tvOpen, xrv);
    }
    // Example: with image_sun and tv_hint both absent, the break at image_sun skips the remaining
    // checks and the message names image_sun.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
