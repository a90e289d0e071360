/*
 * Binds the item_second_progress layout, a LinearLayout root with one ImageView under iv_temp,
 * exposed as a final field. inflate produces the tree and bind resolves the child, throwing a
 * NullPointerException that carries the resource name of iv_temp if the child is not found.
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

public final class ItemSecondProgressBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivTemp;

    private ItemSecondProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTemp) {
        this.rootView = rootView;
        this.ivTemp = ivTemp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSecondProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to build layout params; with attachToParent true the root is added
     * through addView, which needs a non-null parent.
     */
    @NonNull
    public static ItemSecondProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_second_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSecondProgressBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            id = R.id.iv_temp;
            ImageView ivTemp = rootView.findViewById(id);
            if (ivTemp == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here even though iv_temp
            // was found.
            return new ItemSecondProgressBinding((LinearLayout) rootView, ivTemp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
