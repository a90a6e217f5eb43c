/*
 * A fragment that shows a two-column grid of videos for one category and opens a detail screen
 * when one is tapped. newInstance puts the category id into the arguments, onCreateView binds the
 * RecyclerView and calls initData, and initData reads the id, issues the network request, then
 * sets up the grid, adapter, click handling and spacing. The adapter and the response callback
 * share mVideoList: the callback refills that same list and notifies the adapter, and the click
 * handler indexes into it by position.
 */
package com.telvimex.chessre.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.telvimex.chessre.R;
import com.telvimex.chessre.activity.CourseDetailActivity;
import com.telvimex.chessre.adapter.IndexDataAdapter;
import com.telvimex.chessre.util.SizeUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class TacticsFragment extends Fragment {
    private static final String TAG = "TacticsFragment";

    private Activity mActivity;
    private IndexDataAdapter mIndexDataAdapter;
    private List<VideoInfoBean> mVideoList = new ArrayList<>();

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private String mCategoryId;

    /**
     * Only categoryId goes into the arguments Bundle, which initData later reads back under the
     * same key; the activity is set directly on the field.
     */
    public static Fragment newInstance(Activity activity, String categoryId) {
        TacticsFragment fragment = new TacticsFragment();
        Bundle args = new Bundle();
        Log.d(TAG, "newInstance: videoId=" + categoryId);
        fragment.mActivity = activity;
        args.putString("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // ButterKnife.bind fills mRecyclerView from the inflated view, so it must run before
        // initData, which uses that field.
        View v = inflater.inflate(R.layout.fragment_tactics, container, false);
        ButterKnife.bind(this, v);

        initData();
        return v;
    }

    private void initData() {

        // Relies on newInstance having set the arguments; getArguments() would be null if the
        // fragment were made another way.
        mCategoryId = getArguments().getString("categoryId");
        // The request is issued before the adapter exists; onResponse calls
        // mIndexDataAdapter.notifyDataSetChanged, so the adapter has to be assigned below before a
        // response is handled.
        setDataList(mCategoryId);

        //初始化布局管理器
        GridLayoutManager indexDataLayoutManager = new GridLayoutManager(getContext(), 2);
        indexDataLayoutManager.setOrientation(RecyclerView.VERTICAL);
        //初始化适配器
        mIndexDataAdapter = new IndexDataAdapter(getActivity(), mVideoList);
        mRecyclerView.setLayoutManager(indexDataLayoutManager);
        mRecyclerView.setAdapter(mIndexDataAdapter);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        // position is an index into mVideoList, the same list the adapter displays; any exception
        // while building or starting the Intent is caught here and printed, and no screen opens.
        mIndexDataAdapter.setOnItemClickListener(position -> {
            try {
                VideoInfoBean videoInfoBean = mVideoList.get(position);
                Intent intent = new Intent(getContext(), CourseDetailActivity.class);
                intent.putExtra("sourceUrl", videoInfoBean.getLink());
                Log.e(TAG, "the comment video source is = " + videoInfoBean.getLink());
                intent.putExtra("coverImage", videoInfoBean.getCoverImage());
                intent.putExtra("sourceTitle", videoInfoBean.getTitle());
                intent.putExtra("sourceViews", videoInfoBean.getUpVote());
                intent.putExtra("sourceDuration", videoInfoBean.getDuration());
                // The detail screen receives the video's category id under the key sourceItemId,
                // alongside its link, cover, title, vote count, duration and position.
                intent.putExtra("sourceItemId", videoInfoBean.getCategoryId());
                intent.putExtra("position", position);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
        //每个item间距
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // With two columns, even adapter positions fall in the left column and odd ones in
                // the right. If the view has no adapter position, RecyclerView returns -1, and -1
                // % 2 is -1 in Java, so the default branch sets only the bottom gap.
                int spanIndex = (parent.getChildAdapterPosition(view)) % 2;
                switch (spanIndex) {
                    case 0:
                        // Left column: 7dp on the outer edge and 5dp toward the middle; the right
                        // column mirrors it, so each row has 7dp outer margins and a 10dp gap
                        // between the two items, for example 7 + 5 | 5 + 7.
                        outRect.left = SizeUtils.dip2px(getContext(), 7);
                        outRect.right = SizeUtils.dip2px(getContext(), 5);
                        break;
                    case 1:
                        outRect.left = SizeUtils.dip2px(getContext(), 5);
                        outRect.right = SizeUtils.dip2px(getContext(), 7);
                        break;
                    default:
                        break;

                }
                // Every item, in either column, gets an 8dp gap below it.
                outRect.bottom = SizeUtils.dip2px(getContext(), 8);

            }
        });
    }

    private void setDataList(String categoryId) {
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            // Each request asks for up to four videos; the channel number comes from stored
            // preferences with a fixed default when none is stored.
            reqVideoBean.setPageSize("4");
            reqVideoBean.setAppId("chessre");
            reqVideoBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqVideoBean.setAppCode("1.2.1");
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // A network failure is only logged; the list and grid keep whatever they
                    // showed before.
                    Logger.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The body is passed through ResponseBaseUtils before Gson parses it into
                    // RespVideoBean.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "小视频返回:" + realResponse);
                    RespVideoBean respVideoBean = new Gson().fromJson(realResponse, RespVideoBean.class);
                    // The list is changed only when parsing gave a non-null result whose code is
                    // the string 0 and whose rows are present; otherwise the current items stay.
                    if (respVideoBean != null && "0".equals(respVideoBean.getCode())) {
                        if (respVideoBean.getRows() != null) {
                            // Cleared and refilled in place rather than replaced, because the
                            // adapter and the click handler keep a reference to this list object.
                            mVideoList.clear();
                            mVideoList.addAll(respVideoBean.getRows());
                            Log.d(TAG, "onResponse: mVideoList = " + mVideoList.size());
                            mIndexDataAdapter.notifyDataSetChanged();
                        }

                    }
                }
            });
        } catch (Exception e) {
        }
    }
}
