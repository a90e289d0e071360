/*
 * Connects RegisterActivity's annotated fields and click handler to the views of its layout, and
 * later disconnects them. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the target. For the six clickable ids it installs a debouncing
 * listener that passes the clicked view to target.onClick. Those six views are also kept here so
 * unbind can remove their listeners; unbind then clears the target's fields and works only once.
 */
package com.sytanex.thermometryble.home.activity.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which is how a second unbind call is detected.
     */
    private RegisterActivity target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View viewCtCheck;
    private View viewGetCode;
    private View viewLogin;
    private View viewAgreement;
    private View viewPrivate;
    private View viewProgressLogin;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from the layout; the description string
        // names the field or method in that error.
        target.image_icon = Utils.findRequiredViewAsType(source, R.id.image_icon, "field 'image_icon'", ImageView.class);
        // ct_check is both a bound field and a click source, so the view is fetched once, cast for
        // the field, and reused for the listener.
        view = Utils.findRequiredView(source, R.id.ct_check, "field 'ct_check' and method 'onClick'");
        target.ct_check = Utils.castView(view, R.id.ct_check, "field 'ct_check'", CheckBox.class);
        viewCtCheck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.image_login = Utils.findRequiredViewAsType(source, R.id.image_login, "field 'image_login'", ImageView.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_auth_code = Utils.findRequiredViewAsType(source, R.id.et_auth_code, "field 'et_auth_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code' and method 'onClick'");
        target.tv_get_code = Utils.castView(view, R.id.tv_get_code, "field 'tv_get_code'", TextView.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.et_password = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'et_password'", EditText.class);
        target.et_password2 = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'et_password2'", EditText.class);
        // rl_login, tv_agreement, tv_private and tv_progress_login are click sources only and have
        // no field on the target.
        view = Utils.findRequiredView(source, R.id.rl_login, "method 'onClick'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'onClick'");
        viewAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_private, "method 'onClick'");
        viewPrivate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_progress_login, "method 'onClick'");
        viewProgressLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second call fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_icon = null;
        target.ct_check = null;
        target.image_login = null;
        target.et_phone = null;
        target.et_auth_code = null;
        target.tv_get_code = null;
        target.et_password = null;
        target.et_password2 = null;

        // Removing each listener breaks the link from that view back to the activity's onClick.
        viewCtCheck.setOnClickListener(null);
        viewCtCheck = null;
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewAgreement.setOnClickListener(null);
        viewAgreement = null;
        viewPrivate.setOnClickListener(null);
        viewPrivate = null;
        viewProgressLogin.setOnClickListener(null);
        viewProgressLogin = null;
    }
}
