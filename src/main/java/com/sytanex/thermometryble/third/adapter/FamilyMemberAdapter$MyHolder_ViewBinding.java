/*
 * Binds the six view fields of FamilyMemberAdapter.MyHolder to the views with matching ids inside
 * one item view, and nulls them all on unbind. Each lookup goes through findRequiredViewAsType,
 * which throws an exception naming the field if the id is missing from the layout or the view has
 * another type.
 */
package com.sytanex.thermometryble.third.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytanex.thermometryble.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FamilyMemberAdapter$MyHolder_ViewBinding implements Unbinder {
  private FamilyMemberAdapter.MyHolder target;

  public FamilyMemberAdapter$MyHolder_ViewBinding(FamilyMemberAdapter.MyHolder target,
      View source) {
    // The holder is kept so unbind can null the same fields later.
    this.target = target;

    target.rl_head = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rl_head'", RelativeLayout.class);
    target.civ_head = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civ_head'", CircleImageView.class);
    target.civ_wbk = Utils.findRequiredViewAsType(source, R.id.civ_wbk, "field 'civ_wbk'", CircleImageView.class);
    target.civ_nbk = Utils.findRequiredViewAsType(source, R.id.civ_nbk, "field 'civ_nbk'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.ll_adapter = Utils.findRequiredViewAsType(source, R.id.ll_adapter, "field 'll_adapter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FamilyMemberAdapter.MyHolder target = this.target;
    // A holder can be unbound only once; a second call throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_head = null;
    target.civ_head = null;
    target.civ_wbk = null;
    target.civ_nbk = null;
    target.tv_name = null;
    target.ll_adapter = null;
  }
}
