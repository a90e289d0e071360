/*
 * Connects EquipmentRecordActivity's xrv and ll_hint fields, and its onClick handler for the
 * Return view, to views found under a source view, and clears all of them again in unbind. The
 * one-argument constructor uses the activity window's decor view as the source.
 */
package com.sytanex.thermometryble.second.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sytanex.thermometryble.R;

public class EquipmentRecordActivity_ViewBinding implements Unbinder {

    private EquipmentRecordActivity target;

    private View viewReturn;


    public EquipmentRecordActivity_ViewBinding(EquipmentRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }


    public EquipmentRecordActivity_ViewBinding(final EquipmentRecordActivity target, View source) {
        this.target = target;

        // Throws an exception naming the field if the id is absent from the source or has the
        // wrong view type.
        target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
        target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);

        viewReturn = Utils.findRequiredView(source, R.id.Return, "method 'onClick'");
        // The debouncing listener ignores clicks that arrive in quick succession, so finish is
        // reached once per tap.
        viewReturn.setOnClickListener(new DebouncingOnClickListener() {
                                          @Override
                                          public void doClick(View clicked) {
                                              target.onClick(clicked);
                                          }
                                      }
        );

    }


    @Override
    public void unbind() {
        EquipmentRecordActivity target = this.target;
        // unbind may run once; a second call finds target already cleared and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.xrv = null;
        target.ll_hint = null;

        // The listener is removed so the Return view no longer holds a reference to the activity.
        viewReturn.setOnClickListener(null);
        viewReturn = null;

    }
}
