/*
 * Gives typed access to the activity_test layout. inflate creates the tree under a RelativeLayout
 * root, and bind looks up eleven children by id, from image_community to tv_nickname, and passes
 * them to the private constructor. All public fields are final and set once, so a binding either
 * holds the complete set or is never built. getRoot returns the RelativeLayout that a caller
 * should show.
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

import com.sytanex.thermometryble.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityTestBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is typed RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCommunity;

  /**
   * Typed as the CircleImageView class from the hdodenhof library, so the iv_img element in the
   * layout must be of that class.
   */
  @NonNull
  public final CircleImageView ivImg;

  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAns;

  @NonNull
  public final LinearLayout llCertify;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final TextView tvNickname;

  /**
   * Private: only bind constructs instances, and only after every lookup has returned non-null.
   */
  private ActivityTestBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageCommunity, @NonNull CircleImageView ivImg,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llAns, @NonNull LinearLayout llCertify,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llFeedback, @NonNull LinearLayout llOut,
      @NonNull LinearLayout llRegister, @NonNull LinearLayout menu, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.imageCommunity = imageCommunity;
    this.ivImg = ivImg;
    this.llAbout = llAbout;
    this.llAns = llAns;
    this.llCertify = llCertify;
    this.llCode = llCode;
    this.llFeedback = llFeedback;
    this.llOut = llOut;
    this.llRegister = llRegister;
    this.menu = menu;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached tree whose root has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs. The
    // parent, if any, only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    // Requires a non-null parent when the flag is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still holding the absent view's id. If
    // every lookup succeeds, the return inside leaves the method and the code after the block
    // never runs.
    missingId: {
      id = R.id.image_community;
      ImageView imageCommunity = rootView.findViewById(id);
      if (imageCommunity == null) {
        break missingId;
      }

      id = R.id.iv_img;
      // A view with this id that is not a CircleImageView fails with ClassCastException at this
      // assignment, not with the missing-view message.
      CircleImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = rootView.findViewById(id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_ans;
      LinearLayout llAns = rootView.findViewById(id);
      if (llAns == null) {
        break missingId;
      }

      id = R.id.ll_certify;
      LinearLayout llCertify = rootView.findViewById(id);
      if (llCertify == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_out;
      LinearLayout llOut = rootView.findViewById(id);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = rootView.findViewById(id);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = rootView.findViewById(id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      return new ActivityTestBinding((RelativeLayout) rootView, imageCommunity, ivImg, llAbout,
          llAns, llCertify, llCode, llFeedback, llOut, llRegister, menu, tvNickname);
    }
    // getResourceName gives the full package:type/entry name of the first id that was not found,
    // in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
