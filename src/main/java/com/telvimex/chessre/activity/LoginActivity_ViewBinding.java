/*
 * Wires LoginActivity's fields and onClick to views found under a root view. Every lookup is
 * required, so a missing id throws during construction. Each clickable view gets a
 * DebouncingOnClickListener that forwards to target.onClick. The clickable views are kept in
 * fields so that unbind can detach their listeners and clear the activity's fields.
 */
package com.telvimex.chessre.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.chessre.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view7f090b64;

  private View view7f09083d;

  private View view7f09093e;

  private View view7f0904a7;

  private View view7f09076a;

  /**
   * For an activity, the root view is the window's decor view, so the content view must already be
   * set.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * wx_login_btn and qq_login_btn are both stored as fields and given a click listener; the other
   * three views only get a click listener.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.lg_phone, "field 'phone'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.lg_password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wx_login_btn, "field 'wx_login_btn' and method 'onClick'");
    target.wx_login_btn = Utils.castView(view, R.id.wx_login_btn, "field 'wx_login_btn'", ImageView.class);
    view7f090b64 = view;
    // The debouncing listener drops clicks that arrive too close together, so a double tap does
    // not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login_btn, "field 'qq_login_btn' and method 'onClick'");
    target.qq_login_btn = Utils.castView(view, R.id.qq_login_btn, "field 'qq_login_btn'", ImageView.class);
    view7f09083d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_register, "method 'onClick'");
    view7f09093e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_close, "method 'onClick'");
    view7f0904a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "method 'onClick'");
    view7f09076a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.password = null;
    target.wx_login_btn = null;
    target.qq_login_btn = null;

    // Removing each listener drops the reference that the view held to target through the
    // anonymous listener.
    view7f090b64.setOnClickListener(null);
    view7f090b64 = null;
    view7f09083d.setOnClickListener(null);
    view7f09083d = null;
    view7f09093e.setOnClickListener(null);
    view7f09093e = null;
    view7f0904a7.setOnClickListener(null);
    view7f0904a7 = null;
    view7f09076a.setOnClickListener(null);
    view7f09076a = null;
  }
}
