/*
 * Sends feedback through the form and checks the history screen that lists it, for a logged-in
 * user and for a guest. historyAfterSending awaits the success toast, then opens the history from
 * the feedback screen's own button and waits for rows to be laid out. Rows are read as laid-out
 * children, not adapter positions. A new user first sees the empty view, which shows the history
 * is scoped to that user.
 */
package com.telvimex.chessre;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvimex.chessre.activity.FeedBackActivity;
import com.telvimex.chessre.activity.FeedBackResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class FeedbackTest extends AppTest {

    private static void submit(FeedBackActivity a, String contact, String comment) {
        fill(a, R.id.feedback_contact, contact);
        fill(a, R.id.feedback_comment, comment);
        click(a, R.id.feedback_submit);
    }

    /** Sends feedback as the user does, then opens 我的反馈 from that screen; returns its list with rows. */
    private static RecyclerView historyAfterSending(String contact, String comment) {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        submit(feedback, contact, comment);
        // The submit goes to the server, so the success toast has to be awaited before the history
        // can list it.
        waitUntil(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        click(feedback, R.id.feedback_more_btn);
        FeedBackResultActivity result = Robolectric.buildActivity(FeedBackResultActivity.class,
                shadowOf(feedback).getNextStartedActivity()).setup().get();
        RecyclerView list = result.findViewById(R.id.recyclerView);
        // Waits for laid-out child views, since opinion and the row checks read children directly.
        waitUntil(() -> list.getChildCount() > 0);
        return list;
    }

    private static String opinion(RecyclerView list, int row) {
        // getChildAt indexes rows currently laid out, which match adapter positions only while the
        // list is scrolled to its top.
        return ((TextView) list.getChildAt(row).findViewById(R.id.opinion_txt)).getText().toString();
    }

    @Test
    public void submittedFeedbackIsListedForThisUser() {
        String phone = loginNewUser();
        FeedBackResultActivity none = Robolectric.buildActivity(FeedBackResultActivity.class).setup().get();
        // A user who has not sent anything yet gets the empty view.
        waitUntil(() -> none.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        RecyclerView list = historyAfterSending(phone, "棋盘能再大一些吗");
        assertEquals(1, list.getChildCount());
        assertEquals("棋盘能再大一些吗", opinion(list, 0));
        View row = list.getChildAt(0);
        // The phone is shown as its first three digits, six stars and the digits from index 9 on,
        // for example 13812345678 becomes 138******78.
        assertEquals(phone.substring(0, 3) + "******" + phone.substring(9), ((TextView) row.findViewById(R.id.phone_txt)).getText().toString());
    }

    @Test
    public void aGuestSeesTheFeedbackSentFromThisDevice() {
        assertEquals("希望增加残局练习", opinion(historyAfterSending("13800138000", "希望增加残局练习"), 0));
    }

    @Test
    public void contactAndTextRulesStopWithTheirMessage() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        // Each row holds contact, text and expected toast; these rules stop before any request, so
        // the toast is read at once.
        String[][] cases = {{"", "x", "联系方式不能为空"}, {"13800abc", "x", "请输入正确的联系方式"},
                {"player@example.com", "", "意见描述不能为空"}};
        for (String[] c : cases) {
            submit(feedback, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // A plain eleven-digit contact passes and the send succeeds.
        submit(feedback, "16612345678", "x");
        waitUntil(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
