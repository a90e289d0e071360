/*
 * Gives typed access to the four child views of the activity_equipment_record layout and to its
 * LinearLayout root. inflate builds the tree and passes it to bind. bind looks up Return, ll_hint,
 * rl_bottom and xrv in that order and constructs the binding only when all four exist; otherwise
 * it throws, naming the first absent ID.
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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sytanex.thermometryble.R;

public final class ActivityEquipmentRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Return;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Typed as XRecyclerView from the com.jcodecraeer library, so the view under this ID must be of
   * that class for bind to succeed.
   */
  @NonNull
  public final XRecyclerView xrv;

  private ActivityEquipmentRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView Return,
      @NonNull LinearLayout llHint, @NonNull RelativeLayout rlBottom, @NonNull XRecyclerView xrv) {
    this.rootView = rootView;
    this.Return = Return;
    this.llHint = llHint;
    this.rlBottom = rlBottom;
    this.xrv = xrv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout parameters during inflation, and addView runs only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static ActivityEquipmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_equipment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.Return;
      TextView Return = rootView.findViewById(id);
      if (Return == null) {
        break missingId;
      }

      id = R.id.ll_hint;
      LinearLayout llHint = rootView.findViewById(id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.xrv;
      XRecyclerView xrv = rootView.findViewById(id);
      if (xrv == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a root of any other type throws ClassCastException here.
      return new ActivityEquipmentRecordBinding((LinearLayout) rootView, Return, llHint, rlBottom,
          xrv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
