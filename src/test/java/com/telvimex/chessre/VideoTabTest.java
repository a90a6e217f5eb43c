/*
 * Robolectric test of the video grid on the second page of MainActivity's ViewPager, a
 * GameFragment with a RecyclerView. Items are loaded in pages of 12 as the grid is scrolled to its
 * end: 12, then 24, then a last page of 2 for 26. A page whose request failed while the server was
 * down is requested again on the next scroll. Further scrolls load nothing and show no new toast.
 * Tapping the last item starts CourseDetailActivity with that item's extras.
 */
package com.telvimex.chessre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telvimex.chessre.activity.CourseDetailActivity;
import com.telvimex.chessre.activity.MainActivity;
import com.telvimex.chessre.fragment.GameFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VideoTabTest extends AppTest {

    @Test
    public void gridPagesToTheEndAndOpensTheDetail() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // instantiateItem makes the adapter create the fragment for position 1 before it is shown,
        // so it can be cast and its view read once setCurrentItem(1) has run.
        GameFragment tab = (GameFragment) pager.getAdapter().instantiateItem(pager, 1);
        pager.setCurrentItem(1);
        RecyclerView grid = tab.getView().findViewById(R.id.rv_tiktok);
        // The first page gives 12 items.
        waitUntil(() -> grid.getAdapter().getItemCount() == 12);
        // a page lost to the network is asked for again on the next scroll
        withServer("down", () -> {
            scrollToEnd(grid);
            grid.stopScroll();
        });
        // Waits for the most recent dialog to close before scrolling again with the server back.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        scrollToEnd(grid);
        // 24 = the first 12 plus the retried page, so the page lost while the server was down was
        // not skipped.
        waitUntil(() -> grid.getAdapter().getItemCount() == 24);
        scrollToEnd(grid);
        // 26 = 24 plus a final page of only 2, which marks the end of the data.
        waitUntil(() -> grid.getAdapter().getItemCount() == 26);
        scrollToEnd(grid);
        waitUntil(() -> "没有更多数据...".equals(ShadowToast.getTextOfLatestToast()));
        // The count taken after the first "no more" toast; two more scrolls must neither add a
        // toast nor fetch items.
        int shown = ShadowToast.shownToastCount();
        scrollToEnd(grid);
        scrollToEnd(grid);
        assertEquals(shown, ShadowToast.shownToastCount());
        assertEquals(26, grid.getAdapter().getItemCount());

        // Index 25 is the last of the 26 items.
        tapItem(grid, 25);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extras come from the tapped item: its source id, its grid position, and a JSON
        // string that includes its video id.
        assertEquals("542", detail.getStringExtra("sourceItemId"));
        assertEquals(25, detail.getIntExtra("position", -1));
        assertTrue(detail.getStringExtra("toVideo").contains("\"videoId\":\"54226\""));
    }
}
