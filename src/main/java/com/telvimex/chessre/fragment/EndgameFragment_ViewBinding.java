/*
 * ButterKnife binder that assigns EndgameFragment's mRecyclerView from the layout and sets it back
 * to null on unbind.
 */
package com.telvimex.chessre.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.chessre.R;

public class EndgameFragment_ViewBinding implements Unbinder {
  private EndgameFragment target;

  @UiThread
  public EndgameFragment_ViewBinding(EndgameFragment target, View source) {
    this.target = target;

    // Throws if R.id.recyclerView is absent from the source view or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndgameFragment target = this.target;
    // Because target is cleared after the first call, a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
