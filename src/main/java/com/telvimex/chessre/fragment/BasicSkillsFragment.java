/*
 * Shows one category's videos as a two-column grid and opens the course detail screen when one is
 * tapped. newInstance stores the category id in the fragment arguments. onCreateView binds the
 * RecyclerView through ButterKnife and then runs initData, which reads that id, starts an
 * asynchronous video request and wires up the adapter, click handler and spacing. The response
 * callback replaces the contents of mVideoList and hands the rows to the adapter, and the click
 * handler reads the same list by position.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

/**
 * 基础教学
 */
public class BasicSkillsFragment extends Fragment {

    private final static String TAG = "BasicSkillsFragment";

    /**
     * This instance's category, read from the arguments that newInstance set.
     */
    private String mCategoryId;

    private Activity mActivity;

    /**
     * Holds the latest server rows. It is cleared and refilled on each accepted response and
     * indexed by tap position when the detail screen is launched.
     */
    private List<VideoInfoBean> mVideoList = new ArrayList<>();

    /**
     * ButterKnife.bind assigns this in onCreateView, so it is null until binding has run.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private IndexDataAdapter mIndexDataAdapter;

    /**
     * Builds the fragment with the categoryId in its arguments, so a recreated fragment keeps it.
     */
    public static Fragment newInstance(Activity activity, String categoryId) {
        // The activity reference is kept only on this instance, while categoryId goes into the
        // argument bundle that the system restores when it recreates the fragment.
        BasicSkillsFragment basicSkillsFragment = new BasicSkillsFragment();
        Bundle args = new Bundle();
        Log.d(TAG, "newInstance: categoryId=" + categoryId);
        basicSkillsFragment.mActivity = activity;
        args.putString("categoryId", categoryId);
        basicSkillsFragment.setArguments(args);
        return basicSkillsFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_basic_skills, container, false);
        // Binding must come before initData, because initData configures mRecyclerView straight
        // away.
        ButterKnife.bind(this, v);
        initData();
        return v;
    }

    private void initData() {
        Log.d(TAG, "initData: ");
        VideoInfoBean videoInfoBean = new VideoInfoBean();
        videoInfoBean.setTitle("11111");
        videoInfoBean.setCoverImage("https://pic.rmb.bdstatic.com/93529683f364623731f5c4a6745a5ab1.jpeg@s_0,w_660,h_370,q_80");
        videoInfoBean.setLink("https://vd4.bdstatic.com/mda-ijmxa315v6t92072/mda-ijmxa315v6t92072.mp4");
        // Throws if the fragment has no arguments, so it must be built through newInstance or
        // otherwise given a bundle.
        mCategoryId = getArguments().getString("categoryId");
        // The request is sent before the adapter exists. onResponse calls mIndexDataAdapter, which
        // is assigned a few lines below in this same call.
        setDataList(mCategoryId);
        // Two spans per row in vertical order, so positions 0 and 1 share the first row and
        // positions 2 and 3 the second.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mIndexDataAdapter = new IndexDataAdapter(getActivity(), mVideoList);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mIndexDataAdapter);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        // position is looked up in mVideoList, so it must line up with the adapter's rows. Any
        // exception, such as an out-of-range index, is caught and printed, and nothing opens.
        mIndexDataAdapter.setOnItemClickListener((position) -> {
            try {
                VideoInfoBean tappedVideoBean = mVideoList.get(position);
                Intent intent = new Intent(getContext(), CourseDetailActivity.class);
                intent.putExtra("sourceUrl", tappedVideoBean.getLink());
                Log.e(TAG, "the comment video source is = " + tappedVideoBean.getLink());
                intent.putExtra("coverImage", tappedVideoBean.getCoverImage());
                intent.putExtra("sourceTitle", tappedVideoBean.getTitle());
                // The "sourceViews" extra receives the up-vote count, and "sourceItemId" receives
                // the video's category id.
                intent.putExtra("sourceViews", tappedVideoBean.getUpVote());
                intent.putExtra("sourceDuration", tappedVideoBean.getDuration());
                intent.putExtra("sourceItemId", tappedVideoBean.getCategoryId());
                intent.putExtra("position", position);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Even positions are the left column and odd positions the right, giving 7dp outer
                // and 5dp inner margins. For example, position 3 gives 3 % 2 = 1, so the item gets
                // 5dp on the left and 7dp on the right. If the view has no adapter position, the
                // value is -1, and -1 % 2 is -1 in Java, so neither case runs and only the bottom
                // margin is set.
                int position = parent.getChildAdapterPosition(view);
                int pos = position % 2;
                switch (pos) {
                    case 0:
                        outRect.left = SizeUtils.dip2px(getContext(), 7.0f);
                        outRect.right = SizeUtils.dip2px(getContext(), 5.0f);
                        break;
                    case 1:
                        outRect.left = SizeUtils.dip2px(getContext(), 5.0f);
                        outRect.right = SizeUtils.dip2px(getContext(), 7.0f);
                        break;
                }
                // Every item gets 8dp below it, whichever column it is in.
                outRect.bottom = SizeUtils.dip2px(getContext(), 8.0f);
            }
        });
    }

    private void setDataList(String categoryId) {
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            // Page size, app id and app code are sent as strings. The channel comes from the
            // stored "app_channel_no" preference and falls back to a fixed default when none is
            // saved.
            reqVideoBean.setPageSize("4");

            reqVideoBean.setAppId("chessre");
            reqVideoBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqVideoBean.setAppCode("1.2.1");

            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(final String response, int id) {
                    // The raw body is unwrapped by ResponseBaseUtils before Gson parses it into
                    // RespVideoBean.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "小视频返回:" + realResponse);
                    Gson gson = new Gson();
                    RespVideoBean respVideoBean = gson.fromJson(realResponse, RespVideoBean.class);
                    // Only a non-null bean whose code is "0" and whose rows are present replaces
                    // the list, and any other result leaves the current rows. An empty rows list
                    // still passes this check and clears the grid.
                    if (respVideoBean != null && "0".equals(respVideoBean.getCode()) && respVideoBean.getRows() != null) {
                        mVideoList.clear();
                        mVideoList.addAll(respVideoBean.getRows());
                        Log.d(TAG, "onResponse: mVideoList = " + mVideoList.size());
                        // The list is refilled in place before the adapter is updated, so a later
                        // tap indexes the same rows the adapter was given.
                        mIndexDataAdapter.updateData(respVideoBean.getRows());
                    }
                }
            });

        } catch (Exception e) {
        }
    }
}
