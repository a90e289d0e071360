/*
 * Binds R.layout.order_history_adapter: a RoundedImageView and six TextViews under a LinearLayout
 * root. The inflate overloads produce the view tree and pass it to bind, which resolves all seven
 * children by id in the order they are declared and throws on the first one it cannot find.
 * Because the references are final, holding on to one binding avoids repeating the findViewById
 * calls each time its views are updated.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.sytanex.thermometryble.R;

/**
 * Order history item page
 */
public final class OrderHistoryAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Comes from the roundedimageview library; bind requires the image_icon view to be of this type.
   */
  @NonNull
  public final RoundedImageView imageIcon;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTime;

  private OrderHistoryAdapterBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imageIcon, @NonNull TextView tvMoney, @NonNull TextView tvMoney2,
      @NonNull TextView tvName, @NonNull TextView tvNum, @NonNull TextView tvNumber,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.tvMoney = tvMoney;
    this.tvMoney2 = tvMoney2;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvNumber = tvNumber;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Called with a parent and with attachToParent false, the root gets layout params suited to
    // that parent without being added, which leaves attachment to whoever holds the parent.
    View root = inflater.inflate(R.layout.order_history_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in the order image_icon, tv_money, tv_money2, tv_name, tv_num, tv_number,
    // tv_time; id is set before each one, so the throw reports the first absent view.
    missingId: {
      id = R.id.image_icon;
      RoundedImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money2;
      TextView tvMoney2 = rootView.findViewById(id);
      if (tvMoney2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new OrderHistoryAdapterBinding((LinearLayout) rootView, imageIcon, tvMoney, tvMoney2,
          tvName, tvNum, tvNumber, tvTime);
    }
    // For example, if the first five are found but tv_number is absent, this names tv_number, and
    // tv_time is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
