/*
 * Shows a membership purchase screen that loads the user's profile and the purchasable products
 * from the server. The user picks a product and a payment channel (WeChat or Alipay), and the
 * screen then requests an order and passes it to the matching payment helper. The product response
 * and the product click listener share one rule: a product with sign type 1 hides WeChat, selects
 * Alipay and shows renewal text, while any other product brings WeChat back. Whichever of the two
 * payment icons is selected is the only record of the chosen channel, and the pay button reads it.
 * Login runs through LoginBaseActivity with request code 2457, and its returned token starts a
 * profile refresh.
 */
package com.telvimex.chessre.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.telvimex.chessre.R;
import com.telvimex.chessre.adapter.RechageProductDataAdapter;
import com.telvimex.chessre.base.system.StatusBarUtil;
import com.telvimex.chessre.bean.ResponseUtils;
import com.telvimex.chessre.config.InitAdConfig;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.bean.req.ReqRechageBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.bean.resp.RespRechageBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.pay.alipay.AlipayUtils;
import com.zsxf.framework.pay.alipay.NotifyListener;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestGetOrderInfo;
import com.zsxf.framework.request.RequestGetProductInfo;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.zsxf.framework.util.EmptyUtils;

import java.util.ArrayList;
import java.util.List;

import jwtc.android.chess.bean.MessageEvent;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 充值
 */
