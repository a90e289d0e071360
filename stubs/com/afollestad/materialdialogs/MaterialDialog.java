// Stands in for material-dialogs 0.9 (MaterialDialog and its Builder, as the app calls them):
// a plain android.app.Dialog with title, content and positive/negative buttons built in code.
package com.afollestad.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MaterialDialog extends Dialog {

    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    private final Builder builder;
    private TextView contentView;

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        setContentView(buildView(builder.context));
    }

    /**
     * The view is built here from plain platform widgets with fixed sizes and default text styles,
     * whereas material-dialogs inflates its own layout and colours it from the theme, so the
     * dialog looks different.
     */
    private View buildView(Context context) {
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 3);
        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextSize(20);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            title.setPadding(0, 0, 0, pad / 2);
            root.addView(title);
        }
        contentView = new TextView(context);
        contentView.setTextSize(16);
        contentView.setGravity(builder.contentGravity.gravity);
        setContent(builder.content);
        root.addView(contentView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        addButton(buttons, builder.negativeText, DialogAction.NEGATIVE);
        addButton(buttons, builder.positiveText, DialogAction.POSITIVE);
        root.addView(buttons, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
        contentView.setVisibility(content == null ? View.GONE : View.VISIBLE);
    }

    private void addButton(LinearLayout parent, CharSequence text, final DialogAction which) {
        if (text == null) {
            return;
        }
        Button button = new Button(parent.getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (builder.onAny != null) {
                    builder.onAny.onClick(MaterialDialog.this, which);
                }
                if (builder.autoDismiss) {
                    dismiss();
                }
            }
        });
        parent.addView(button);
    }

    public static class Builder {
        final Context context;
        CharSequence title;
        CharSequence content;
        CharSequence positiveText;
        CharSequence negativeText;
        GravityEnum contentGravity = GravityEnum.START;
        boolean autoDismiss = true;
        boolean canceledOnTouchOutside = true;
        SingleButtonCallback onAny;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder contentGravity(GravityEnum gravity) {
            this.contentGravity = gravity;
            return this;
        }

        public Builder positiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder negativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        /** When true (the default) a button press dismisses the dialog after the callback. */
        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder canceledOnTouchOutside(boolean canceled) {
            this.canceledOnTouchOutside = canceled;
            return this;
        }

        /** Called for whichever button is pressed. */
        public Builder onAny(SingleButtonCallback callback) {
            this.onAny = callback;
            return this;
        }

        public MaterialDialog build() {
            return new MaterialDialog(this);
        }

        public MaterialDialog show() {
            MaterialDialog dialog = build();
            dialog.show();
            return dialog;
        }
    }
}
