/*
 * A centred popup from the XPopup library that offers a way to become a VIP. The VIP image closes
 * the popup and opens RechargeActivity. The close image only dismisses it.
 */
package com.telvimex.chessre.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.CenterPopupView;
import com.telvimex.chessre.R;
import com.telvimex.chessre.activity.RechargeActivity;

public class GoVipPopup extends CenterPopupView {
    private ImageView ivGoVip;
    private ImageView ivXx;

    public GoVipPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initView has to run first, because initListen attaches click handlers to the fields it
        // fills.
        initView();
        initListen();

    }

    private void initListen() {
        ivGoVip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first, then RechargeActivity is started from the popup's
                // own context.
                dismiss();
                getContext().startActivity(new Intent(getContext(), RechargeActivity.class));
            }
        });
        ivXx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initView() {
        ivGoVip = findViewById(R.id.iv_gp_vip);
        ivXx = findViewById(R.id.iv_xx);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_go_vip;
    }
}
