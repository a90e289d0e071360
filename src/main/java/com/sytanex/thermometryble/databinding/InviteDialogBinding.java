/*
 * Binds the invite_dialog layout, a LinearLayout root with an EditText, an ImageView and two
 * TextViews, and exposes them as public final fields. inflate builds the tree and hands it to
 * bind, which looks up the four children in order and either returns a fully populated binding or
 * throws a NullPointerException naming the first missing ID.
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

public final class InviteDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etRemark;

    @NonNull
    public final ImageView ivDispose;

    @NonNull
    public final TextView tvScan;

    @NonNull
    public final TextView tvWechat;

    private InviteDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText etRemark,
                                @NonNull ImageView ivDispose, @NonNull TextView tvScan,
                                @NonNull TextView tvWechat) {
        this.rootView = rootView;
        this.etRemark = etRemark;
        this.ivDispose = ivDispose;
        this.tvScan = tvScan;
        this.tvWechat = tvWechat;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InviteDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true with a null parent fails at addView; otherwise the root is returned
     * detached and the caller attaches it.
     */
    @NonNull
    public static InviteDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.invite_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InviteDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            // The result is assigned to the declared type, so an ID that matches a view of another
            // class, such as a plain TextView under et_remark, throws ClassCastException instead
            // of producing the missing-view message.
            id = R.id.et_remark;
            EditText etRemark = rootView.findViewById(id);
            if (etRemark == null) {
                break missingId;
            }

            id = R.id.iv_dispose;
            ImageView ivDispose = rootView.findViewById(id);
            if (ivDispose == null) {
                break missingId;
            }

            id = R.id.tv_scan;
            TextView tvScan = rootView.findViewById(id);
            if (tvScan == null) {
                break missingId;
            }

            id = R.id.tv_wechat;
            TextView tvWechat = rootView.findViewById(id);
            if (tvWechat == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root must be a LinearLayout or the
            // cast throws.
            return new InviteDialogBinding((LinearLayout) rootView, etRemark, ivDispose, tvScan, tvWechat);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
