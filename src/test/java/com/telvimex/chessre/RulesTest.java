/*
 * Checks two ResponseUtils rules. A response is a success only when its JSON code is "0". VIP
 * status follows user_type and expires_date: a new unpaid user is not VIP, and a past or
 * unreadable expiry date cancels VIP even when user_type is "1".
 */
package com.telvimex.chessre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.SPUtils;
import com.telvimex.chessre.bean.ResponseUtils;

import org.junit.Test;

public class RulesTest extends AppTest {

    @Test
    public void successIsCodeZeroOnly() {
        // A missing code, empty text, null, HTML and a JSON array must all give false rather than
        // throw.
        assertTrue(ResponseUtils.isSuccess("{\"code\":\"0\",\"msg\":\"success\"}"));
        assertFalse(ResponseUtils.isSuccess("{\"code\":\"401\",\"msg\":\"登录已失效\"}"));
        assertFalse(ResponseUtils.isSuccess("{\"msg\":\"no code\"}"));
        assertFalse(ResponseUtils.isSuccess(""));
        assertFalse(ResponseUtils.isSuccess(null));
        assertFalse(ResponseUtils.isSuccess("<html>502</html>"));
        assertFalse(ResponseUtils.isSuccess("[1,2]"));
    }

    @Test
    public void unpaidUserAndExpiredDateAreNotVip() {
        // A new account, refreshed from the server, must be stored as user_type "0" with "0" days
        // left.
        loginNewUser();
        ResponseUtils.clearUserDataUpdate();
        ResponseUtils.updateLogin();
        waitUntil(ResponseUtils::isUserDataUpdate);
        assertEquals("0", SPUtils.getInstance().getString("user_type"));
        assertFalse(ResponseUtils.isVipUser());
        assertEquals("0", ResponseUtils.getExpiresDateDays());
        // A member whose time has run out (or whose date cannot be read) is no longer VIP.
        SPUtils.getInstance().put("user_type", "1");
        // A past date must report "0" days left, not a negative count.
        SPUtils.getInstance().put("expires_date", "2020-01-01 00:00:00");
        assertFalse(ResponseUtils.isVipUser());
        assertEquals("0", ResponseUtils.getExpiresDateDays());
        SPUtils.getInstance().put("expires_date", "soon");
        assertFalse(ResponseUtils.isVipUser());
    }
}
