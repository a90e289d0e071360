/*
 * Binds the item_second_adapter layout, a LinearLayout root holding a RecyclerView under rv and
 * three TextViews, and exposes them as public final fields. inflate creates the tree and passes it
 * to bind, which resolves the four children in order and returns an instance only when all exist;
 * otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sytanex.thermometryble.R;

public final class ItemSecondAdapterBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    private ItemSecondAdapterBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rv,
            @NonNull TextView tvHint, @NonNull TextView tvName, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.rv = rv;
        this.tvHint = tvHint;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSecondAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSecondAdapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_second_adapter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSecondAdapterBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            id = R.id.rv;
            // Lookups search the whole subtree of rootView, so if an ID appears more than once,
            // the view returned is whichever match the depth-first search reaches first.
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            // The order rv, tv_hint, tv_name, tv_time decides which ID is reported; with tv_hint
            // and tv_time both absent, the message names tv_hint.
            id = R.id.tv_hint;
            TextView tvHint = rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            // Because the cast comes after the checks, a non-LinearLayout root throws
            // ClassCastException only once all four children are found.
            return new ItemSecondAdapterBinding((LinearLayout) rootView, rv, tvHint, tvName, tvTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
