/*
 * Binds views for RechargeActivity. The constructor looks up each view by id under a source view,
 * casts it and stores it in a field of the target. For six of these views it also installs a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses all of this: it
 * clears the eleven target fields, removes the six listeners and forgets the views. The
 * constructor must run after the layout is inflated, and unbind exactly once after that.
 */
package com.telvimex.chessre.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.chessre.R;

/**
 * Binds eleven views to RechargeActivity. The six clickable ones also route to onClick and are
 * kept in fields so unbind can detach their listeners.
 */
public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private RechargeActivity target;

  /**
   * Each of these view fields holds one clickable view, so unbind can still remove its listener
   * after the target's fields are cleared.
   */
  private View view7f0904ce;

  private View view7f090765;

  private View view7f090766;

  private View view7f0900a4;

  private View view7f0907b1;

  private View view7f0907b2;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // Views are looked up under the window's decor view, so setContentView must have run before
    // this.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root of the search; every view stored in the target is found under it.
   */
  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view has the wrong
    // type. The description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0904ce = view;
    // DebouncingOnClickListener drops extra clicks that come in quick succession, so a fast double
    // tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same onClick, which has to tell them apart by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_user_head, "field 'my_user_head' and method 'onClick'");
    target.my_user_head = Utils.castView(view, R.id.my_user_head, "field 'my_user_head'", ImageView.class);
    view7f0907b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_user_name, "field 'my_user_name' and method 'onClick'");
    target.my_user_name = Utils.castView(view, R.id.my_user_name, "field 'my_user_name'", TextView.class);
    view7f0907b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These five views get no listener, so findRequiredViewAsType finds and casts in one step, and
    // nothing is kept for unbind.
    target.my_user_vip = Utils.findRequiredViewAsType(source, R.id.my_user_vip, "field 'my_user_vip'", ImageView.class);
    target.tv_user_desc = Utils.findRequiredViewAsType(source, R.id.tv_user_desc, "field 'tv_user_desc'", TextView.class);
    target.rechage_rec_view = Utils.findRequiredViewAsType(source, R.id.rechage_rec_view, "field 'rechage_rec_view'", RecyclerView.class);
    target.iv_pay_type_weixin = Utils.findRequiredViewAsType(source, R.id.iv_pay_type_weixin, "field 'iv_pay_type_weixin'", ImageView.class);
    target.iv_pay_type_zhifubao = Utils.findRequiredViewAsType(source, R.id.iv_pay_type_zhifubao, "field 'iv_pay_type_zhifubao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layout_weixin, "field 'layout_weixin' and method 'onClick'");
    target.layout_weixin = Utils.castView(view, R.id.layout_weixin, "field 'layout_weixin'", RelativeLayout.class);
    view7f090765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_zhifubao, "field 'layout_zhifubao' and method 'onClick'");
    target.layout_zhifubao = Utils.castView(view, R.id.layout_zhifubao, "field 'layout_zhifubao'", RelativeLayout.class);
    view7f090766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn_pay is bound last; if any earlier lookup throws, the constructor stops and the fields
    // after it stay unset.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onClick'");
    target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
    view7f0900a4 = view;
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
    RechargeActivity target = this.target;
    // unbind may run only once. A second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below, so the guard above trips on any later call.
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.iv_back = null;
    target.my_user_head = null;
    target.my_user_name = null;
    target.my_user_vip = null;
    target.tv_user_desc = null;
    target.rechage_rec_view = null;
    target.iv_pay_type_weixin = null;
    target.iv_pay_type_zhifubao = null;
    target.layout_weixin = null;
    target.layout_zhifubao = null;
    target.btn_pay = null;

    // Removing listeners drops their references to the target, so the activity can be collected
    // while the views live on.
    view7f0904ce.setOnClickListener(null);
    // Each view field is nulled once its listener is removed, so the binder also lets go of the
    // views.
    view7f0904ce = null;
    view7f0907b1.setOnClickListener(null);
    view7f0907b1 = null;
    view7f0907b2.setOnClickListener(null);
    view7f0907b2 = null;
    view7f090765.setOnClickListener(null);
    view7f090765 = null;
    view7f090766.setOnClickListener(null);
    view7f090766 = null;
    view7f0900a4.setOnClickListener(null);
    view7f0900a4 = null;
  }
}
