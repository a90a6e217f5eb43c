/*
 * Connects TacticsFragment's mRecyclerView to the view with id recyclerView when ButterKnife binds
 * the fragment, and clears that reference on unbind.
 */
package com.telvimex.chessre.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.chessre.R;

public class TacticsFragment_ViewBinding implements Unbinder {
  private TacticsFragment target;

  public TacticsFragment_ViewBinding(TacticsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TacticsFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
