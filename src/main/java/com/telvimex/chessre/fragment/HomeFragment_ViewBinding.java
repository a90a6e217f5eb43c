/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each view by id, stores
 * it in the matching fragment field and routes taps on eleven views to target.clickVip. It keeps
 * its own references to those eleven clickable views so that unbind can detach their listeners,
 * including the five that have no field on the fragment. unbind is the teardown step: it clears
 * all sixteen fragment fields and the listeners. A second call throws IllegalStateException
 * because target is already null by then.
 */
package com.telvimex.chessre.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.telvimex.chessre.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; a null value means the bindings were
     * already released.
     */
    private HomeFragment target;

    /**
     * These eleven references exist only so unbind can remove the click listeners. The first six
     * also have fragment fields, but those are nulled before the listeners are removed, and the
     * last five have no field at all.
     */
    private View llyChessRulesView;
    private View llyWalkingSkillsView;
    private View llyAdultBasisView;
    private View llyChildBasisView;
    private View llyChessGameView;
    private View llyUnderstandingChessView;
    private View jichuView;
    private View zhanshuView;
    private View rumenView;
    private View studyRelativeView;
    private View knowledgeRelativeView;

    /**
     * target is final because each anonymous listener captures it; those listeners keep the
     * fragment reachable from the views until unbind removes them.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException if the id is absent from source or the view is not of the
        // given class; the quoted text names the field in that message.
        target.myBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'myBanner'", Banner.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        // A view that is both a field and a click target is looked up once as a plain View, so the
        // same instance gets the listener; castView then checks that it is a LinearLayout.
        View view = Utils.findRequiredView(source, R.id.lly_chess_rules, "field 'lly_chess_rules' and method 'clickVip'");
        target.lly_chess_rules = Utils.castView(view, R.id.lly_chess_rules, "field 'lly_chess_rules'", LinearLayout.class);
        llyChessRulesView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's reset
        // has run on the main thread. That gate is shared by all such listeners, so two quick taps
        // on different views reach clickVip only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All eleven click targets call this one handler and differ only in the view
                // passed in.
                target.clickVip(v);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.lly_walking_skills, "field 'lly_walking_skills' and method 'clickVip'");
        target.lly_walking_skills = Utils.castView(view1, R.id.lly_walking_skills, "field 'lly_walking_skills'", LinearLayout.class);
        llyWalkingSkillsView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVip(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.lly_adult_basis, "field 'lly_adult_basis' and method 'clickVip'");
        target.lly_adult_basis = Utils.castView(view2, R.id.lly_adult_basis, "field 'lly_adult_basis'", LinearLayout.class);
        llyAdultBasisView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVip(v);
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.lly_child_basis, "field 'lly_child_basis' and method 'clickVip'");
        target.lly_child_basis = Utils.castView(view3, R.id.lly_child_basis, "field 'lly_child_basis'", LinearLayout.class);
        llyChildBasisView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVip(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.lly_chess_game, "field 'lly_chess_game' and method 'clickVip'");
        target.lly_chess_game = Utils.castView(view4, R.id.lly_chess_game, "field 'lly_chess_game'", LinearLayout.class);
        llyChessGameView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVip(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.lly_understanding_chess, "field 'lly_understanding_chess' and method 'clickVip'");
        target.lly_understanding_chess = Utils.castView(view5, R.id.lly_understanding_chess, "field 'lly_understanding_chess'", LinearLayout.class);
        llyUnderstandingChessView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVip(v);
            }
        });
        // These seven are plain fields with no click handling, so the binding keeps no separate
        // reference to them.
        target.close_img = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'close_img'", ImageView.class);
        target.promotion_logo_img = Utils.findRequiredViewAsType(source, R.id.promotion_logo_img, "field 'promotion_logo_img'", ImageView.class);
        target.promotion_item = Utils.findRequiredViewAsType(source, R.id.promotion_item, "field 'promotion_item'", RelativeLayout.class);
        target.classRecView = Utils.findRequiredViewAsType(source, R.id.class_rec_view, "field 'classRecView'", RecyclerView.class);
        target.jishu = Utils.findRequiredViewAsType(source, R.id.jishu, "field 'jishu'", TextView.class);
        target.jishu2 = Utils.findRequiredViewAsType(source, R.id.jishu2, "field 'jishu2'", TextView.class);
        target.rvFree = Utils.findRequiredViewAsType(source, R.id.RvFree, "field 'rvFree'", RecyclerView.class);
        // These five views have click handlers but no fragment field, so the reference stored just
        // below is the only one unbind can use.
        View view6 = Utils.findRequiredView(source, R.id.jichu, "method 'clickVip'");
        jichuView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVip(v);
            }
        });
        View view7 = Utils.findRequiredView(source, R.id.zhanshu, "method 'clickVip'");
        zhanshuView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVip(v);
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.rumen, "method 'clickVip'");
        rumenView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVip(v);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.study_relative, "method 'clickVip'");
        studyRelativeView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVip(v);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.knowledge_relative, "method 'clickVip'");
        knowledgeRelativeView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickVip(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // Reading target into a local before clearing the field lets the rest of unbind proceed,
        // while any later call stops here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the fragment's sixteen references into the view hierarchy; HomeFragment code that
        // reads these fields after unbind gets null.
        target.myBanner = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.lly_chess_rules = null;
        target.lly_walking_skills = null;
        target.lly_adult_basis = null;
        target.lly_child_basis = null;
        target.lly_chess_game = null;
        target.lly_understanding_chess = null;
        target.close_img = null;
        target.promotion_logo_img = null;
        target.promotion_item = null;
        target.classRecView = null;
        target.jishu = null;
        target.jishu2 = null;
        target.rvFree = null;

        // Removing each listener releases the target it captured, and nulling the reference
        // releases the view from this binding. None of these can be null here, because the
        // constructor either assigns all eleven or throws before the binding exists.
        llyChessRulesView.setOnClickListener(null);
        llyChessRulesView = null;
        llyWalkingSkillsView.setOnClickListener(null);
        llyWalkingSkillsView = null;
        llyAdultBasisView.setOnClickListener(null);
        llyAdultBasisView = null;
        llyChildBasisView.setOnClickListener(null);
        llyChildBasisView = null;
        llyChessGameView.setOnClickListener(null);
        llyChessGameView = null;
        llyUnderstandingChessView.setOnClickListener(null);
        llyUnderstandingChessView = null;
        jichuView.setOnClickListener(null);
        jichuView = null;
        zhanshuView.setOnClickListener(null);
        zhanshuView = null;
        rumenView.setOnClickListener(null);
        rumenView = null;
        studyRelativeView.setOnClickListener(null);
        studyRelativeView = null;
        knowledgeRelativeView.setOnClickListener(null);
        knowledgeRelativeView = null;
    }
}
