/*
 * ButterKnife binder that sets BasicSkillsFragment's mRecyclerView from the inflated layout and
 * clears it again on unbind.
 */
package com.telvimex.chessre.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvimex.chessre.R;

public class BasicSkillsFragment_ViewBinding implements Unbinder {
  private BasicSkillsFragment target;

  @UiThread
  public BasicSkillsFragment_ViewBinding(BasicSkillsFragment target, View source) {
    this.target = target;

    // Throws if the source view lacks R.id.recyclerView or if that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicSkillsFragment target = this.target;
    // Clearing target means unbind can succeed only once, and a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
