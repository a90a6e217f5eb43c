/*
 * A horizontal LinearLayout that holds TabItemViews in equal-width slots and keeps one selected,
 * in step with a ViewPager. setTabItemViews installs the tabs; a click switches the pager without
 * animation and marks that tab. setUpWithViewPager listens for page changes, so swipes mark the
 * tab too. selectTab is the only path that changes selection. It marks exactly one tab, or none if
 * the position lies outside the list. Either setter can be called first, because the click handler
 * checks for a missing pager.
 */
package com.telvimex.chessre.base;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom navigation bar: one TabItemView per page of a ViewPager. A tap on a tab shows its page,
 * and a page change selects its tab.
 */
public class BottomTabView extends LinearLayout {
    /**
     * Starts empty so selectTab does nothing before setTabItemViews; that method replaces the list
     * rather than copying it.
     */
    private List<TabItemView> tabItemViews = new ArrayList<>();
    private ViewPager viewPager;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Adds the tabs in page order and selects the first one.
     */
    public void setTabItemViews(List<TabItemView> tabItemViews) {
        this.tabItemViews = tabItemViews;
        removeAllViews();
        for (int i = 0; i < tabItemViews.size(); i++) {
            final int position = i;
            TabItemView tabItemView = tabItemViews.get(i);
            // Width 0 with weight 1 gives each tab an equal share of the bar; for example, four
            // tabs each take a quarter.
            addView(tabItemView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabItemView.setOnClickListener(v -> {
                if (viewPager != null) {
                    // false turns off smooth scrolling; onPageSelected still fires when the page
                    // changes, so selectTab runs again from the listener.
                    viewPager.setCurrentItem(position, false);
                }
                selectTab(position);
            });
        }
        selectTab(0);
    }

    /**
     * Call after the pager's adapter is set.
     */
    public void setUpWithViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // Syncs the tabs to whatever page the pager already shows, for example a restored page 2.
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        for (int i = 0; i < tabItemViews.size(); i++) {
            // With a position past the last tab, every tab ends up unselected.
            tabItemViews.get(i).setStatus(i == position);
        }
    }

    /**
     * One tab: an icon above a title, in the selected or normal colour and icon.
     */
    public static class TabItemView extends LinearLayout {
        private final int normalColor;
        private final int selectedColor;
        private final int normalIcon;
        private final int selectedIcon;
        private final ImageView iconView;
        private final TextView titleView;

        public TabItemView(Context context, String title, @ColorRes int normalColor, @ColorRes int selectedColor,
                           @DrawableRes int normalIcon, @DrawableRes int selectedIcon) {
            super(context);
            this.normalColor = normalColor;
            this.selectedColor = selectedColor;
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            setOrientation(VERTICAL);
            setGravity(Gravity.CENTER);

            // Converts 24 dp to pixels for this screen's density; for example, 72 px at density 3.
            int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
            iconView = new ImageView(context);
            addView(iconView, new LayoutParams(iconSize, iconSize));
            titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            // Starts unselected; selectTab later marks the current tab.
            setStatus(false);
        }

        public void setStatus(boolean selected) {
            iconView.setImageResource(selected ? selectedIcon : normalIcon);
            titleView.setTextColor(ContextCompat.getColor(getContext(), selected ? selectedColor : normalColor));
            // setSelected also updates the view's selected state for any state-list drawables or
            // colours it uses.
            setSelected(selected);
        }
    }
}
