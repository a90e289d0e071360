/*
 * Holds typed references to the fourteen child views of the fragment_third layout under a
 * RelativeLayout root, so callers use fields instead of repeated lookups. Both inflate overloads
 * end in bind, which resolves every child by ID once, in a fixed order, and builds the instance
 * only when all fourteen are found. Each field is final, so a binding never changes after
 * construction, and getRoot returns the same root view on every call.
 */
package com.sytanex.thermometryble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sytanex.thermometryble.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentThirdBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, whose return type narrows ViewBinding's View
     * to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imaIcon;

    @NonNull
    public final CircleImageView imageAvatar;

    @NonNull
    public final CircleImageView imageAvatar2;

    @NonNull
    public final ImageView imageIcon2;

    @NonNull
    public final LinearLayout llChat;

    @NonNull
    public final LinearLayout llCode;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final RelativeLayout rlInvite;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final RecyclerView rv2;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final TextView tvHint2;

    @NonNull
    public final TextView tvInvite;

    @NonNull
    public final XRecyclerView xrv;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked every
     * argument against null; the constructor itself does no checks.
     */
    private FragmentThirdBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imaIcon,
                                 @NonNull CircleImageView imageAvatar, @NonNull CircleImageView imageAvatar2,
                                 @NonNull ImageView imageIcon2, @NonNull LinearLayout llChat,
                                 @NonNull LinearLayout llCode, @NonNull LinearLayout llHistory,
                                 @NonNull RelativeLayout rlInvite, @NonNull RecyclerView rv,
                                 @NonNull RecyclerView rv2, @NonNull TextView tvHint, @NonNull TextView tvHint2,
                                 @NonNull TextView tvInvite, @NonNull XRecyclerView xrv) {
        this.rootView = rootView;
        this.imaIcon = imaIcon;
        this.imageAvatar = imageAvatar;
        this.imageAvatar2 = imageAvatar2;
        this.imageIcon2 = imageIcon2;
        this.llChat = llChat;
        this.llCode = llCode;
        this.llHistory = llHistory;
        this.rlInvite = rlInvite;
        this.rv = rv;
        this.rv2 = rv2;
        this.tvHint = tvHint;
        this.tvHint2 = tvHint2;
        this.tvInvite = tvInvite;
        this.xrv = xrv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater ignores the root's layout_ attributes and does not
     * attach it; the caller must add getRoot to a view hierarchy itself.
     */
    @NonNull
    public static FragmentThirdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to the inflater only so it can build layout params for the root, and always
     * inflates with attach false; when attachToParent is true the root is added afterwards with
     * addView, which needs parent to be non-null or the call throws a NullPointerException.
     */
    @NonNull
    public static FragmentThirdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_third, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds the layout's IDs; findViewById checks the view itself
     * and then its descendants depth-first, returning the first match if an ID repeats.
     */
    @NonNull
    public static FragmentThirdBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block so its resource name can be reported.
        int id;
        missingId: {
            // Lookups run in a fixed order and stop at the first miss, so only the earliest
            // missing ID is reported; for example, if ima_icon is found but image_avatar is not,
            // id still holds R.id.image_avatar at the break.
            id = R.id.ima_icon;
            ImageView imaIcon = rootView.findViewById(id);
            if (imaIcon == null) {
                break missingId;
            }

            id = R.id.image_avatar;
            CircleImageView imageAvatar = rootView.findViewById(id);
            if (imageAvatar == null) {
                break missingId;
            }

            id = R.id.image_avatar_2;
            CircleImageView imageAvatar2 = rootView.findViewById(id);
            if (imageAvatar2 == null) {
                break missingId;
            }

            id = R.id.image_icon_2;
            ImageView imageIcon2 = rootView.findViewById(id);
            if (imageIcon2 == null) {
                break missingId;
            }

            id = R.id.ll_chat;
            LinearLayout llChat = rootView.findViewById(id);
            if (llChat == null) {
                break missingId;
            }

            id = R.id.ll_code;
            LinearLayout llCode = rootView.findViewById(id);
            if (llCode == null) {
                break missingId;
            }

            id = R.id.ll_history;
            LinearLayout llHistory = rootView.findViewById(id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.rl_invite;
            RelativeLayout rlInvite = rootView.findViewById(id);
            if (rlInvite == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.rv_2;
            RecyclerView rv2 = rootView.findViewById(id);
            if (rv2 == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            id = R.id.tv_hint_2;
            TextView tvHint2 = rootView.findViewById(id);
            if (tvHint2 == null) {
                break missingId;
            }

            id = R.id.tv_invite;
            TextView tvInvite = rootView.findViewById(id);
            if (tvInvite == null) {
                break missingId;
            }

            id = R.id.xrv;
            // Each result is assigned to a typed local, so a view that exists under the ID but has
            // another class throws ClassCastException here instead of being reported as missing.
            XRecyclerView xrv = rootView.findViewById(id);
            if (xrv == null) {
                break missingId;
            }

            // The root must itself be a RelativeLayout; any other root class throws
            // ClassCastException, and this happens only after all fourteen children were found.
            return new FragmentThirdBinding((RelativeLayout) rootView, imaIcon, imageAvatar, imageAvatar2, imageIcon2,
                    llChat, llCode, llHistory, rlInvite, rv, rv2, tvHint, tvHint2, tvInvite, xrv);
        }
        // id holds the ID of the lookup that failed, because each step sets it just before calling
        // findViewById; getResourceName turns it into a package:type/entry string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
