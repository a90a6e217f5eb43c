/*
 * Shows the play screen with three difficulty buttons and one more game button, and turns each tap
 * into a sequence of activity launches. initView wires every button to the fragment's onClick,
 * resets the stored music switch and starts the YSDK setup. onClick first sends users who are not
 * logged in to a guest login. It then may divert non-VIP users to RechargeActivity when the pay
 * flag is on, and otherwise starts main, options and main again with extras. The preference keys
 * "rj" and "rr" persist across taps and decide which launch carries isNewGame true.
 */
package com.telvimex.chessre.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.lxj.xpopup.XPopup;
import com.telvimex.chessre.R;
import com.telvimex.chessre.activity.RechargeActivity;
import com.telvimex.chessre.activity.game.main;
import com.telvimex.chessre.base.system.StatusBarUtil;
import com.telvimex.chessre.bean.ResponseUtils;
import com.telvimex.chessre.config.InitAdConfig;
import com.telvimex.chessre.util.CMUtil;
import com.telvimex.chessre.view.GoVipPopup;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;

import jwtc.android.chess.ChessView;
import jwtc.android.chess.options;

public class PlayFrament extends Fragment implements View.OnClickListener {
    private String TAG = "PlayFrament";
    private LinearLayout line_play_btn,line_play_btn2;
    private LinearLayout line_play_btn3;

    private LinearLayout line_help_btn;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them after a
     * configuration change or process death.
     */
    public PlayFrament() {
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_play, null);
        initView(contentView);