public class RechargeActivity extends AppCompatActivity {
    /**
     * Tag used by every log call in this activity.
     */
    private static String TAG = "ReChangeActivity";

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.my_user_head)
    ImageView my_user_head;
    @BindView(R.id.my_user_name)
    TextView my_user_name;
    @BindView(R.id.my_user_vip)
    ImageView my_user_vip;
    @BindView(R.id.tv_user_desc)
    TextView tv_user_desc;
    @BindView(R.id.rechage_rec_view)
    RecyclerView rechage_rec_view;

    @BindView(R.id.iv_pay_type_weixin)
    ImageView iv_pay_type_weixin;
    @BindView(R.id.iv_pay_type_zhifubao)
    ImageView iv_pay_type_zhifubao;
    @BindView(R.id.layout_weixin)
    RelativeLayout layout_weixin;
    @BindView(R.id.layout_zhifubao)
    RelativeLayout layout_zhifubao;
    @BindView(R.id.btn_pay)
    Button btn_pay;

    /**
     * Created once in showProductInfo with the then-empty list, and later given the server list
     * through updateData.
     */
    private RechageProductDataAdapter rechageAapter;
    /**
     * Index into rechageList of the chosen product. It starts at 0, so the first product is used
     * until the user taps another, and a tapped index outside the list leaves it unchanged.
     */
    private int currentPosition = 0;
    /**
     * Starts empty and is replaced, not appended to, by the server list; toPay and the item click
     * listener both read the current reference.
     */
    private List<RechageBean> rechageList = new ArrayList<>();
    private String userNameString = "开通会员服务";
    private String vipDescString = "专享服务 会员特权";
    /**
     * The %s is filled with the remaining-days string from ResponseUtils.getExpiresDateDays, e.g.
     * "30" gives the text ending in 30天.
     */
    private String vipDaysString = "会员到期时间还剩%s天";
    /**
     * The %s receives the product's single amount passed through Double.valueOf, so "9.9" prints
     * as 9.9 and "10" prints as 10.0.
     */
    private String renewal = "体验结束后%s元/月，自动续期可随时取消确认购买后，将向您的支付宝账户收款。购买连续包月项目，将自动续订，您的当前账户会在到期前24小时内扣费。在此之前，您可以在系统支付宝 我的>设置>支付设置>免密支付/自动扣款>找到对应的APP里进行退订。";

    /**
     * Only ever set to true, when any loaded product has the code cmz_onemoney.
     */
    private boolean hasOneMoney;//是否有1元钱试用产品

    /**
     * Shows the error messages for failed product loads and payment exceptions.
     */
    private PromptDialog promptDialog;
    /**
     * Kept so the anonymous payment callbacks can build XPopup dialogs on this activity.
     */
    private Context mcontext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_change);
        // Views must be bound before initView and initData run, because both use the bound fields
        // at once.
        ButterKnife.bind(this);
        initView();
        initData();
        // Registers the activity with the WeChat pay helper so that WXPayUtil.startPay in toPay
        // can be used later.
        WXPayUtil.registerApp(this);
    }

    /**
     * Sets up status and navigation bar styling, pads the top bar to the status bar height, and
     * creates the prompt dialog used for errors.
     */
    private void initView() {
        mcontext = this;
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000, false);

        View topbar_view = findViewById(R.id.my_topbar);
        // Adjusts the top bar to the status bar height, needed because the status bar colour set
        // above is transparent.
        StatusBarUtil.setMyBarHeight(topbar_view, this);
        // 创建Dialog
        promptDialog = new PromptDialog(this);

        // 设置Dialog的不同状态的显示时长
        promptDialog.setViewAnimDuration(1000);
    }

    /**
     * Fills the user header according to the pay flag and login state, starts the product load,
     * selects WeChat by default and wires the agreement links.
     */
    private void initData() {
        //默认头像和会员图标
        Integer vipIcon = R.mipmap.vip_n;
        Integer headIcon = R.mipmap.me_pic;
        // When the pay flag is off, the header shows a fixed guest name with no badge or
        // description, and no login is offered.
        if (InitAdConfig.isOpenPayFlag()) {//不屏蔽付费应用提供的服务
            // Logged in: getUserInfo fills the name, avatar, badge and days text once its response
            // arrives.
            if (ResponseUtils.isLogin()) {
                getUserInfo();
            } else {
                // Badge and description stay hidden until a successful getUserInfo makes them
                // visible.
                my_user_vip.setVisibility(View.GONE);
                tv_user_desc.setVisibility(View.GONE);
                my_user_name.setText("请登录账号");
                Glide.with(this).load(headIcon).fitCenter().into(my_user_head);
                // The hidden badge view still gets the default non-VIP icon, so it shows the right
                // picture if it is later made visible.
                Glide.with(this).load(vipIcon).into(my_user_vip);
            }
        } else {//屏蔽付费，用户无需登录
            my_user_vip.setVisibility(View.GONE);
            tv_user_desc.setVisibility(View.GONE);
            my_user_name.setText("国象小白");
            Glide.with(this).load(headIcon).fitCenter().into(my_user_head);
            Glide.with(this).load(vipIcon).into(my_user_vip);
        }

        // Builds the product list and sends the product request; the pay layout is adjusted when
        // the response arrives.
        showProductInfo();

        //默认微信
        iv_pay_type_weixin.setSelected(true);
        //auto
        box = findViewById(R.id.box);
        // These views are fields declared at the end of the class; the item click listener and
        // toPay use them after initData has assigned them.
        renewalDescription = findViewById(R.id.renewalDescription);
        tvService = findViewById(R.id.tvService);
        to_auto = findViewById(R.id.to_auto);
        View zcll = findViewById(R.id.ll_zc);
        View xyll = findViewById(R.id.ll_xy);
        zcll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens CommentActivity with a title and a keyword extra that names the privacy
                // page to show.
                startActivity(new Intent(RechargeActivity.this, CommentActivity.class).putExtra("title", "隐私政策").putExtra("keyword", "app.privacy.url"));
            }
        });
        xyll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(RechargeActivity.this, CommentActivity.class).putExtra("title", "用户协议").putExtra("keyword", "app.protocol.url"));
            }
        });
        to_auto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The renewal agreement URL is read from SPUtils on each click; when it is empty,
                // AutoActivity is opened instead of the web view page.
                if (StringUtils.isEmpty(SPUtils.getInstance().getString("app.renewal.agreement"))) {
                    //跳到一View显示自动续订协议界面
                    startActivity(new Intent(RechargeActivity.this, AutoActivity.class));
                    return;
                }
                // FrequentlyActivity gets the flag frequentlyBoole, the stored URL and a title.
                startActivity(new Intent(RechargeActivity.this, FrequentlyActivity.class).putExtra("frequentlyBoole", true).putExtra("url", SPUtils.getInstance().getString("app.renewal.agreement")).putExtra("title", "自动续订协议"));
            }
        });
        // Opens the membership service agreement, with its URL read from SPUtils under
        // app.vip.service.protocol at click time.
        tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳到一View显示会员服务协议界面
                startActivity(new Intent(RechargeActivity.this, FrequentlyActivity.class).putExtra("frequentlyBoole", true).putExtra("url", SPUtils.getInstance().getString("app.vip.service.protocol")).putExtra("title", "会员服务协议"));
            }
        });
    }

    /**
     * Sets up the horizontal product list and the click rule that switches payment channels to
     * match the chosen product.
     */
    private void showProductInfo() {
        // A span count of 1 with HORIZONTAL orientation gives a single row that scrolls sideways.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rechageAapter = new RechageProductDataAdapter(this, rechageList);
        // The request is asynchronous, so the adapter is attached below before any data exists;
        // the response fills it later through updateData.
        getProductDataList();

        rechage_rec_view.setLayoutManager(gridLayoutManager);
        rechage_rec_view.setAdapter(rechageAapter);

        // The lambda parameter shadows the field, so this.currentPosition names the stored
        // selection, which changes only for an index inside the list.
        rechageAapter.setOnItemClickListener(currentPosition -> {
            try {
                if (currentPosition >= 0 && currentPosition < rechageList.size()) {
                    this.currentPosition = currentPosition;
                }
                // Unchecks the agreement box on every product tap, so toPay refuses to run until
                // the user agrees again for the new product.
                box.setChecked(false);
                RechageBean rechageBean = rechageList.get(this.currentPosition);

                // Sign type 1 marks the signing mode: WeChat is hidden and deselected, and the
                // renewal agreement link and renewal text replace the service link.
                if (rechageBean.getSignType() != null && rechageBean.getSignType() == 1) {//签约方式
                    //隐藏微信支付
                    layout_weixin.setVisibility(View.GONE);
                    iv_pay_type_weixin.setSelected(false);
                    // Alipay is shown and selected only when ALI_INIT_FLAG is set.
                    if (InitPayConfig.ALI_INIT_FLAG) {
                        //显示支付宝支付
                        layout_zhifubao.setVisibility(View.VISIBLE);
                        //默认切换到支付宝支付
                        iv_pay_type_zhifubao.setSelected(true);
                    }
                    to_auto.setVisibility(View.VISIBLE);
                    tvService.setVisibility(View.GONE);
                    renewalDescription.setVisibility(View.VISIBLE);
                    // Example: a single amount of "15" makes the text start with 体验结束后15.0元/月.
                    String text = String.format(renewal, Double.valueOf(rechageBean.getSingleAmount()));
                    renewalDescription.setText(text);
                } else {
                    // WeChat is shown and selected, and Alipay deselected, only when either WeChat
                    // flag is set; otherwise the current selection stays as it is.
                    if (InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG) {
                        layout_weixin.setVisibility(View.VISIBLE);
                        iv_pay_type_weixin.setSelected(true);
                        //取消支付宝选择
                        iv_pay_type_zhifubao.setSelected(false);
                    }
                    to_auto.setVisibility(View.GONE);
                    tvService.setVisibility(View.VISIBLE);
                    renewalDescription.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Any exception thrown while updating the views is printed and swallowed, so the
                // tap has no effect.
                e.printStackTrace();
            }
        });
    }

    /**
     * 获取所有的产品类型
     */
    private void getProductDataList() {
        // The request carries a fixed use type "0", the app id, the stored channel number with a
        // default, and a fixed app code.
        try {
            ReqRechageBean req = new ReqRechageBean();
            req.setUseType("0");
            req.setAppId("chessre");
            req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            req.setAppCode("1.2.1");
            // The callback decides the initial payment layout from the product at currentPosition.
            RequestGetProductInfo.getData(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "网络错误:" + e.getMessage());
                    // A network failure leaves the list empty and asks the user to reopen the
                    // screen.
                    promptDialog.showError("网络异常，请退出重进");
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped by ResponseBaseUtils.getRealResponse before Gson
                    // parses it.
                    String baseReq = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "h返回:" + baseReq);
                    RespRechageBean respBean = new Gson().fromJson(baseReq, RespRechageBean.class);
                    // Only code "0" with non-null data counts as success; any other response
                    // leaves the list and layout unchanged, with no message.
                    if (respBean != null && "0".equals(respBean.getCode()) && respBean.getData() != null) {
                        // Replacing the field reference is what lets the click listener and toPay
                        // see the loaded products.
                        rechageList = respBean.getData();

                        // The loop stops at the first product with the one-money code.
                        for (RechageBean rechage : rechageList) {
                            if (StringUtils.equals(rechage.getProductCode(), "cmz_onemoney")) {
                                hasOneMoney = true;
                                break;
                            }
                        }
                        rechageAapter.updateData(rechageList);

                        if (hasOneMoney) {
                            // If the one-money product is first, WeChat is hidden and Alipay
                            // selected before the general sign-type rule below runs on the
                            // selected product.
                            if (StringUtils.equals(rechageList.get(0).getProductCode(), "cmz_onemoney")) {
                                //隐藏微信支付
                                layout_weixin.setVisibility(View.GONE);
                                iv_pay_type_weixin.setSelected(false);
                                //默认切换到支付宝支付
                                iv_pay_type_zhifubao.setSelected(true);
                            }
                        }
                        // At this point currentPosition is normally 0, so the first product
                        // decides the initial payment layout.
                        RechageBean rechageBean = rechageList.get(currentPosition);

                        // This repeats the rule in the item click listener, so any change to the
                        // channel rules has to be made in both places.
                        if (rechageBean.getSignType() != null && rechageBean.getSignType() == 1) {//签约方式
                            //隐藏微信支付
                            layout_weixin.setVisibility(View.GONE);
                            iv_pay_type_weixin.setSelected(false);
                            if (InitPayConfig.ALI_INIT_FLAG) {
                                //显示支付宝支付
                                layout_zhifubao.setVisibility(View.VISIBLE);
                                //默认切换到支付宝支付
                                iv_pay_type_zhifubao.setSelected(true);
                            }
                            to_auto.setVisibility(View.VISIBLE);
                            tvService.setVisibility(View.GONE);
                            renewalDescription.setVisibility(View.VISIBLE);
                            String text = String.format(renewal, Double.valueOf(rechageBean.getSingleAmount()));
                            renewalDescription.setText(text);
                        } else {
                            if (InitPayConfig.WX_INIT_FLAG||InitPayConfig.WX_H5_INIT_FLAG) {
                                layout_weixin.setVisibility(View.VISIBLE);
                                iv_pay_type_weixin.setSelected(true);
                                //取消支付宝选择
                                iv_pay_type_zhifubao.setSelected(false);
                            }
                            to_auto.setVisibility(View.GONE);
                            tvService.setVisibility(View.VISIBLE);
                            renewalDescription.setVisibility(View.GONE);
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or sending the request land here; failures
            // inside onResponse are not caught by this block.
            Log.e(TAG, "h返回:" + e);
        }
    }

    /**
     * Bound by ButterKnife to six views; head and name share one branch.
     */
    @OnClick({R.id.iv_back, R.id.layout_weixin, R.id.layout_zhifubao, R.id.btn_pay, R.id.my_user_head, R.id.my_user_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                supportFinishAfterTransition();
                break;
            case R.id.layout_weixin:
                // Exactly one payment icon is left selected, and the pay button reads only these
                // selection states.
                iv_pay_type_weixin.setSelected(true);
                iv_pay_type_zhifubao.setSelected(false);
                break;
            case R.id.layout_zhifubao:
                iv_pay_type_weixin.setSelected(false);
                iv_pay_type_zhifubao.setSelected(true);
                break;
            case R.id.btn_pay:
                // WeChat is checked first; when neither icon is selected, the pay button does
                // nothing.
                if (iv_pay_type_weixin.isSelected()) {
                    Log.d(TAG, "onClick: --------------------");
                    toPay(1); // 微信支付
                } else if (iv_pay_type_zhifubao.isSelected()) {
                    toPay(2); //支付宝支付
                }
                break;
            case R.id.my_user_head:
            case R.id.my_user_name:
                Log.d(TAG, "头像onClick: ");
                // Tapping the header opens login only when payments are enabled and no user is
                // logged in.
                if (InitAdConfig.isOpenPayFlag()) {
                    if (!ResponseUtils.isLogin()) {
                        Intent intent = new Intent(this, LoginBaseActivity.class);
                        intent.putExtra("myAppId", "chessre");
                        // Uses the same login extras and request code as toPay, so
                        // onActivityResult handles both the same way.
                        intent.putExtra("requestCode", 2457);
                        intent.putExtra("resultKey", "resultKey");
                        intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                        intent.putExtra("appVersion", "1.2.1");
                        intent.putExtra("platform", "android");
                        // The result comes back in onActivityResult under request code 2457.
                        startActivityForResult(intent, 2457);
                    }
                }
                break;
        }
    }

    // 充值 = payType  1微信  2支付宝
    private void toPay(final int payType) {
        //当前选中的产品，列表为空时没有
        final RechageBean rechageBean = (currentPosition >= 0 && currentPosition < rechageList.size()) ? rechageList.get(currentPosition) : null;
        // The agreement box is checked before login or product checks, so an unchecked box only
        // shows a toast.
        if (!box.isChecked()) {
            Toast.makeText(this, "请勾选相关协议", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // A logged-out user is sent to the login screen instead of getting an order.
            if (ResponseUtils.isLogin()) {

                if (rechageList == null || rechageList.size() == 0) {
                    promptDialog.showError("获取不到支付产品");
                }

                // An order is requested only when the index points into the current list.
                if (currentPosition >= 0 && currentPosition < rechageList.size()) {
                    ReqOrderBean req = new ReqOrderBean();
                    //选择的是哪种支付方式  微信还是支付宝
                    req.setPayType(payType);
                    req.setProductId(rechageBean.getProductId());
                    req.setAppId("chessre");
                    req.setToken(ResponseUtils.getUserToken());
                    req.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
                    // The server answer carries the prepay data that the payment helpers need.
                    RequestGetOrderInfo.getData(req, new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            String baseReq = ResponseBaseUtils.getRealResponse(response);
                            Log.d(TAG, "getPrepayId success=====" + baseReq);
                            // An empty unwrapped body shows the generic payment error dialog.
                            if (EmptyUtils.isNotEmpty(baseReq)) {
                                // The body is parsed twice: first as RespCommon to read code and
                                // message, then as RespOrderBean for the order data.
                                RespCommon baseReqData = new Gson().fromJson(baseReq, RespCommon.class);
                                if (baseReqData != null && "0".equals(baseReqData.getCode())) {
                                    final RespOrderBean orderBean = new Gson().fromJson(baseReq, RespOrderBean.class);
                                    // For WeChat, the result is not handled in this class;
                                    // WXPayUtil.startPay receives the order and the product.
                                    if (payType == 1) {
                                        // 微信支付
                                        WXPayUtil.startPay(orderBean, rechageBean);
                                    } else if (payType == 2) {
                                        // 支付宝
                                        NotifyListener listener = new NotifyListener() {
                                            // Success reports the prepay id back through
                                            // AlipayUtils.notifyOrder, refreshes the login data
                                            // and shows a confirm dialog.
                                            @Override
                                            public void success(Object record) {
                                                //支付宝回调通告
                                                //处理成功的回调
                                                AlipayUtils.notifyOrder(orderBean.getData().getPrepayid());
                                                //支付成功
                                                ResponseUtils.updateLogin();
                                                // Both the confirm and the cancel handler post the
                                                // same MessageEvent through EventBus, so subscribers
                                                // are told of the payment however the dialog is
                                                // closed.
                                                new XPopup.Builder(mcontext).asConfirm("提示", "支付成功", "", "确定", new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                        EventBus.getDefault().post(new MessageEvent("支付成功"));
                                                    }
                                                }, new OnCancelListener() {
                                                    @Override
                                                    public void onCancel() {
                                                        EventBus.getDefault().post(new MessageEvent("支付成功"));
                                                    }
                                                }, false).show();
                                            }

                                            @Override
                                            public void error(Object record) {
                                                //处理失败的回调
                                                //支付失败
                                                new XPopup.Builder(mcontext).asConfirm("提示", "支付失败", "", "确定", new OnConfirmListener() {
                                                    @Override
                                                    public void onConfirm() {
                                                    }
                                                }, new OnCancelListener() {
                                                    @Override
                                                    public void onCancel() {
                                                    }
                                                }, false).show();
                                            }
                                        };
                                        // The helper gets this activity and the listener, and
                                        // startPay then runs the Alipay flow for the order.
                                        AlipayUtils utils = new AlipayUtils(RechargeActivity.this, listener);
                                        utils.startPay(orderBean, rechageBean);
                                    }
                                } else {
                                    // 返回错误
                                    new XPopup.Builder(mcontext).asConfirm("提示", "" + baseReqData.getMsg(), "", "确定", new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                        }
                                    }, new OnCancelListener() {
                                        @Override
                                        public void onCancel() {
                                        }
                                    }, false).show();
                                }
                            } else {
                                //支付异常
                                new XPopup.Builder(mcontext).asConfirm("提示", "支付异常,请稍微重试", "", "确定", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                    }
                                }, new OnCancelListener() {
                                    @Override
                                    public void onCancel() {
                                    }
                                }, false).show();
                            }
                        }
                    });
                }
            } else {
                // Same login launch as the header tap; a returned token leads to getUserInfo in
                // onActivityResult.
                Intent intent = new Intent(this, LoginBaseActivity.class);
                intent.putExtra("myAppId", "chessre");
                intent.putExtra("requestCode", 2457);
                intent.putExtra("resultKey", "resultKey");
                intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                intent.putExtra("appVersion", "1.2.1");
                intent.putExtra("platform", "android");
                startActivityForResult(intent, 2457);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while preparing the order shows a generic failure prompt.
            promptDialog.showError("支付失败，请稍后重试");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also forwarded to UMShareAPI, before this activity checks for its own
        // login request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2457) {
            // A result without data, such as a closed login screen, is ignored.
            if (null == data) {
                return;
            }
            try {
                String resultKey = data.getStringExtra("resultKey");
                // A non-empty resultKey is stored as the user token, and getUserInfo then reloads
                // the header with it.
                if (!StringUtils.isEmpty(resultKey)) {
                    ResponseUtils.setUserToken(resultKey);
                    //获取用户信息
                    getUserInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo() {
        // Loads the profile for the stored token, updates the header views and saves the profile
        // fields through ResponseUtils.
        try {
            if (ResponseUtils.isLogin()) {
                ReqUser req = new ReqUser();
                req.setAppId("chessre");
                req.setToken(ResponseUtils.getUserToken());
                RequestGetUserInfo.getUserInfo(req, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Any network error on this request logs the user out through
                        // ResponseUtils.loginOut.
                        ResponseUtils.loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String baseReq = ResponseBaseUtils.getRealResponse(response);
                        Log.d(TAG, "getUserInfo resp:" + baseReq);
                        // Only a response that ResponseUtils.isSuccess accepts changes the views
                        // or stored values.
                        if (ResponseUtils.isSuccess(baseReq)) {
                            RespUserInfoBean.UserInfo userInfo = new Gson().fromJson(baseReq, RespUserInfoBean.class).getData();
                            my_user_name.setText(userInfo.getUserName());
                            // An empty avatar falls back to the default head picture.
                            if (StringUtils.isEmpty(userInfo.getAvatar())) {
                                Glide.with(RechargeActivity.this).load(R.mipmap.me_pic).fitCenter().into(my_user_head);
                            } else {
                                Glide.with(RechargeActivity.this).load(userInfo.getAvatar()).fitCenter().into(my_user_head);
                            }
                            // Stores the name, avatar, type and end date so other screens and
                            // getExpiresDateDays can use them.
                            ResponseUtils.setUserName(userInfo.getUserName());
                            ResponseUtils.setUserAvatar(userInfo.getAvatar());
                            ResponseUtils.setUserType(userInfo.getUserType());

                            ResponseUtils.setExpiresDate(userInfo.getEndDate());

                            // Setting this flag makes the next onResume refresh the header, after
                            // which onResume clears it.
                            ResponseUtils.setUserDataUpdate("1");

                            // User type "1" shows the VIP badge and the days-left text; any other
                            // type shows the plain badge and the membership slogan.
                            if ("1".equals(userInfo.getUserType())) {
                                Glide.with(RechargeActivity.this).load(R.mipmap.vip_s).into(my_user_vip);
                                String days = ResponseUtils.getExpiresDateDays();
                                tv_user_desc.setText(String.format(vipDaysString, days));
                            } else {
                                Glide.with(RechargeActivity.this).load(R.mipmap.vip_n).into(my_user_vip);
                                tv_user_desc.setText(vipDescString);

                            }
                            // Badge and description are made visible after any successful load,
                            // hiding them again only through the logged-out or pay-off branches.
                            tv_user_desc.setVisibility(View.VISIBLE);
                            my_user_vip.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the header only when the update flag is set, then clears it, so repeated resumes
     * without new data do no work.
     */
    @Override
    public void onResume() {
        Log.d(TAG, "onResume ---");
        // The branches repeat initData's header logic, using the same default pictures.
        if (ResponseUtils.isUserDataUpdate()) {
            //不屏蔽付费应用提供的服务
            if (InitAdConfig.isOpenPayFlag()) {
                //获取用户信息
                if (ResponseUtils.isLogin()) {
                    getUserInfo();
                } else {
                    my_user_vip.setVisibility(View.GONE);
                    tv_user_desc.setVisibility(View.GONE);
                    my_user_name.setText("请登录账号");
                    Glide.with(this).load(R.mipmap.me_pic).fitCenter().into(my_user_head);
                    Glide.with(this).load(R.mipmap.vip_n).into(my_user_vip);
                }
            } else {
                my_user_vip.setVisibility(View.GONE);
                tv_user_desc.setVisibility(View.GONE);
                my_user_name.setText("国象小白");
                Glide.with(this).load(R.mipmap.me_pic).fitCenter().into(my_user_head);
                Glide.with(this).load(R.mipmap.vip_n).into(my_user_vip);
            }
            // Cleared after the refresh, so the header is rebuilt once for each time the flag is
            // set.
            ResponseUtils.clearUserDataUpdate();
        }
        super.onResume();
    }

    /**
     * Agreement checkbox that toPay requires; each product tap unchecks it.
     */
    private AppCompatCheckBox box;
    /**
     * Renewal text, shown only for sign-type 1 products and filled from the renewal pattern.
     */
    private TextView renewalDescription;
    /**
     * Service agreement link, shown for products that are not sign type 1.
     */
    private TextView tvService;
    private LinearLayout autos;
    /**
     * Renewal agreement link, shown only for sign-type 1 products.
     */
    private TextView to_auto;
}
