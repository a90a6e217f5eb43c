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

/**
 * Home tab holding the play entries. Every tap first needs a login, may then send non-VIP users to
 * recharge while paying is switched on, and otherwise starts the game screen with the extras it
 * reads.
 */
public class PlayFrament extends Fragment implements View.OnClickListener {
    private String TAG = "PlayFrament";
    private LinearLayout line_play_btn,line_play_btn2;
    private LinearLayout line_play_btn3;

    private LinearLayout line_help_btn;

    public PlayFrament() {
    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // Inflated with a null parent, so the root layout params in the layout file are not
        // resolved against a container.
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

        line_play_btn.setOnClickListener(this);
        line_play_btn2.setOnClickListener(this);
        line_play_btn3.setOnClickListener(this);
        line_help_btn.setOnClickListener(this);

        // Background music is switched off ("0") each time this tab's view is built, not only on
        // first start.
        SPUtils.getInstance().put("music_kaiguan","0");//先关闭背景音乐

        //初始化游戏各种SDK以及监听器
        YSDKApi.init();
        CMUtil.initYSListener();
        CMUtil.initGameCMListener(requireActivity());
    }

    @Override
    public void onClick(View view) {

        // When not logged in, a tap only starts a guest login and returns, so the user must tap
        // again after logging in. The anti-addiction call at the end is not reached on this path.
        if (!CMUtil.isLogin) {  //若未登陆，则去登陆
            YSDKApi.login(ePlatform.Guest);
            return;
        }

        switch (view.getId()) {
            //人人对战，入口唯一
            case R.id.line_help_btn:

                // The recharge screen replaces the game only for a non-VIP user while paying is
                // enabled. With paying disabled, everyone gets straight in.
                if (!ResponseUtils.isVipUser() && InitAdConfig.isOpenPayFlag()) {
                    if (InitAdConfig.isOpenPayFlag()) {
                        startActivity(new Intent(getContext(), RechargeActivity.class));
                    }
                    return;
                }

                Intent intent = new Intent(getActivity(), main.class);
                intent.putExtra("game_type", 0);//统一为0
                // "rj" defaults to true, so the first launch ever starts a new game. It is then
                // cleared, and later launches resume until a flow sets "rj" back to true.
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

                // The static setOnerPut and setParameter calls are made before the matching
                // startActivity, so the started screen sees the values set here.
                ChessView.setOnerPut("rj");
                startActivity(intent);

                Intent intent2 = new Intent(getActivity(), options.class);
                options.setParameter("1", 0);
                // This is called right after starting main, so it drops the animation of that
                // launch.
                getActivity().overridePendingTransition(0, 0);
                startActivity(intent2);

                Intent intent1 = new Intent(getActivity(), main.class);
                intent1.putExtra("game_type", 1);
                // "rr" was just set true, so this branch always passes: this launch always gets
                // isNewGame true, and "rr" ends false.
                if (SPUtils.getInstance().getBoolean("rr", true)) {
                    intent1.putExtra("isNewGame", true);
                    SPUtils.getInstance().put("rr", false);
                } else {
                    intent1.putExtra("isNewGame", false);
                }
                // The next launch through any button therefore starts a new game again.
                SPUtils.getInstance().put("rj", true);
                startActivity(intent1);
                break;
            //低级模式
            case R.id.line_play_btn:
                // Each difficulty button starts main, then options with its level (1 here, 6 for
                // medium, 8 for advanced), then main again.
                Intent intent36 = new Intent(getActivity(), main.class);
                intent36.putExtra("game_type", 0);//统一为0
                if (SPUtils.getInstance().getBoolean("rj", true)) {
                    intent36.putExtra("isNewGame", true);
                    SPUtils.getInstance().put("rj", false);
                } else {
                    intent36.putExtra("isNewGame", false);
                }
                SPUtils.getInstance().put("rr", true);
                intent36.putExtra("title", "人机对战");
                intent36.putExtra("playType", "0");
                intent36.putExtra("frequency", "1");

                ChessView.setOnerPut("rj");
                startActivity(intent36);

                Intent intent00 = new Intent(getActivity(), options.class);
                options.setParameter("1", 1);
                startActivity(intent00);

                Intent intent38 = new Intent(getActivity(), main.class);
                intent38.putExtra("game_type", 0);
                // "rj" is always false here because the block above either cleared it or found it
                // already false. This launch therefore always gets isNewGame false.
                if (SPUtils.getInstance().getBoolean("rj", true)) {
                    intent38.putExtra("isNewGame", true);
                    SPUtils.getInstance().put("rj", false);
                } else {
                    intent38.putExtra("isNewGame", false);
                }
                SPUtils.getInstance().put("rr", true);
                intent38.putExtra("title", "人机对战");
                intent38.putExtra("playType", "0");
                intent38.putExtra("frequency", "0");
                // With CLEAR_TOP, if main is already in the task, the screens above it (options)
                // are finished and that instance takes this intent. Unlike the first launch, this
                // one carries frequency "0".
                intent38.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//先关闭当前的页面
                ChessView.setOnerPut("rj");
                startActivity(intent38);
                break;
            //中级模式
            case R.id.line_play_btn2:
                if (!ResponseUtils.isVipUser() && InitAdConfig.isOpenPayFlag()) {
                    startActivity(new Intent(getContext(), RechargeActivity.class));
                    return;
                }

                Intent intent37 = new Intent(getActivity(), main.class);
                intent37.putExtra("game_type", 0);//统一为0
                if (SPUtils.getInstance().getBoolean("rj", true)) {
                    intent37.putExtra("isNewGame", true);
                    SPUtils.getInstance().put("rj", false);
                } else {
                    intent37.putExtra("isNewGame", false);
                }
                SPUtils.getInstance().put("rr", true);
                intent37.putExtra("title", "人机对战");
                intent37.putExtra("playType", "0");
                intent37.putExtra("frequency", "1");

                ChessView.setOnerPut("rj");
                startActivity(intent37);

                Intent intent01 = new Intent(getActivity(), options.class);
                options.setParameter("1", 6);
                startActivity(intent01);

                Intent intent39 = new Intent(getActivity(), main.class);
                intent39.putExtra("game_type", 0);
                if (SPUtils.getInstance().getBoolean("rj", true)) {
                    intent39.putExtra("isNewGame", true);
                    SPUtils.getInstance().put("rj", false);
                } else {
                    intent39.putExtra("isNewGame", false);
                }
                SPUtils.getInstance().put("rr", true);
                intent39.putExtra("title", "人机对战");
                intent39.putExtra("playType", "0");
                intent39.putExtra("frequency", "0");
                intent39.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//先关闭当前的页面
                ChessView.setOnerPut("rj");
                startActivity(intent39);
                break;

            //高级模式
            case R.id.line_play_btn3:
                if (!ResponseUtils.isVipUser() && InitAdConfig.isOpenPayFlag()) {
                    startActivity(new Intent(getContext(), RechargeActivity.class));
                    return;
                }

                Intent intent33 = new Intent(getActivity(), main.class);
                intent33.putExtra("game_type", 0);//统一为0
                if (SPUtils.getInstance().getBoolean("rj", true)) {
                    intent33.putExtra("isNewGame", true);
                    SPUtils.getInstance().put("rj", false);
                } else {
                    intent33.putExtra("isNewGame", false);
                }
                SPUtils.getInstance().put("rr", true);
                intent33.putExtra("title", "人机对战");
                intent33.putExtra("playType", "0");
                intent33.putExtra("frequency", "1");

                ChessView.setOnerPut("rj");
                startActivity(intent33);

                Intent intent2567 = new Intent(getActivity(), options.class);
                options.setParameter("1", 8);
                startActivity(intent2567);

                Intent intent390 = new Intent(getActivity(), main.class);
                intent390.putExtra("game_type", 0);
                if (SPUtils.getInstance().getBoolean("rj", true)) {
                    intent390.putExtra("isNewGame", true);
                    SPUtils.getInstance().put("rj", false);
                } else {
                    intent390.putExtra("isNewGame", false);
                }
                SPUtils.getInstance().put("rr", true);
                intent390.putExtra("title", "人机对战");
                intent390.putExtra("playType", "0");
                intent390.putExtra("frequency", "0");
                intent390.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);//先关闭当前的页面
                ChessView.setOnerPut("rj");
                startActivity(intent390);

                break;
            default:
                break;
        }

        // Reached after every logged-in tap that starts a game, and after unknown ids; the
        // recharge diversion returns before it.
        YSDKApi.setAntiAddictGameStart();//开始游戏

    }

    private void showGoVipPopup() {
        GoVipPopup goVipPopup = new GoVipPopup(requireActivity());
        new XPopup.Builder(requireActivity()).asCustom(goVipPopup).show();
    }
}
