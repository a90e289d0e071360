/*
 * Binds the item_vertical_progress layout, a LinearLayout root with one ImageView under iv_temp.
 * inflate always loads that layout, while bind accepts any LinearLayout root whose subtree holds
 * iv_temp, so bind also succeeds on a view from another layout that meets those conditions.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytanex.thermometryble.R;

public final class ItemVerticalProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTemp;

    private ItemVerticalProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTemp) {
        this.rootView = rootView;
        this.ivTemp = ivTemp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent and no attachment, the root gets no layout params from a container until the
     * caller adds it somewhere.
     */
    @NonNull
    public static ItemVerticalProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVerticalProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_vertical_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVerticalProgressBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            // When iv_temp is absent the block is left, and getResourceName of this id builds the
            // exception message.
            id = R.id.iv_temp;
            ImageView ivTemp = rootView.findViewById(id);
            if (ivTemp == null) {
                break missingId;
            }

            return new ItemVerticalProgressBinding((LinearLayout) rootView, ivTemp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
