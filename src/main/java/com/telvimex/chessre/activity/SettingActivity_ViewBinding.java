/*
 * Connects SettingActivity's layout to its annotated fields and to clickVip. Six clickable rows
 * are each found, cast to their declared type, stored on the activity and given a listener that
 * passes the tapped view to clickVip, which switches on its id. Two divider views and two
 * TextViews are assigned without listeners. Each clickable view is also kept here so unbind can
 * remove its listener; unbind nulls every field it set and can run only once.
 */
package com.telvimex.chessre.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.chessre.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view7f0904ce;

  private View view7f090757;

  private View view7f09075c;

  private View view7f090752;

  private View view7f090759;

  private View view7f09075a;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searching from the decor view means the content view must be set first, which
    // SettingActivity does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and castView throws when the view is not the
    // field's type; the description string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clickVip'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0904ce = view;
    // The debouncing listener drops clicks arriving before it re-enables itself, so a double tap
    // on a row reaches clickVip once, for example opening one confirm dialog rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVip(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_clean, "field 'lly_clean' and method 'clickVip'");
    target.lly_clean = Utils.castView(view, R.id.lly_clean, "field 'lly_clean'", LinearLayout.class);
    view7f090757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVip(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_update, "field 'lly_update' and method 'clickVip'");
    target.lly_update = Utils.castView(view, R.id.lly_update, "field 'lly_update'", LinearLayout.class);
    view7f09075c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVip(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_aboutme, "field 'lly_aboutme' and method 'clickVip'");
    target.lly_aboutme = Utils.castView(view, R.id.lly_aboutme, "field 'lly_aboutme'", LinearLayout.class);
    view7f090752 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVip(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_exit, "field 'lly_exit' and method 'clickVip'");
    target.lly_exit = Utils.castView(view, R.id.lly_exit, "field 'lly_exit'", LinearLayout.class);
    view7f090759 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVip(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lly_logout, "field 'lly_logout' and method 'clickVip'");
    target.lly_logout = Utils.castView(view, R.id.lly_logout, "field 'lly_logout'", LinearLayout.class);
    view7f09075a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVip(p0);
      }
    });
    // These four views only fill fields; they get no click listener, so unbind has nothing to
    // detach for them.
    target.view_exit_line = Utils.findRequiredView(source, R.id.view_exit_line, "field 'view_exit_line'");
    target.view_logout_line = Utils.findRequiredView(source, R.id.view_logout_line, "field 'view_logout_line'");
    target.tv_cache_number = Utils.findRequiredViewAsType(source, R.id.tv_cache_number, "field 'tv_cache_number'", TextView.class);
    target.tv_current_version = Utils.findRequiredViewAsType(source, R.id.tv_current_version, "field 'tv_current_version'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // Calling unbind a second time fails here, before the already-nulled view references would be
    // used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop the view hierarchy; code that reads them after
    // unbind gets null.
    target.iv_back = null;
    target.lly_clean = null;
    target.lly_update = null;
    target.lly_aboutme = null;
    target.lly_exit = null;
    target.lly_logout = null;
    target.view_exit_line = null;
    target.view_logout_line = null;
    target.tv_cache_number = null;
    target.tv_current_version = null;

    // Detaching each listener drops its reference to the activity, which the anonymous listener
    // captured as target.
    view7f0904ce.setOnClickListener(null);
    view7f0904ce = null;
    view7f090757.setOnClickListener(null);
    view7f090757 = null;
    view7f09075c.setOnClickListener(null);
    view7f09075c = null;
    view7f090752.setOnClickListener(null);
    view7f090752 = null;
    view7f090759.setOnClickListener(null);
    view7f090759 = null;
    view7f09075a.setOnClickListener(null);
    view7f09075a = null;
  }
}
