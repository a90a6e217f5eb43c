/*
 * Builds the profile tab and keeps its header in step with the stored user. onCreateView binds the
 * views, pads the top bar and registers with EventBus, and onDestroyView unregisters. refreshUser
 * redraws the header from ResponseUtils and SPUtils on every resume, after a payment event, and
 * again once a pending server refresh finishes. Taps open another screen, or, on the header, the
 * login screen when signed out.
 */
package com.telvimex.chessre.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.telvimex.chessre.R;
import com.telvimex.chessre.activity.FeedBackActivity;
import com.telvimex.chessre.activity.LoginActivity;
import com.telvimex.chessre.activity.RechargeActivity;
import com.telvimex.chessre.activity.SetActivity;
import com.telvimex.chessre.activity.SettingActivity;
import com.telvimex.chessre.base.system.StatusBarUtil;
import com.telvimex.chessre.bean.ResponseUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import jwtc.android.chess.bean.MessageEvent;

/**
 * "Me" tab: the user header (login and VIP state) and the rows that open the VIP, feedback and
 * settings screens. The header is refreshed on resume and after a payment (EventBus MessageEvent).
 */
public class MeFragment extends Fragment implements View.OnClickListener {
    /**
     * Header views, bound in onCreateView and written only by refreshUser.
     */
    private TextView my_user_name;
    private ImageView my_user_vip;
    private TextView tv_user_desc;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // The top bar takes the stored status-bar height, so its content sits below the status
        // bar.
        StatusBarUtil.setMyBarHeight(view.findViewById(R.id.my_topbar), getContext());
        my_user_name = view.findViewById(R.id.my_user_name);
        my_user_vip = view.findViewById(R.id.my_user_vip);
        tv_user_desc = view.findViewById(R.id.tv_user_desc);
        view.findViewById(R.id.me_header).setOnClickListener(this);
        view.findViewById(R.id.me_vip).setOnClickListener(this);
        view.findViewById(R.id.me_feedback).setOnClickListener(this);
        view.findViewById(R.id.me_set).setOnClickListener(this);
        view.findViewById(R.id.me_setting).setOnClickListener(this);
        // Registered while the view lives, not only while shown: the payment event is posted
        // while RechargeActivity covers this tab.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Must pair with the register in onCreateView: EventBus refuses to register the same
        // subscriber twice, so a recreated view would fail without this.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Draws the stored user at once, before any server refresh answers.
        refreshUser();
        // Set by a login or logout: re-read the user from the server and show it.
        if (ResponseUtils.isUserDataUpdate()) {
            // The flag is cleared only in the callback, after a successful fetch; if the request
            // fails the flag stays and the next resume tries again.
            ResponseUtils.updateLogin(() -> {
                ResponseUtils.clearUserDataUpdate();
                refreshUser();
            });
        }
    }

    /** Posted by RechargeActivity after a payment. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        refreshUser();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.me_header:
                // For a signed-in user a tap on the header does nothing.
                if (!ResponseUtils.isLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.me_vip:
                startActivity(new Intent(getActivity(), RechargeActivity.class));
                break;
            case R.id.me_feedback:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;
            case R.id.me_set:
                startActivity(new Intent(getActivity(), SetActivity.class));
                break;
            case R.id.me_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            default:
                break;
        }
    }

    /** Shows the stored user: name, VIP mark and the days left, or the login prompt. */
    private void refreshUser() {
        if (!ResponseUtils.isLogin()) {
            my_user_name.setText("请登录账号");
            my_user_vip.setVisibility(View.GONE);
            tv_user_desc.setText("点击登录");
            return;
        }
        // Read straight from SPUtils under the same key ResponseUtils writes; an empty name falls
        // back to a default label.
        String name = SPUtils.getInstance().getString("user_name");
        my_user_name.setText(StringUtils.isEmpty(name) ? "国象小白" : name);
        // The mark is shown for every signed-in user; only its image tells VIP from non-VIP.
        my_user_vip.setVisibility(View.VISIBLE);
        if (ResponseUtils.isVipUser()) {
            my_user_vip.setImageResource(R.mipmap.vip_s);
            // getExpiresDateDays gives a whole-day count such as "3", which %s places into the
            // text.
            tv_user_desc.setText(String.format("会员到期时间还剩%s天", ResponseUtils.getExpiresDateDays()));
        } else {
            my_user_vip.setImageResource(R.mipmap.vip_n);
            tv_user_desc.setText("专享服务 会员特权");
        }
    }
}
