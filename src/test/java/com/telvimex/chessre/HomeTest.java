package com.telvimex.chessre;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.telvimex.chessre.activity.CourseDetailActivity;
import com.telvimex.chessre.activity.CourseListActivity;
import com.telvimex.chessre.activity.GraphicWebViewActivity;
import com.telvimex.chessre.activity.MainActivity;
import com.telvimex.chessre.activity.RechargeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTest {

    /** Taps a view of the home tab; returns the screen it opened, checked against the expected one. */
    private static Intent opens(MainActivity main, int id, Class<?> screen) {
        click(main, id);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void homeShowsBannerCountsCatalogueAndFreeZone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView free = main.findViewById(R.id.RvFree);
        TextView count = main.findViewById(R.id.jishu);
        waitUntil(() -> count.getText().toString().equals("共：3集") && free.getAdapter().getItemCount() == 2);
        assertEquals("共：4集", ((TextView) main.findViewById(R.id.jishu2)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.promotion_item).getVisibility());
        ViewGroup banner = main.findViewById(R.id.banner);
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals("战术集合", ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).getText().toString());

        RecyclerView catalogue = main.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":0").getView().findViewById(R.id.recyclerView);
        waitUntil(() -> catalogue.getAdapter().getItemCount() == 4);
        tapItem(catalogue, 1);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("538", detail.getStringExtra("sourceItemId"));
        tapItem(free, 1);
        assertEquals("3461", shadowOf(main).getNextStartedActivity().getStringExtra("categoryId"));
    }

    @Test
    public void payOnSendsNonVipToRecharge() {
        SPUtils.getInstance().put("app.pay.switch", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        opens(main, R.id.jichu, RechargeActivity.class);
        opens(main, R.id.lly_chess_game, RechargeActivity.class);
        opens(main, R.id.lly_chess_rules, RechargeActivity.class);
    }

    @Test
    public void payOffOpensTheEntriesStraight() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("1630", opens(main, R.id.jichu, CourseListActivity.class).getStringExtra("categoryId"));
        assertEquals("gongsha_jq", opens(main, R.id.lly_chess_game, CourseListActivity.class).getStringExtra("keyword"));
        assertEquals("认识象棋", opens(main, R.id.lly_understanding_chess, GraphicWebViewActivity.class).getStringExtra("title"));
    }
}
