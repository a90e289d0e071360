/*
 * Binds the hint_dialog layout, a RelativeLayout root with three ImageViews and two LinearLayouts,
 * and exposes the children as final public fields. inflate creates the view tree and passes it to
 * bind, which resolves the five children in declaration order and builds the instance only if none
 * is missing; otherwise it throws a NullPointerException naming the first absent ID. getRoot
 * returns the stored root unchanged, so every call yields the same view.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sytanex.thermometryble.R;

public final class HintDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageLinkTwo;

    @NonNull
    public final ImageView ivCheckbox;

    @NonNull
    public final ImageView ivVanish;

    @NonNull
    public final LinearLayout llCheckBox;

    @NonNull
    public final LinearLayout llPopup;

    /**
     * Reachable only from bind, which has already checked each argument against null.
     */
    private HintDialogBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageLinkTwo,
                              @NonNull ImageView ivCheckbox, @NonNull ImageView ivVanish,
                              @NonNull LinearLayout llCheckBox, @NonNull LinearLayout llPopup) {
        this.rootView = rootView;
        this.imageLinkTwo = imageLinkTwo;
        this.ivCheckbox = ivCheckbox;
        this.ivVanish = ivVanish;
        this.llCheckBox = llCheckBox;
        this.llPopup = llPopup;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HintDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false; when the flag is true, parent is
     * dereferenced for addView.
     */
    @NonNull
    public static HintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.hint_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HintDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            // Checks start with image_link_two and end with ll_popup; if, say, iv_checkbox and
            // ll_popup are both absent, the message names iv_checkbox because the block is left at
            // the first miss.
            id = R.id.image_link_two;
            ImageView imageLinkTwo = rootView.findViewById(id);
            if (imageLinkTwo == null) {
                break missingId;
            }

            id = R.id.iv_checkbox;
            ImageView ivCheckbox = rootView.findViewById(id);
            if (ivCheckbox == null) {
                break missingId;
            }

            id = R.id.iv_vanish;
            ImageView ivVanish = rootView.findViewById(id);
            if (ivVanish == null) {
                break missingId;
            }

            id = R.id.ll_check_box;
            LinearLayout llCheckBox = rootView.findViewById(id);
            if (llCheckBox == null) {
                break missingId;
            }

            id = R.id.ll_popup;
            LinearLayout llPopup = rootView.findViewById(id);
            if (llPopup == null) {
                break missingId;
            }

            return new HintDialogBinding((RelativeLayout) rootView, imageLinkTwo, ivCheckbox, ivVanish, llCheckBox,
                    llPopup);
        }
        // Reached only through a break, so id is the ID of the view that came back null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
