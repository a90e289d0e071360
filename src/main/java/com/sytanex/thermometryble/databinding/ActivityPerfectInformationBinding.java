/*
 * Binds the activity_perfect_information layout to typed fields: four EditText inputs, one
 * ImageView and three TextViews under a LinearLayout root. inflate builds the tree and passes the
 * root to bind, which checks each of the eight ids in turn. bind stops at the first absent id with
 * a NullPointerException that names it, and otherwise hands all views to the private constructor.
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

public final class ActivityPerfectInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in every constructed binding, because bind only constructs after each lookup has
   * succeeded; the same holds for the other view fields.
   */
  @NonNull
  public final EditText etIdCard;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final EditText etSite;

  @NonNull
  public final ImageView imageReturn;

  @NonNull
  public final TextView tvAng;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvLogin;

  /**
   * Private and only called from bind; it stores the references without further checks.
   */
  private ActivityPerfectInformationBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etIdCard, @NonNull EditText etName, @NonNull EditText etNickname,
      @NonNull EditText etSite, @NonNull ImageView imageReturn, @NonNull TextView tvAng,
      @NonNull TextView tvGender, @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.etIdCard = etIdCard;
    this.etName = etName;
    this.etNickname = etNickname;
    this.etSite = etSite;
    this.imageReturn = imageReturn;
    this.tvAng = tvAng;
    this.tvGender = tvGender;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPerfectInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPerfectInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root, not the parent, comes back; attaching with
    // attachToParent true goes through addView and so requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_perfect_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPerfectInformationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // Example: with the four EditText views present but image_return missing, id equals
    // R.id.image_return at the break, and tv_ang, tv_gender and tv_login are never searched.
    missingId: {
      id = R.id.et_id_card;
      EditText etIdCard = rootView.findViewById(R.id.et_id_card);
      if (etIdCard == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = rootView.findViewById(R.id.et_nickname);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.et_site;
      EditText etSite = rootView.findViewById(R.id.et_site);
      if (etSite == null) {
        break missingId;
      }

      id = R.id.image_return;
      ImageView imageReturn = rootView.findViewById(R.id.image_return);
      if (imageReturn == null) {
        break missingId;
      }

      id = R.id.tv_ang;
      TextView tvAng = rootView.findViewById(R.id.tv_ang);
      if (tvAng == null) {
        break missingId;
      }

      id = R.id.tv_gender;
      TextView tvGender = rootView.findViewById(R.id.tv_gender);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(R.id.tv_login);
      if (tvLogin == null) {
        break missingId;
      }

      // The root must be a LinearLayout, else this cast throws ClassCastException even though all
      // eight views were found.
      return new ActivityPerfectInformationBinding((LinearLayout) rootView, etIdCard, etName,
          etNickname, etSite, imageReturn, tvAng, tvGender, tvLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
