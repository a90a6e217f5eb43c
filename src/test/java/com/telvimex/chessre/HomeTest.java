/*
 * Covers the home tab of the main screen: banner, episode counts, catalogue tabs and free zone,
 * and where its entries lead with the pay switch on or off. The helpers locate the home fragment
 * and the first catalogue page through the fragment managers, then act through the shared tap and
 * wait helpers. Preferences start empty each test, so only the pay-on test sets the switch. The
 * catalogue fragments are also hosted on their own to check that tabs of the same kind keep the
 * category each was created with.
 */
package com.telvimex.chessre;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.telvimex.chessre.activity.CourseDetailActivity;
import com.telvimex.chessre.activity.CourseListActivity;
import com.telvimex.chessre.activity.GraphicWebViewActivity;
import com.telvimex.chessre.activity.MainActivity;
import com.telvimex.chessre.activity.RechargeActivity;
import com.telvimex.chessre.fragment.BasicSkillsFragment;
import com.telvimex.chessre.fragment.EndgameFragment;
import com.telvimex.chessre.fragment.HomeFragment;
import com.telvimex.chessre.fragment.TacticsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTest {

    /** Taps a view of the home tab; returns the screen it opened, checked against the expected one. */
    private static Intent opens(MainActivity main, int id, Class<?> screen) {
        // click idles the looper, so the started intent is available right after.
        click(main, id);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    private static Fragment home(MainActivity main) {
        // Throws if the main screen holds no HomeFragment.
        return main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get();
    }

    /** The list of the first catalogue tab (基本杀法), a page of the home tab's pager. */
    static RecyclerView catalogue(MainActivity main) {
        // FragmentPagerAdapter tags its pages "android:switcher:" plus the pager id plus the page
        // index, so index 0 is the first catalogue tab.
        return home(main).getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":0")
                .requireView().findViewById(R.id.recyclerView);
    }

    @Test
    public void homeShowsBannerCountsCatalogueAndFreeZone() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView free = main.findViewById(R.id.RvFree);
        TextView count = main.findViewById(R.id.jishu);
        // Both the count text and the free-zone list come from separate requests, so the test
        // waits for the two together.
        waitUntil(() -> count.getText().toString().equals("共：3集") && free.getAdapter().getItemCount() == 2);
        assertEquals("共：4集", ((TextView) main.findViewById(R.id.jishu2)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.promotion_item).getVisibility());
        ViewGroup banner = main.findViewById(R.id.banner);
        // The banner's first child is its pager, here with 3 pages.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals("战术集合", ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).getText().toString());

        RecyclerView catalogue = catalogue(main);
        waitUntil(() -> catalogue.getAdapter().getItemCount() == 4);
        // Row 1 of the first catalogue tab opens the detail screen with its course id.
        tapItem(catalogue, 1);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("538", detail.getStringExtra("sourceItemId"));
        // A free-zone row opens a list by category rather than a detail screen.
        tapItem(free, 1);
        assertEquals("3461", shadowOf(main).getNextStartedActivity().getStringExtra("categoryId"));
    }

    @Test
    public void catalogueIsShownAgainWhenTheHomeViewIsRebuilt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManager fm = main.getSupportFragmentManager();
        Fragment home = home(main);
        // Detaching and attaching destroys and recreates the fragment's view, so the catalogue
        // must be built again with the new view.
        fm.beginTransaction().detach(home).commitNow();
        fm.beginTransaction().attach(home).commitNow();
        ViewPager pager = home.requireView().findViewById(R.id.view_pager);
        // The pager adds its pages after the rebuild, so its children are awaited first.
        waitUntil(() -> pager.getChildCount() > 0);
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
    }

    @Test
    public void catalogueTabsOfOneKindKeepTheirOwnCategories() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Two fragments of each kind get different ids, so a category kept in shared static state
        // would show up as the wrong id.
        String[] ids = {"538", "540", "537", "538", "540", "537"};
        Fragment[] tabs = {BasicSkillsFragment.newInstance(host, ids[0]), BasicSkillsFragment.newInstance(host, ids[1]),
                TacticsFragment.newInstance(host, ids[2]), TacticsFragment.newInstance(host, ids[3]),
                EndgameFragment.newInstance(host, ids[4]), EndgameFragment.newInstance(host, ids[5])};
        for (Fragment tab : tabs) {
            // All six fragments are added to the same container and are all laid out there.
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        }
        for (int i = 0; i < tabs.length; i++) {
            RecyclerView list = tabs[i].requireView().findViewById(R.id.recyclerView);
            waitUntil(() -> list.getAdapter().getItemCount() > 0);
            tapItem(list, 0);
            // The first row of each tab must open with the id that tab was created with.
            assertEquals(ids[i], shadowOf(host).getNextStartedActivity().getStringExtra("sourceItemId"));
        }
    }

    @Test
    public void payOnSendsNonVipToRecharge() {
        // Set after freshPreferences cleared the store, so this test alone runs with the switch
        // on.
        SPUtils.getInstance().put("app.pay.switch", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        opens(main, R.id.jichu, RechargeActivity.class);
        opens(main, R.id.lly_chess_game, RechargeActivity.class);
        opens(main, R.id.lly_chess_rules, RechargeActivity.class);
    }

    @Test
    public void payOffOpensTheEntriesStraight() {
        // No switch is stored here, so the entries open their screens directly.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("1630", opens(main, R.id.jichu, CourseListActivity.class).getStringExtra("categoryId"));
        assertEquals("gongsha_jq", opens(main, R.id.lly_chess_game, CourseListActivity.class).getStringExtra("keyword"));
        assertEquals("认识象棋", opens(main, R.id.lly_understanding_chess, GraphicWebViewActivity.class).getStringExtra("title"));
    }
}
