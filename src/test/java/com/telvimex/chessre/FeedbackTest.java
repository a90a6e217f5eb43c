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

    @Test
    public void submittedFeedbackIsListedForThisUser() {
        String phone = loginNewUser();
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        submit(feedback, phone, "棋盘能再大一些吗");
        waitUntil(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
        click(feedback, R.id.feedback_more_btn);
        FeedBackResultActivity result = Robolectric.buildActivity(FeedBackResultActivity.class,
                shadowOf(feedback).getNextStartedActivity()).setup().get();
        RecyclerView list = result.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("棋盘能再大一些吗", ((TextView) row.findViewById(R.id.opinion_txt)).getText().toString());
        assertEquals(phone.substring(0, 3) + "******" + phone.substring(9), ((TextView) row.findViewById(R.id.phone_txt)).getText().toString());
    }

    @Test
    public void contactAndTextRulesStopWithTheirMessage() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        String[][] cases = {{"", "x", "联系方式不能为空"}, {"13800abc", "x", "请输入正确的联系方式"},
                {"player@example.com", "", "意见描述不能为空"}};
        for (String[] c : cases) {
            submit(feedback, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        FeedBackResultActivity loggedOut = Robolectric.buildActivity(FeedBackResultActivity.class).setup().get();
        waitUntil(() -> loggedOut.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
    }
}
