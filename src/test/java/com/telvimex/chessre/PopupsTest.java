/*
 * Tests popups and the VIP product adapter, each on a plain FragmentActivity. GoVipPopup must
 * close and open recharge. ThreeMoneyCenterPopup must show the trial text and forward each button
 * to its listener. The login sheet must pass its flag to whichever login is picked. CmzVipAdapter
 * must bind one row per product.
 */
package com.telvimex.chessre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.XPopup;
import com.telvimex.chessre.activity.RechargeActivity;
import com.telvimex.chessre.adapter.CmzVipAdapter;
import com.telvimex.chessre.view.DialogUtil;
import com.telvimex.chessre.view.GoVipPopup;
import com.telvimex.chessre.view.ThreeMoneyCenterPopup;
import com.zsxf.framework.bean.RechageBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PopupsTest extends AppTest {

    /**
     * JUnit creates a new test instance per test, so each test builds its own activity here.
     */
    private final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void goVipPopupClosesAndOpensRecharge() {
        GoVipPopup popup = new GoVipPopup(activity);
        new XPopup.Builder(activity).asCustom(popup).show();
        popup.findViewById(R.id.iv_gp_vip).performClick();
        // Tapping the VIP image must both dismiss the popup's dialog and start RechargeActivity.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(RechargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void threeMoneyPopupShowsTheTrialDaysAndForwardsTaps() {
        // Callbacks are recorded in order, so one assertion checks each button's mapping.
        List<String> taps = new ArrayList<>();
        ThreeMoneyCenterPopup popup = new ThreeMoneyCenterPopup(activity);
        popup.setOnVipListen(new ThreeMoneyCenterPopup.OnVipListen() {
            public void toVipActivity() { taps.add("vip"); }
            public void lookAd() { taps.add("ad"); }
            public void toFinish() { taps.add("close"); }
        });
        new XPopup.Builder(activity).asCustom(popup).show();
        TextView trial = popup.findViewById(R.id.tv_one_money);
        // The label is waited for rather than read at once, which allows its text to be filled in
        // after show returns.
        waitUntil(() -> "一元试用7天".equals(trial.getText().toString()));
        trial.performClick();
        popup.findViewById(R.id.tv_look_ad).performClick();
        popup.findViewById(R.id.iv_xx).performClick();
        assertEquals(Arrays.asList("vip", "ad", "close"), taps);
    }

    @Test
    public void loginSheetHandsTheFlagToThePickedWay() {
        List<String> picks = new ArrayList<>();
        DialogUtil.LoginListener listener = new DialogUtil.LoginListener() {
            public void loginFromWX(String flag) { picks.add("wx " + flag); }
            public void loginFromQQ(String flag) { picks.add("qq " + flag); }
        };
        // The second argument is handed unchanged to whichever login callback is picked, and the
        // pick closes the sheet.
        DialogUtil.showSharedDialog(activity, "me", listener);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.dlg_login_wx).performClick();
        assertFalse(sheet.isShowing());
        DialogUtil.showSharedDialog(activity, "play", listener);
        ShadowDialog.getLatestDialog().findViewById(R.id.dlg_login_qq).performClick();
        assertEquals(Arrays.asList("wx me", "qq play"), picks);
    }

    @Test
    public void cmzVipAdapterShowsOneRowPerProduct() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // Two empty RechageBean items must still bind one row each, and each row must have the
        // rechage_item_container view.
        list.setAdapter(new CmzVipAdapter(R.layout.rechage_item, Arrays.asList(new RechageBean(), new RechageBean())));
        activity.setContentView(list);
        // Idling the main looper lets the RecyclerView lay out after setContentView, so its child
        // rows exist.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getChildCount());
        assertNotNull(list.getChildAt(1).findViewById(R.id.rechage_item_container));
    }
}
