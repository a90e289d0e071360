/*
 * Binds the item_grid_photo_adapter layout, whose RelativeLayout root holds two RoundedImageView
 * children, iv_delete and iv_img. inflate produces the tree and bind finds both children and
 * builds the instance; a missing child stops binding with a NullPointerException naming its ID.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.sytanex.thermometryble.R;

public final class ItemGridPhotoAdapterBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RoundedImageView ivDelete;

    @NonNull
    public final RoundedImageView ivImg;

    private ItemGridPhotoAdapterBinding(@NonNull RelativeLayout rootView,
                                        @NonNull RoundedImageView ivDelete, @NonNull RoundedImageView ivImg) {
        this.rootView = rootView;
        this.ivDelete = ivDelete;
        this.ivImg = ivImg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGridPhotoAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false keeps the root's layout params from the XML while
     * leaving it unattached; true adds it at once through addView and needs a non-null parent.
     */
    @NonNull
    public static ItemGridPhotoAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_grid_photo_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGridPhotoAdapterBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            // iv_delete is checked first, so when both children are absent the exception names
            // iv_delete.
            id = R.id.iv_delete;
            RoundedImageView ivDelete = rootView.findViewById(id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.iv_img;
            RoundedImageView ivImg = rootView.findViewById(id);
            if (ivImg == null) {
                break missingId;
            }

            // The cast to RelativeLayout throws ClassCastException if the layout's root is of
            // another class.
            return new ItemGridPhotoAdapterBinding((RelativeLayout) rootView, ivDelete, ivImg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
