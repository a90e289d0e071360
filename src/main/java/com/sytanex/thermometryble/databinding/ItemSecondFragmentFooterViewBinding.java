/*
 * Binds the item_second_fragment_footer_view layout, a LinearLayout root with a single TextView
 * under tv_amend. inflate builds the tree and calls bind, which looks up that child and either
 * returns the binding or throws a NullPointerException naming the ID.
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

import com.sytanex.thermometryble.R;

public final class ItemSecondFragmentFooterViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvAmend;

    private ItemSecondFragmentFooterViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAmend) {
        this.rootView = rootView;
        this.tvAmend = tvAmend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSecondFragmentFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always receives attach false, so its return value is the layout's own root;
     * addView runs only when attachToParent is true and needs parent non-null.
     */
    @NonNull
    public static ItemSecondFragmentFooterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_second_fragment_footer_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSecondFragmentFooterViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            id = R.id.tv_amend;
            TextView tvAmend = rootView.findViewById(id);
            if (tvAmend == null) {
                break missingId;
            }

            // Reached only after tv_amend was found; if the root is another class, the cast to
            // LinearLayout throws ClassCastException.
            return new ItemSecondFragmentFooterViewBinding((LinearLayout) rootView, tvAmend);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
