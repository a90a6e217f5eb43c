/*
 * A centred popup whose three actions all go to an OnVipListen that the caller sets. When it is
 * created, it also asks the product-info service for this app's products so it can relabel the
 * trial button. onCreate binds the views, sends the request, then wires the clicks. The reply
 * arrives later in a callback that writes to tvOneMoney. The popup never dismisses itself; closing
 * is left to the listener's toFinish.
 */
package com.telvimex.chessre.view;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lxj.xpopup.core.CenterPopupView;
import com.telvimex.chessre.R;
import com.telvimex.chessre.bean.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqRechageBean;
import com.zsxf.framework.bean.resp.RespRechageBean;
import com.zsxf.framework.request.RequestGetProductInfo;
import com.zsxf.framework.util.codec.StringUtils;

import okhttp3.Call;

public class ThreeMoneyCenterPopup extends CenterPopupView {
    private TextView tvOneMoney;
    private TextView tvLookAd;
    private ImageView ivXx;
    /**
     * Set through setOnVipListen. Each click calls it directly, so it must be set before any
     * button is pressed.
     */
    private OnVipListen mListen;
    private String TAG = "ThreeMoneyCenterPopup";

    public ThreeMoneyCenterPopup(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        // initView runs first, because the response callback writes to tvOneMoney.
        initData();
        initListen();
    }

    private void initData() {
        getPriceData();
    }

    private void initListen() {
        tvOneMoney.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListen.toVipActivity();
            }
        });
        tvLookAd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ThreeMoneyCenterPopup.this.mListen.lookAd();
            }
        });
        ivXx.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mListen.toFinish();
            }
        });
    }

    private void initView() {
        tvOneMoney = findViewById(R.id.tv_one_money);
        tvLookAd = findViewById(R.id.tv_look_ad);
        ivXx = findViewById(R.id.iv_xx);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_three_layout;
    }


    public interface OnVipListen {
        void toVipActivity();

        void lookAd();

        void toFinish();
    }

    public void setOnVipListen(OnVipListen mListen) {
        this.mListen = mListen;
    }

    /**
     * The request carries the fixed app id "chessre" and the stored user token. On a network error
     * it only logs, so the label keeps the text from the layout.
     */
    private void getPriceData() {
        try {
            ReqRechageBean req = new ReqRechageBean();
            req.setAppId("chessre");
            req.setToken(ResponseUtils.getUserToken());
            RequestGetProductInfo.getData(req, new com.zhy.http.okhttp.callback.StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());

                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped by ResponseBaseUtils before the JSON is parsed
                    // into RespRechageBean.
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "h返回:" + response);
                    RespRechageBean baseResponse = new Gson().fromJson(response, RespRechageBean.class);
                    // Only the code "0" counts as success. Any other code, or a null parse result,
                    // leaves the label unchanged.
                    if (null != baseResponse && "0".equals(baseResponse.getCode())) {
                        if (null != baseResponse.getData() && baseResponse.getData() != null) {
                            // Every product is checked. If several match, the last match sets the
                            // text.
                            for (RechageBean productInfoBean : baseResponse.getData()) {
                                // A product qualifies only if it has the code "cmz_onemoney" and
                                // type 2. Its productValue becomes the number of days in the
                                // label; for example, a value of 7 gives the label text ending in
                                // "7天".
                                if (StringUtils.equals(productInfoBean.getProductCode(), "cmz_onemoney") && productInfoBean.getProductType() == 2) {
                                    tvOneMoney.setText("一元试用"+productInfoBean.getProductValue()+"天");
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // This catch only covers exceptions thrown while the request is being built and sent
            // from this method.
            Log.e(TAG, "h返回:" + e);
        }
    }
}
