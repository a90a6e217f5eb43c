/*
 * Exercises course lists paged by keyword or category, and the detail screen that plays an
 * episode, pages its episode list and opens other courses. Lists are opened by intent extras,
 * filled from the server replacement and awaited by row count; taps go through tapItem and the
 * started intents are read back from the shadow activity. detailPlaying gives the shadow media
 * player a duration so the video view can actually start, then taps play. Playback is checked
 * through the player's private URL field.
 */
package com.telvimex.chessre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.chessre.activity.CourseDetailActivity;
import com.telvimex.chessre.activity.CourseListActivity;
import com.telvimex.chessre.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import xyz.doikki.videoplayer.player.VideoView;

public class CourseTest extends AppTest {

    /**
     * The "title" extra becomes the screen heading; key and value choose whether the list is
     * loaded by keyword or by category.
     */
    private static CourseListActivity list(String key, String value, String title) {
        Intent intent = new Intent().putExtra(key, value).putExtra("title", title);
        return Robolectric.buildActivity(CourseListActivity.class, intent).setup().get();
    }

    /** Opens the detail screen that a tap on the caller started, taps play and waits until it plays. */
    private static CourseDetailActivity detailPlaying(Activity caller) {
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // MediaInfo with a 60 000 ms duration and no preparation delay, for every source, so the
        // shadow player prepares at once and can report playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        detail.findViewById(R.id.ic_play_btn).performClick();
        waitUntil(((VideoView) detail.findViewById(R.id.dk_player))::isPlaying);
        return detail;
    }

    @Test
    public void keywordListPagesAndOpensTheDetail() {
        CourseListActivity screen = list("keyword", "gongsha_jq", "象棋大讲堂");
        assertEquals("象棋大讲堂", ((TextView) screen.findViewById(R.id.tv_course_title)).getText().toString());
        RecyclerView rows = screen.findViewById(R.id.rv_all_course);
        // The first page holds 12 rows.
        waitUntil(() -> rows.getAdapter().getItemCount() == 12);
        // a refused page is asked for again on the next scroll
        withServer("refusing", () -> {
            scrollToEnd(rows);
            // stopScroll ends the smooth scroll while the refusing URL is still in place, so only
            // the one refused page request was sent there.
            rows.stopScroll();
        });
        // Waits for the latest dialog, the one shown during the refused request, to close before
        // scrolling again.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        scrollToEnd(rows);
        // The page refused before is asked for again and appended, giving 24 rows.
        waitUntil(() -> rows.getAdapter().getItemCount() == 24);
        // Position 13 is the fourteenth row, so the intent carries the fourteenth lesson's id and
        // title.
        tapItem(rows, 13);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("542", detail.getStringExtra("sourceItemId"));
        assertEquals("第14讲 弃子攻王", detail.getStringExtra("sourceTitle"));
    }

    @Test
    public void categoryListOnOnePageSaysThereIsNoMore() {
        RecyclerView rows = list("categoryId", "3461", "免费专区").findViewById(R.id.rv_all_course);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        scrollToEnd(rows);
        assertEquals("没有更多数据...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailPlaysPagesResolvesBilibiliAndOpensOtherCourses() {
        CourseListActivity from = list("categoryId", "542", "象棋大讲堂");
        RecyclerView rows = from.findViewById(R.id.rv_all_course);
        waitUntil(() -> rows.getAdapter().getItemCount() == 12);
        tapItem(rows, 0);
        CourseDetailActivity detail = detailPlaying(from);
        VideoView player = detail.findViewById(R.id.dk_player);
        assertEquals("第1讲 棋子的价值", ((TextView) detail.findViewById(R.id.curr_video_title)).getText().toString());
        // The player's URL is the server URL plus "/media/" and the episode's media name.
        assertEquals(server.getUrl() + "/media/54201.mp4", ReflectionHelpers.getField(player, "mUrl"));

        RecyclerView episodes = detail.findViewById(R.id.detail_rec_view);
        RecyclerView others = detail.findViewById(R.id.detail_other_video);
        // Both lists load on their own; the episode list starts with 15 rows and the other-courses
        // list with 4.
        waitUntil(() -> episodes.getAdapter().getItemCount() == 15 && others.getAdapter().getItemCount() == 4);
        scrollToEnd(episodes);
        // Scrolling the episode list to its end loads the remaining 11 rows, 26 in all.
        waitUntil(() -> episodes.getAdapter().getItemCount() == 26);
        // Position 22 is the twenty-third episode; its media name differs in form from the first
        // episode's and still ends up on the server's /media path.
        tapItem(episodes, 22);
        waitUntil(() -> (server.getUrl() + "/media/BVdemo54223.mp4").equals(ReflectionHelpers.getField(player, "mUrl"))
                && player.isPlaying());
        assertEquals("第23讲 名局赏析（上）", ((TextView) detail.findViewById(R.id.curr_video_title)).getText().toString());
        // the server has no play address for 第24讲: a notice, and the answering thread ends
        tapItem(episodes, 23);
        // Passes only once the notice is shown and no live thread's stack mentions
        // CourseDetailActivity.
        waitUntil(() -> "播放地址出错啦".equals(ShadowToast.getTextOfLatestToast()) && Thread.getAllStackTraces().keySet()
                .stream().noneMatch(t -> Arrays.toString(t.getStackTrace()).contains("CourseDetailActivity")));

        tapItem(others, 1);
        Intent other = shadowOf(detail).getNextStartedActivity();
        assertEquals("537", other.getStringExtra("sourceItemId"));
        // The other course is opened with position -2 and the detail screen finishes itself.
        assertEquals(-2, other.getIntExtra("position", 0));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void detailFromTheHomeCataloguePlaysAndMarksTheTappedCourse() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView catalogue = HomeTest.catalogue(main);
        // The first catalogue tab of the home screen loads 4 rows.
        waitUntil(() -> catalogue.getAdapter().getItemCount() == 4);
        tapItem(catalogue, 2);
        CourseDetailActivity detail = detailPlaying(main);
        assertEquals(server.getUrl() + "/media/53803.mp4", ReflectionHelpers.getField(detail.findViewById(R.id.dk_player), "mUrl"));

        RecyclerView episodes = detail.findViewById(R.id.detail_rec_view);
        waitUntil(() -> episodes.getAdapter().getItemCount() == 5);
        // Idling lets the list bind its rows, so the view holder at position 2 exists.
        shadowOf(Looper.getMainLooper()).idle();
        // The tapped course's episode row is drawn in the marked colour.
        TextView marked = episodes.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.video_select);
        assertEquals("单车杀王", marked.getText().toString());
        assertEquals(Color.parseColor("#EE6B6B"), marked.getCurrentTextColor());
    }
}
