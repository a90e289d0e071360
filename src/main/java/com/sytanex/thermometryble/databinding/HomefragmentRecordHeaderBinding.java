/*
 * Binds the homefragment_record_header layout, whose LinearLayout root holds one ImageView and
 * seven TextViews, and exposes them as final fields. The one-argument inflate forwards to the
 * three-argument form with no parent, which inflates detached, optionally attaches, and calls
 * bind. bind resolves the eight children one after another and leaves the block at the first null;
 * otherwise it casts the root to LinearLayout and constructs the instance, so a returned binding
 * always has every field set.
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

public final class HomefragmentRecordHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageIcon;

    @NonNull
    public final TextView tvBreak;

    @NonNull
    public final TextView tvConcatenate;

    @NonNull
    public final TextView tvConnect;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSet;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTime3;

    /**
     * Stores the references as given; the non-null guarantee comes from bind, its only caller.
     */
    private HomefragmentRecordHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon,
                                            @NonNull TextView tvBreak, @NonNull TextView tvConcatenate,
                                            @NonNull TextView tvConnect, @NonNull TextView tvName,
                                            @NonNull TextView tvSet, @NonNull TextView tvTime,
                                            @NonNull TextView tvTime3) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
        this.tvBreak = tvBreak;
        this.tvConcatenate = tvConcatenate;
        this.tvConnect = tvConnect;
        this.tvName = tvName;
        this.tvSet = tvSet;
        this.tvTime = tvTime;
        this.tvTime3 = tvTime3;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the inflater drops the root's layout_ attributes, so the caller supplies
     * layout params when it adds getRoot to a container.
     */
    @NonNull
    public static HomefragmentRecordHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomefragmentRecordHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only to build layout params here, because the attach flag passed to
        // the inflater is always false.
        View root = inflater.inflate(R.layout.homefragment_record_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomefragmentRecordHeaderBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            // Eight lookups run in fixed order from image_icon to tv_time3; each overwrites id
            // before searching, so at a break id names exactly the view that was null, e.g. tv_set
            // when the first five were found.
            id = R.id.image_icon;
            ImageView imageIcon = rootView.findViewById(id);
            if (imageIcon == null) {
                break missingId;
            }

            id = R.id.tv_break;
            TextView tvBreak = rootView.findViewById(id);
            if (tvBreak == null) {
                break missingId;
            }

            id = R.id.tv_concatenate;
            TextView tvConcatenate = rootView.findViewById(id);
            if (tvConcatenate == null) {
                break missingId;
            }

            id = R.id.tv_connect;
            TextView tvConnect = rootView.findViewById(id);
            if (tvConnect == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_set;
            TextView tvSet = rootView.findViewById(id);
            if (tvSet == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_time3;
            TextView tvTime3 = rootView.findViewById(id);
            if (tvTime3 == null) {
                break missingId;
            }

            // The cast happens only after all children are found, so a root of the wrong class
            // surfaces as ClassCastException, not as a missing-view error.
            return new HomefragmentRecordHeaderBinding((LinearLayout) rootView, imageIcon, tvBreak, tvConcatenate,
                    tvConnect, tvName, tvSet, tvTime, tvTime3);
        }
        // getResourceName yields a package:type/entry string, which is appended to the fixed
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
