/*
 * Tests RechargeActivity with the test server's three products. Paying while logged out goes
 * through the login screen for a result. Payment then depends on choosing Alipay and on what
 * AlipayUtils answers, and only a paid answer makes the user VIP with 30 days shown. Picking the
 * trial product at position 1 hides WeChat, shows auto-renewal and unticks the agreement.
 */
package com.telvimex.chessre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.telvimex.chessre.activity.RechargeActivity;
import com.telvimex.chessre.bean.ResponseUtils;
import com.zsxf.framework.pay.alipay.AlipayUtils;
import com.zsxf.framework.ui.LoginBaseActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class RechargeTest extends AppTest {

    /**
     * AlipayUtils answers from shared static state; resetting it to unpaid after every test keeps
     * a paid answer from leaking into other tests.
     */
    @After
    public void unpaid() {
        AlipayUtils.setAnswerPaid(false);
    }

    private static RechargeActivity openWithProducts() {
        RechargeActivity recharge = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        RecyclerView products = recharge.findViewById(R.id.rechage_rec_view);
        // Both tests rely on exactly three products being loaded, with the one-money trial at
        // position 1.
        waitUntil(() -> products.getAdapter().getItemCount() == 3);
        return recharge;
    }

    @Test
    public void rechargeLogsInPaysAndShowsVipDays() {
        SPUtils.getInstance().put("app.pay.switch", "0");
        RechargeActivity recharge = openWithProducts();
        assertEquals("请登录账号", text(recharge, R.id.my_user_name));
        ((CheckBox) recharge.findViewById(R.id.box)).setChecked(true);
        // Paying while logged out starts the login screen for a result instead of paying.
        click(recharge, R.id.btn_pay);

        IntentForResult forLogin = shadowOf(recharge).getNextStartedActivityForResult();
        String phone = newAccount();
        // The login form's first three children are taken by position as the account field, the
        // password field and the submit button.
        LoginBaseActivity login = Robolectric.buildActivity(LoginBaseActivity.class, forLogin.intent).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(phone);
        ((EditText) form.getChildAt(1)).setText("123456");
        form.getChildAt(2).performClick();
        waitUntil(login::isFinishing);
        // Robolectric does not deliver results between separately built activities, so the login's
        // result code and intent are handed back to the recharge screen by hand.
        shadowOf(recharge).receiveResult(forLogin.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        waitUntil(() -> text(recharge, R.id.my_user_name).equals(phone.substring(0, 3) + "****" + phone.substring(7)));

        // Without a chosen pay method, paying only shows an unfinished-payment toast. After
        // choosing Alipay, payment fails while AlipayUtils answers unpaid, and the user stays
        // non-VIP.
        click(recharge, R.id.btn_pay);
        waitUntil(() -> "支付未完成".equals(ShadowToast.getTextOfLatestToast()));
        click(recharge, R.id.layout_zhifubao);
        click(recharge, R.id.btn_pay);
        waitUntil(() -> "支付失败".equals(dialogMessage()));
        // Clearing the update flag before updateLogin makes the wait below see this refresh, not
        // an earlier one.
        ResponseUtils.clearUserDataUpdate();
        ResponseUtils.updateLogin();
        waitUntil(ResponseUtils::isUserDataUpdate);
        assertFalse(ResponseUtils.isVipUser());

        AlipayUtils.setAnswerPaid(true);
        click(recharge, R.id.btn_pay);
        waitUntil(() -> "支付成功".equals(dialogMessage()));
        waitUntil(ResponseUtils::isVipUser);
        // A fresh screen is built to check the 30-day remaining text shown after the purchase.
        RechargeActivity reopened = openWithProducts();
        waitUntil(() -> "会员到期时间还剩30天".equals(text(reopened, R.id.tv_user_desc)));
    }

    @Test
    public void oneMoneyProductHidesWeChatAndUnticksTheAgreement() {
        RechargeActivity recharge = openWithProducts();
        CheckBox box = recharge.findViewById(R.id.box);
        box.setChecked(true);
        RecyclerView products = recharge.findViewById(R.id.rechage_rec_view);
        products.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Selecting the trial product must untick the agreement, so paying with Alipay is refused
        // with a toast until it is ticked again.
        products.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rechage_item_container).performClick();
        assertEquals(View.GONE, recharge.findViewById(R.id.layout_weixin).getVisibility());
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.to_auto).getVisibility());
        assertTrue(text(recharge, R.id.renewalDescription).startsWith("体验结束后18.0元/月"));
        assertFalse(box.isChecked());
        click(recharge, R.id.layout_zhifubao);
        click(recharge, R.id.btn_pay);
        assertEquals("请勾选相关协议", ShadowToast.getTextOfLatestToast());
    }
}