        return contentView;
    }

    private void initView(View view) {
        StatusBarUtil.setMyBarHeight(view.findViewById(R.id.my_topbar), getContext());
        line_play_btn = view.findViewById(R.id.line_play_btn);
        line_play_btn2 = view.findViewById(R.id.line_play_btn2);
        line_play_btn3 = view.findViewById(R.id.line_play_btn3);
        line_help_btn = view.findViewById(R.id.line_help_btn);

        // All four buttons share this fragment as listener; onClick tells them apart by view id.
        line_play_btn.setOnClickListener(this);
        line_play_btn2.setOnClickListener(this);
        line_play_btn3.setOnClickListener(this);
        line_help_btn.setOnClickListener(this);

        // Runs every time the view is built, so the stored switch goes back to "0" on each
        // creation, not only the first.
        SPUtils.getInstance().put("music_kaiguan","0");//先关闭背景音乐

        //初始化游戏各种SDK以及监听器
        YSDKApi.init();
        // Both listener setups run after YSDKApi.init(), and run again whenever the view is
        // rebuilt.
        CMUtil.initYSListener();
        CMUtil.initGameCMListener(requireActivity());
    }

    @Override
    public void onClick(View view) {

        // The tap itself is dropped after the guest login call, so the user has to tap again once
        // logged in.
        if (!CMUtil.isLogin) {  //若未登陆，则去登陆
            YSDKApi.login(ePlatform.Guest);
            return;
        }

        switch (view.getId()) {
            //人人对战，入口唯一
            case R.id.line_help_btn:

                // The diversion applies only when both hold: the user is not VIP and the pay flag
                // is on. With the flag off, every logged-in user reaches the game launches.
                if (!ResponseUtils.isVipUser() && InitAdConfig.isOpenPayFlag()) {
                    if (InitAdConfig.isOpenPayFlag()) {
                        startActivity(new Intent(getContext(), RechargeActivity.class));
                    }
                    return;
                }

                // Worked trace of the shared flags: on a fresh install "rj" defaults to true, so
                // this intent gets isNewGame true, "rj" becomes false and "rr" is set true.
                Intent intent = new Intent(getActivity(), main.class);
                intent.putExtra("game_type", 0);//统一为0
                if (SPUtils.getInstance().getBoolean("rj", true)) {
                    intent.putExtra("isNewGame", true);
                    SPUtils.getInstance().put("rj", false);
                } else {
                    intent.putExtra("isNewGame", false);
                }
                SPUtils.getInstance().put("rr", true);
                intent.putExtra("title", "人机对战");
                intent.putExtra("playType", "0");
                intent.putExtra("frequency", "1");

                ChessView.setOnerPut("rj");
                startActivity(intent);

                Intent optionsIntent = new Intent(getActivity(), options.class);
                // The level is stored statically on options before that activity is started; this
                // button passes 0.
                options.setParameter("1", 0);
                // Called right after starting main, so that launch runs with no transition
                // animation; the difficulty buttons do not make this call.
                getActivity().overridePendingTransition(0, 0);
                startActivity(optionsIntent);

                // The line above the title extra has just set "rr" true, so this check always
                // passes here: the game_type 1 launch always gets isNewGame true and "rr" ends
                // false.
                Intent playerGameIntent = new Intent(getActivity(), main.class);
                playerGameIntent.putExtra("game_type", 1);
                if (SPUtils.getInstance().getBoolean("rr", true)) {
                    playerGameIntent.putExtra("isNewGame", true);
                    SPUtils.getInstance().put("rr", false);
                } else {
                    playerGameIntent.putExtra("isNewGame", false);
                }
                // "rj" goes back to true, so the next computer-game launch from any button starts
                // as a new game again.
                SPUtils.getInstance().put("rj", true);
                startActivity(playerGameIntent);
                break;
            //低级模式
            case R.id.line_play_btn:
                // Each difficulty button starts main, then options with its level (1 here, 6 for
                // medium, 8 for advanced), then main again.
                Intent lowGameIntent = new Intent(getActivity(), main.class);
                // Unlike the medium and advanced buttons, this level has no VIP or pay-flag check.
                lowGameIntent.putExtra("game_type", 0);//统一为0
                if (SPUtils.getInstance().getBoolean("rj", true)) {
                    lowGameIntent.putExtra("isNewGame", true);
                    SPUtils.getInstance().put("rj", false);
                } else {
                    lowGameIntent.putExtra("isNewGame", false);
                }
                SPUtils.getInstance().put("rr", true);
                lowGameIntent.putExtra("title", "人机对战");
                lowGameIntent.putExtra("playType", "0");
                lowGameIntent.putExtra("frequency", "1");

                ChessView.setOnerPut("rj");
                startActivity(lowGameIntent);

                Intent lowOptionsIntent = new Intent(getActivity(), options.class);
                options.setParameter("1", 1);
                startActivity(lowOptionsIntent);

                // "rj" was cleared above whichever way the first check went, so this launch always
                // gets isNewGame false.
                Intent lowReturnIntent = new Intent(getActivity(), main.class);
                lowReturnIntent.putExtra("game_type", 0);
                if (SPUtils.getInstance().getBoolean("rj", true)) {
                    lowReturnIntent.putExtra("isNewGame", true);
                    SPUtils.getInstance().put("rj", false);
                } else {
                    lowReturnIntent.putExtra("isNewGame", false);
                }
                SPUtils.getInstance().put("rr", true);
                lowReturnIntent.putExtra("title", "人机对战");
                lowReturnIntent.putExtra("playType", "0");
                // This second main launch carries frequency "0", while the first carried "1".
                lowReturnIntent.putExtra("frequency", "0");
                // With FLAG_ACTIVITY_CLEAR_TOP, if main from the first launch is already in the
                // task, the activities above it, such as options, are finished and main receives
                // this intent instead of a new copy being stacked.
                lowReturnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//先关闭当前的页面
                ChessView.setOnerPut("rj");
                startActivity(lowReturnIntent);
                break;
            //中级模式
            case R.id.line_play_btn2:
                // Only non-VIP users are sent to recharge, and only while the pay flag is on; this
                // return also skips the anti-addiction call at the end.
                if (!ResponseUtils.isVipUser() && InitAdConfig.isOpenPayFlag()) {
                    startActivity(new Intent(getContext(), RechargeActivity.class));
                    return;
                }

                Intent mediumGameIntent = new Intent(getActivity(), main.class);
                mediumGameIntent.putExtra("game_type", 0);//统一为0
                if (SPUtils.getInstance().getBoolean("rj", true)) {
                    mediumGameIntent.putExtra("isNewGame", true);
                    SPUtils.getInstance().put("rj", false);
                } else {
                    mediumGameIntent.putExtra("isNewGame", false);
                }
                SPUtils.getInstance().put("rr", true);
                mediumGameIntent.putExtra("title", "人机对战");
                mediumGameIntent.putExtra("playType", "0");
                mediumGameIntent.putExtra("frequency", "1");

                ChessView.setOnerPut("rj");
                startActivity(mediumGameIntent);

                Intent mediumOptionsIntent = new Intent(getActivity(), options.class);
                options.setParameter("1", 6);
                startActivity(mediumOptionsIntent);

                // As with the low level, this return launch always gets isNewGame false and
                // frequency "0".
                Intent mediumReturnIntent = new Intent(getActivity(), main.class);
                mediumReturnIntent.putExtra("game_type", 0);
                if (SPUtils.getInstance().getBoolean("rj", true)) {
                    mediumReturnIntent.putExtra("isNewGame", true);
                    SPUtils.getInstance().put("rj", false);
                } else {
                    mediumReturnIntent.putExtra("isNewGame", false);
                }
                SPUtils.getInstance().put("rr", true);
                mediumReturnIntent.putExtra("title", "人机对战");
                mediumReturnIntent.putExtra("playType", "0");
                mediumReturnIntent.putExtra("frequency", "0");
                mediumReturnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//先关闭当前的页面
                ChessView.setOnerPut("rj");
                startActivity(mediumReturnIntent);
                break;

            //高级模式
            case R.id.line_play_btn3:
                // Same recharge gate as the medium level.
                if (!ResponseUtils.isVipUser() && InitAdConfig.isOpenPayFlag()) {
                    startActivity(new Intent(getContext(), RechargeActivity.class));
                    return;
                }

                Intent advancedGameIntent = new Intent(getActivity(), main.class);
                advancedGameIntent.putExtra("game_type", 0);//统一为0
                if (SPUtils.getInstance().getBoolean("rj", true)) {
                    advancedGameIntent.putExtra("isNewGame", true);
                    SPUtils.getInstance().put("rj", false);
                } else {
                    advancedGameIntent.putExtra("isNewGame", false);
                }
                SPUtils.getInstance().put("rr", true);
                advancedGameIntent.putExtra("title", "人机对战");
                advancedGameIntent.putExtra("playType", "0");
                advancedGameIntent.putExtra("frequency", "1");

                ChessView.setOnerPut("rj");
                startActivity(advancedGameIntent);

                Intent advancedOptionsIntent = new Intent(getActivity(), options.class);
                options.setParameter("1", 8);
                startActivity(advancedOptionsIntent);

                // Return launch matching the low and medium ones apart from the level set above.
                Intent advancedReturnIntent = new Intent(getActivity(), main.class);
                advancedReturnIntent.putExtra("game_type", 0);
                if (SPUtils.getInstance().getBoolean("rj", true)) {
                    advancedReturnIntent.putExtra("isNewGame", true);
                    SPUtils.getInstance().put("rj", false);
                } else {
                    advancedReturnIntent.putExtra("isNewGame", false);
                }
                SPUtils.getInstance().put("rr", true);
                advancedReturnIntent.putExtra("title", "人机对战");
                advancedReturnIntent.putExtra("playType", "0");
                advancedReturnIntent.putExtra("frequency", "0");
                advancedReturnIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//先关闭当前的页面
                ChessView.setOnerPut("rj");
                startActivity(advancedReturnIntent);

                break;
            default:
                break;
        }

        // Reached after every logged-in tap that starts a game, and after unknown ids; the
        // recharge diversion returns before it.
        YSDKApi.setAntiAddictGameStart();//开始游戏

    }

    /**
     * Builds a GoVipPopup on the host activity and shows it as a custom XPopup; requireActivity
     * throws IllegalStateException if the fragment is not attached.
     */
    private void showGoVipPopup() {
        GoVipPopup goVipPopup = new GoVipPopup(requireActivity());
        new XPopup.Builder(requireActivity()).asCustom(goVipPopup).show();
    }
}
