/*
 * Wraps the activity_equipment_record_header layout, exposing its root and six child views as
 * final fields. inflate produces the tree, and bind fills the fields by searching that tree for
 * each ID in turn. If any ID is absent, bind throws a NullPointerException carrying that ID's
 * resource name instead of returning a partial binding.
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

public final class ActivityEquipmentRecordHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The image_icon ID is also looked up by ActivityEditDataBinding. Each bind searches only inside
   * the rootView it is given, so the same ID in two layouts binds to separate views.
   */
  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSampleTimes;

  @NonNull
  public final TextView tvSet;

  /**
   * Private and reached only from bind, so every field is set exactly once to a view that was
   * found.
   */
  private ActivityEquipmentRecordHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageIcon, @NonNull TextView tvInterval, @NonNull TextView tvMaxTemp,
      @NonNull TextView tvName, @NonNull TextView tvSampleTimes, @NonNull TextView tvSet) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.tvInterval = tvInterval;
    this.tvMaxTemp = tvMaxTemp;
    this.tvName = tvName;
    this.tvSampleTimes = tvSampleTimes;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentRecordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater and attaches by hand, so the binding's root is always the
   * inflated layout rather than the parent that an attaching inflate would return. A null parent
   * with attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityEquipmentRecordHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_equipment_record_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentRecordHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip straight to the error path with id still set
    // to that lookup's ID. For example, a layout lacking tv_max_temp stops the search after
    // tv_interval and reports tv_max_temp.
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.tv_interval;
      TextView tvInterval = rootView.findViewById(id);
      if (tvInterval == null) {
        break missingId;
      }

      id = R.id.tv_max_temp;
      TextView tvMaxTemp = rootView.findViewById(id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sample_times;
      TextView tvSampleTimes = rootView.findViewById(id);
      if (tvSampleTimes == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      return new ActivityEquipmentRecordHeaderBinding((LinearLayout) rootView, imageIcon,
          tvInterval, tvMaxTemp, tvName, tvSampleTimes, tvSet);
    }
    // Runs only after a break from the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
