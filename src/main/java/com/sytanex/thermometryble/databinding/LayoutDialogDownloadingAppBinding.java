/*
 * Binds R.layout.layout_dialog_downloading_app to a ProgressBar and three TextViews under a
 * LinearLayout root. Either inflate overload produces the root and passes it to bind, which
 * resolves the four children by id in field order and throws on the first one it cannot find, so
 * callers get either all the references or an exception.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytanex.thermometryble.R;

/**
 * 下载app版本dialog
 */
public final class LayoutDialogDownloadingAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvProgressLeft;

  private LayoutDialogDownloadingAppBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar downloadProgress, @NonNull TextView tvConfirm,
      @NonNull TextView tvContent, @NonNull TextView tvProgressLeft) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvProgressLeft = tvProgressLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogDownloadingAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogDownloadingAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_dialog_downloading_app, parent, false);
    // When attachToParent is true, the root is added to parent after inflation, so parent must be
    // non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogDownloadingAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.download_progress;
      // findViewById is generic, so if the view with id download_progress is not a ProgressBar,
      // this assignment throws ClassCastException.
      ProgressBar downloadProgress = rootView.findViewById(id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_progress_left;
      TextView tvProgressLeft = rootView.findViewById(id);
      if (tvProgressLeft == null) {
        break missingId;
      }

      return new LayoutDialogDownloadingAppBinding((LinearLayout) rootView, downloadProgress,
          tvConfirm, tvContent, tvProgressLeft);
    }
    // id still holds the last id tried, which is the missing one; for example, with
    // download_progress and tv_confirm present but tv_content absent, it names tv_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
