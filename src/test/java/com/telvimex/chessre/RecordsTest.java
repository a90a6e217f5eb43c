/*
 * Tests the record and course fragments, each hosted in a blank activity. Records must show five
 * tabs and load three items in the first page. Tapping a row's image must open the photo browser
 * at that row's index. Rebuilding the view must fill the pages again. The course list must load
 * four courses and pass the tapped one's id to the detail screen.
 */
package com.telvimex.chessre;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvimex.chessre.activity.CourseDetailActivity;
import com.telvimex.chessre.activity.PhotoBrowserActivity;
import com.telvimex.chessre.fragment.ClassFragment;
import com.telvimex.chessre.fragment.RecordFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RecordsTest extends AppTest {

    /**
     * Adds the fragment to the content view with commitNow, so the fragment's view exists when
     * this returns.
     */
    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return activity;
    }

    /**
     * Scrolls to the position and idles the looper so that row's holder is bound.
     * findViewHolderForAdapterPosition returns null for rows not laid out, which would throw here.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void recordPagesListTheServersRecordsAndOpenTheTappedOne() {
        RecordFragment records = RecordFragment.newInstance();
        FragmentActivity activity = host(records);
        SlidingTabLayout tabs = records.getView().findViewById(R.id.slidingTabLayout);
        assertEquals(5, tabs.getTabCount());
        assertEquals("大赛棋谱", tabs.getTitleView(4).getText().toString());
        ViewPager pager = records.getView().findViewById(R.id.vp);
        // The adapter's first page fragment is used, and its view must appear before its list can
        // be searched.
        Fragment first = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        waitUntil(() -> first.getView() != null);
        RecyclerView list = first.getView().findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        View second = row(list, 1);
        assertEquals("一步杀 练习2", text(second, R.id.tv_qi_title));
        // Tapping the image of row 1 must pass all three image URLs. The browser's pager must open
        // at index 1, the tapped row's position.
        second.findViewById(R.id.image).performClick();

        Intent photos = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, photos.getStringArrayListExtra("imageUrls").size());
        ViewGroup browser = Robolectric.buildActivity(PhotoBrowserActivity.class, photos).setup().get().findViewById(android.R.id.content);
        assertEquals(1, ((ViewPager) browser.getChildAt(0)).getCurrentItem());
    }

    @Test
    public void recordPagesAreShownAgainWhenTheViewIsRebuilt() {
        RecordFragment records = RecordFragment.newInstance();
        FragmentActivity activity = host(records);
        // Detaching and then attaching destroys and recreates the fragment's view. The pager must
        // get all five pages back, and the first page's list must load again.
        activity.getSupportFragmentManager().beginTransaction().detach(records).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(records).commitNow();
        ViewPager pager = records.requireView().findViewById(R.id.vp);
        waitUntil(() -> pager.getChildCount() == 5);
        RecyclerView list = pager.getChildAt(0).findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
    }

    @Test
    public void allCoursesListTheServersCoursesAndOpenTheDetail() {
        ClassFragment courses = new ClassFragment();
        FragmentActivity activity = host(courses);
        RecyclerView list = courses.getView().findViewById(R.id.class_rec_view);
        // Four courses are expected; the first course's id, 538, must reach the detail screen as
        // sourceItemId.
        waitUntil(() -> list.getAdapter().getItemCount() == 4);
        View first = row(list, 0);
        assertEquals("基本杀法", text(first, R.id.class_all_title));
        assertEquals("共5节课", text(first, R.id.class_all_num));
        first.findViewById(R.id.class_item_container).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("538", detail.getStringExtra("sourceItemId"));
    }
}
