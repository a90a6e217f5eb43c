/*
 * Binds CourseListActivity's back icon, title text and course RecyclerView from a view tree onto
 * the activity's fields, and sends clicks on the back icon to clickVip through a debouncing
 * listener. unbind clears those fields and the listener; a second call throws
 * IllegalStateException because target is already null by then.
 */
package com.telvimex.chessre.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvimex.chessre.R;

public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  private View ivBackView;

  public CourseListActivity_ViewBinding(CourseListActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'clickVip'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    // Kept so that unbind can remove the click listener it attached.
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickVip(p0);
      }
    });
    target.tv_course_title = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tv_course_title'", TextView.class);
    target.rv_all_course = Utils.findRequiredViewAsType(source, R.id.rv_all_course, "field 'rv_all_course'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.tv_course_title = null;
    target.rv_all_course = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
