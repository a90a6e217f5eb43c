/*
 * onCreate builds the list screen, then sends one request for the feedback list and fills the
 * adapter from the callback. The request carries the app id, the stored user token and the device
 * UUID. The reply is unwrapped by ResponseBaseUtils.getRealResponse, checked with
 * ResponseUtils.isSuccess, then parsed by Gson into RespFeedBackBean. tvEmpty appears on a network
 * error, on a failed reply, or when the list is null or empty; in each of those cases the list
 * stays empty.
 */
package com.telvimex.chessre.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvimex.chessre.R;
import com.telvimex.chessre.adapter.FeedBackListAdapter;
import com.telvimex.chessre.base.DeviceUuidFactory;
import com.telvimex.chessre.base.system.StatusBarUtil;
import com.telvimex.chessre.bean.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.FeedBackBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqFeedBack;
import com.zsxf.framework.bean.resp.RespFeedBackBean;
import com.zsxf.framework.request.RequsetFeedBack;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The feedback this user has sent, with the replies, as the server lists it. An empty list shows
 * a short notice instead.
 */
public class FeedBackResultActivity extends AppCompatActivity {
    private static final String TAG = "FeedBackResultActivity";
    /**
     * Starts with an empty list; updateData replaces it once a non-empty reply arrives.
     */
    private FeedBackListAdapter mAdapter;
    private TextView tvEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back_result);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000, false);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FeedBackListAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(mAdapter);
        getFeedBackList();
    }

    private void getFeedBackList() {
        try {
            ReqFeedBack req = new ReqFeedBack();
            req.setAppId("chessre");
            req.setToken(ResponseUtils.getUserToken());
            req.setImei(String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid()));
            RequsetFeedBack.getList(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "getList onError: " + e.getMessage());
                    // A transport error ends with the empty notice; nothing retries the request.
                    tvEmpty.setVisibility(View.VISIBLE);
                }

                @Override
                public void onResponse(String response, int id) {
                    String body = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "getList resp: " + body);
                    List<FeedBackBean> list = null;
                    // The body is parsed only when the reply succeeds; otherwise list stays null
                    // and takes the empty branch below.
                    if (ResponseUtils.isSuccess(body)) {
                        list = new Gson().fromJson(body, RespFeedBackBean.class).getData();
                    }
                    if (list == null || list.isEmpty()) {
                        tvEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mAdapter.updateData(list);
                    }
                }
            });
        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are only printed, so the
            // screen then shows neither rows nor the notice.
            e.printStackTrace();
        }
    }
}
