/*
 * Wires the RegisterActivity layout to the activity. Three EditText fields are looked up and
 * assigned, and three clickable views all forward to the activity's single onClick, which must
 * tell them apart by view id. The clickable views are kept here so unbind can detach their
 * listeners and null every field it set. Binding is meant to happen once, and unbind may run only
 * once.
 */
package com.telvimex.chessre.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.chessre.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View view7f09093b;

  private View view7f0904a7;

  private View view7f090853;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.reg_phone = Utils.findRequiredViewAsType(source, R.id.reg_phone, "field 'reg_phone'", EditText.class);
    target.reg_password = Utils.findRequiredViewAsType(source, R.id.reg_password, "field 'reg_password'", EditText.class);
    target.reg_r_password = Utils.findRequiredViewAsType(source, R.id.reg_r_password, "field 'reg_r_password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.to_login, "method 'onClick'");
    view7f09093b = view;
    // DebouncingOnClickListener drops further clicks that arrive before it re-enables itself, so a
    // quick double tap on a button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'onClick'");
    view7f0904a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reg_btn, "method 'onClick'");
    view7f090853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails fast here instead of calling setOnClickListener on view fields that
    // were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reg_phone = null;
    target.reg_password = null;
    target.reg_r_password = null;

    view7f09093b.setOnClickListener(null);
    view7f09093b = null;
    view7f0904a7.setOnClickListener(null);
    view7f0904a7 = null;
    view7f090853.setOnClickListener(null);
    view7f090853 = null;
  }
}
