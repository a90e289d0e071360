/*
 * Binds TestActivity's XRecyclerView field to the view with id xrv and clears it again on unbind.
 * The one-argument constructor searches the window's decor view, so it can only find the view once
 * the activity's content has been set.
 */
package com.sytanex.thermometryble.test;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.sytanex.thermometryble.R;

public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.xrv = Utils.findRequiredViewAsType(source, R.id.xrv, "field 'xrv'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind call throws here instead of nulling the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xrv = null;
  }
}
