/*
 * Collects the views of the activity_main layout into one object whose public final fields give
 * typed access to each of them. Either inflate overload builds the view tree from
 * R.layout.activity_main and passes its root to bind. bind looks up each required child by id,
 * casts the root to DrawerLayout and hands everything to the private constructor. bind either
 * returns a fully populated instance or throws a NullPointerException naming the first id it could
 * not find, so no instance is ever partly filled.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.sytanex.thermometryble.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Same object as the public drawer field, because bind passes the cast root for both parameters;
   * kept private and exposed through getRoot.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Every view field is set once in the constructor and is non-null in any instance, since bind
   * checks each lookup before constructing.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ImageView imageCommunity;

  @NonNull
  public final ImageView ivChat;

  @NonNull
  public final ImageView ivCoupons;

  @NonNull
  public final ImageView ivFirst;

  /**
   * Declared as CircleImageView, so the view with id iv_img must be that class or a subclass;
   * otherwise the generic findViewById assignment in bind throws ClassCastException instead of the
   * missing-view error.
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
  public final LinearLayout llChat;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llCoupons;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llOut;

  @NonNull
  public final LinearLayout llParentMA;

  @NonNull
  public final LinearLayout llRegister;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvFirst;

  @NonNull
  public final TextView tvNickname;

  /**
   * Typed as plain View, so a widget of any type with id v_Parent_Cover satisfies the lookup.
   */
  @NonNull
  public final View vParentCover;

  /**
   * Private, so instances come only from bind after every argument has been checked; it stores the
   * references and does no checks of its own.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull FrameLayout content,
      @NonNull DrawerLayout drawer, @NonNull ImageView imageCommunity, @NonNull ImageView ivChat,
      @NonNull ImageView ivCoupons, @NonNull ImageView ivFirst, @NonNull CircleImageView ivImg,
      @NonNull LinearLayout llAbout, @NonNull LinearLayout llAns, @NonNull LinearLayout llCertify,
      @NonNull LinearLayout llChat, @NonNull LinearLayout llCode, @NonNull LinearLayout llCoupons,
      @NonNull LinearLayout llFeedback, @NonNull LinearLayout llFirst, @NonNull LinearLayout llOut,
      @NonNull LinearLayout llParentMA, @NonNull LinearLayout llRegister,
      @NonNull LinearLayout menu, @NonNull TextView tvChat, @NonNull TextView tvCoupons,
      @NonNull TextView tvFirst, @NonNull TextView tvNickname, @NonNull View vParentCover) {
    this.rootView = rootView;
    this.content = content;
    this.drawer = drawer;
    this.imageCommunity = imageCommunity;
    this.ivChat = ivChat;
    this.ivCoupons = ivCoupons;
    this.ivFirst = ivFirst;
    this.ivImg = ivImg;
    this.llAbout = llAbout;
    this.llAns = llAns;
    this.llCertify = llCertify;
    this.llChat = llChat;
    this.llCode = llCode;
    this.llCoupons = llCoupons;
    this.llFeedback = llFeedback;
    this.llFirst = llFirst;
    this.llOut = llOut;
    this.llParentMA = llParentMA;
    this.llRegister = llRegister;
    this.menu = menu;
    this.tvChat = tvChat;
    this.tvCoupons = tvCoupons;
    this.tvFirst = tvFirst;
    this.tvNickname = tvNickname;
    this.vParentCover = vParentCover;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument overload with a null parent and no attaching, so the returned
   * root has no parent and gets no layout params from a container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than the
    // parent; a non-null parent is still used to build the root's layout params. Attaching is done
    // by addView instead, so passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root whether or not it was attached, and it throws if the tree
    // lacks any required id.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // id is reassigned before each lookup, so when the block is left by break it holds the id that
    // came back null. Example: with content and image_community present but iv_chat absent, the
    // block exits with id equal to R.id.iv_chat and none of the later lookups run.
    missingId: {
      id = R.id.content;
      FrameLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is cast rather than looked up; a root of any other
      // type throws ClassCastException here, after content has already been checked.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.image_community;
      ImageView imageCommunity = rootView.findViewById(R.id.image_community);
      if (imageCommunity == null) {
        break missingId;
      }

      id = R.id.iv_chat;
      ImageView ivChat = rootView.findViewById(R.id.iv_chat);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.iv_coupons;
      ImageView ivCoupons = rootView.findViewById(R.id.iv_coupons);
      if (ivCoupons == null) {
        break missingId;
      }

      id = R.id.iv_first;
      ImageView ivFirst = rootView.findViewById(R.id.iv_first);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.iv_img;
      CircleImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = rootView.findViewById(R.id.ll_about);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_ans;
      LinearLayout llAns = rootView.findViewById(R.id.ll_ans);
      if (llAns == null) {
        break missingId;
      }

      id = R.id.ll_certify;
      LinearLayout llCertify = rootView.findViewById(R.id.ll_certify);
      if (llCertify == null) {
        break missingId;
      }

      id = R.id.ll_chat;
      LinearLayout llChat = rootView.findViewById(R.id.ll_chat);
      if (llChat == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(R.id.ll_code);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_coupons;
      LinearLayout llCoupons = rootView.findViewById(R.id.ll_coupons);
      if (llCoupons == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = rootView.findViewById(R.id.ll_feedback);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = rootView.findViewById(R.id.ll_first);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_out;
      LinearLayout llOut = rootView.findViewById(R.id.ll_out);
      if (llOut == null) {
        break missingId;
      }

      id = R.id.ll_Parent_MA;
      LinearLayout llParentMA = rootView.findViewById(R.id.ll_Parent_MA);
      if (llParentMA == null) {
        break missingId;
      }

      id = R.id.ll_register;
      LinearLayout llRegister = rootView.findViewById(R.id.ll_register);
      if (llRegister == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = rootView.findViewById(R.id.menu);
      if (menu == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = rootView.findViewById(R.id.tv_chat);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_coupons;
      TextView tvCoupons = rootView.findViewById(R.id.tv_coupons);
      if (tvCoupons == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = rootView.findViewById(R.id.tv_first);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(R.id.tv_nickname);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.v_Parent_Cover;
      View vParentCover = rootView.findViewById(R.id.v_Parent_Cover);
      if (vParentCover == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups returned non-null; the root is cast to
      // DrawerLayout again for the private rootView field.
      return new ActivityMainBinding((DrawerLayout) rootView, content, drawer, imageCommunity,
          ivChat, ivCoupons, ivFirst, ivImg, llAbout, llAns, llCertify, llChat, llCode, llCoupons,
          llFeedback, llFirst, llOut, llParentMA, llRegister, menu, tvChat, tvCoupons, tvFirst,
          tvNickname, vParentCover);
    }
    // Converts the saved id into its full resource name of the form package:id/entry, for instance
    // one ending in id/iv_chat in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
