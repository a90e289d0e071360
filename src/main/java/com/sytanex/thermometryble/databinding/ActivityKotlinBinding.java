/*
 * Provides typed fields for the activity_kotlin layout: its LinearLayout root, two Buttons and one
 * EditText. The inflate overloads build the tree and delegate to bind. bind resolves bt_test1,
 * bt_test2 and et_test in turn and throws, naming the first that cannot be found.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytanex.thermometryble.R;

public final class ActivityKotlinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btTest1;

  @NonNull
  public final Button btTest2;

  @NonNull
  public final EditText etTest;

  private ActivityKotlinBinding(@NonNull LinearLayout rootView, @NonNull Button btTest1,
      @NonNull Button btTest2, @NonNull EditText etTest) {
    this.rootView = rootView;
    this.btTest1 = btTest1;
    this.btTest2 = btTest2;
    this.etTest = etTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKotlinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater for layout parameters, while attaching is done separately
   * with addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityKotlinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kotlin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKotlinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this block on a null lookup leaves id set to that lookup's ID, which the
    // error below reports.
    missingId: {
      id = R.id.bt_test1;
      Button btTest1 = rootView.findViewById(id);
      if (btTest1 == null) {
        break missingId;
      }

      id = R.id.bt_test2;
      Button btTest2 = rootView.findViewById(id);
      if (btTest2 == null) {
        break missingId;
      }

      id = R.id.et_test;
      EditText etTest = rootView.findViewById(id);
      if (etTest == null) {
        break missingId;
      }

      return new ActivityKotlinBinding((LinearLayout) rootView, btTest1, btTest2, etTest);
    }
    // getResourceName gives the ID's package:type/entry name, or throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
