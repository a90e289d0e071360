/*
 * Gives typed access to the family_member_adapter layout: three CircleImageViews, a
 * RelativeLayout, a TextView and the LinearLayout root. bind checks each child ID in a fixed
 * order, builds the holder only when all five are found, and otherwise throws a
 * NullPointerException whose message carries the resource name of the first missing ID. The
 * inflate overloads share one path, inflating the layout detached and then calling bind.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytanex.thermometryble.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FamilyMemberAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView civHead;

  @NonNull
  public final CircleImageView civNbk;

  @NonNull
  public final CircleImageView civWbk;

  /**
   * Refers to the same LinearLayout object as rootView, so changes through either field act on one
   * view.
   */
  @NonNull
  public final LinearLayout llAdapter;

  @NonNull
  public final RelativeLayout rlHead;

  @NonNull
  public final TextView tvName;

  private FamilyMemberAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView civHead, @NonNull CircleImageView civNbk,
      @NonNull CircleImageView civWbk, @NonNull LinearLayout llAdapter,
      @NonNull RelativeLayout rlHead, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.civHead = civHead;
    this.civNbk = civNbk;
    this.civWbk = civWbk;
    this.llAdapter = llAdapter;
    this.rlHead = rlHead;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMemberAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyMemberAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation must return the layout root, not the parent, so attachToRoot is false and
    // attachment is a separate, conditional addView.
    View root = inflater.inflate(R.layout.family_member_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMemberAdapterBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      CircleImageView civHead = rootView.findViewById(R.id.civ_head);
      if (civHead == null) {
        id = R.id.civ_head;
        break missingId;
      }
      CircleImageView civNbk = rootView.findViewById(R.id.civ_nbk);
      if (civNbk == null) {
        id = R.id.civ_nbk;
        break missingId;
      }
      CircleImageView civWbk = rootView.findViewById(R.id.civ_wbk);
      if (civWbk == null) {
        id = R.id.civ_wbk;
        break missingId;
      }
      // No lookup here: the adapter container is the root itself, so this cast and the later
      // constructor cast both require the root to be a LinearLayout.
      LinearLayout llAdapter = (LinearLayout) rootView;
      RelativeLayout rlHead = rootView.findViewById(R.id.rl_head);
      if (rlHead == null) {
        id = R.id.rl_head;
        break missingId;
      }
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      return new FamilyMemberAdapterBinding((LinearLayout) rootView, civHead, civNbk, civWbk,
          llAdapter, rlHead, tvName);
    }
    // Example: a layout lacking civ_wbk and rl_head breaks out at civ_wbk, so only that name
    // appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
