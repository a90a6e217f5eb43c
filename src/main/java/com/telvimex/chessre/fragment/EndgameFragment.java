/*
 * Shows one category's videos as a two-column grid and opens the course detail screen for a tapped
 * video. newInstance stores the category id in the fragment arguments. onCreateView binds the
 * RecyclerView with ButterKnife and runs initData, which reads the id, sends an asynchronous video
 * request and sets up the grid, click handler and spacing. A successful response clears and
 * refills mVideoList in place and then tells the adapter the data changed. The click handler reads
 * that same list by tap position.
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
 * 残局杀法
 */
public class EndgameFragment extends Fragment {

    private final static String TAG = "EndgameFragment";

    /**
     * This instance's category, read from the arguments that newInstance set.
     */
    private String mCategoryId;

    private Activity mActivity;

    /**
     * The same list object lasts for the life of the fragment. It is passed to the adapter's
     * constructor and is only ever cleared and refilled, never reassigned.
     */
    private List<VideoInfoBean> mVideoList = new ArrayList<>();

    /**
     * Filled by EndgameFragment_ViewBinding during ButterKnife.bind, and null before that.
     */
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    private IndexDataAdapter mIndexDataAdapter;

    /**
     * Puts the categoryId into the fragment's arguments, so it survives fragment recreation.
     */
    public static Fragment newInstance(Activity activity, String categoryId) {
        // The activity reference is kept only on this instance, while categoryId goes into the
        // argument bundle that survives recreation.
        EndgameFragment endgameFragment = new EndgameFragment();
        Bundle args = new Bundle();
        Log.d(TAG, "newInstance: videoId=" + categoryId);
        endgameFragment.mActivity = activity;
        args.putString("categoryId", categoryId);
        endgameFragment.setArguments(args);
        return endgameFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_endgame, container, false);
        // Binding must come first, because initData touches mRecyclerView immediately.
        ButterKnife.bind(this, v);
        initData();
        return v;
    }

    private void initData() {
        // Throws if the fragment has no arguments, so it must be built through newInstance or
        // otherwise given a bundle.
        mCategoryId = getArguments().getString("categoryId");
        // The request is issued before mIndexDataAdapter is assigned below. The callback relies on
        // that assignment having happened by the time it runs.
        setDataList(mCategoryId);
        // Two spans per row in vertical orientation, so positions 0 and 1 share the first row and
        // positions 2 and 3 the second.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mIndexDataAdapter = new IndexDataAdapter(getActivity(), mVideoList);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mIndexDataAdapter);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setNestedScrollingEnabled(false);

        // position indexes mVideoList. The extras carry the link, cover, title, the up-vote count
        // as "sourceViews", the duration, the category id as "sourceItemId" and the position
        // itself. Exceptions such as an out-of-range index are caught and printed, and nothing
        // opens.
        mIndexDataAdapter.setOnItemClickListener((position) -> {
            try {
                VideoInfoBean videoInfoBean = mVideoList.get(position);
                Intent intent = new Intent(getContext(), CourseDetailActivity.class);
                intent.putExtra("sourceUrl", videoInfoBean.getLink());
                Log.e(TAG, "the comment video source is = " + videoInfoBean.getLink());
                intent.putExtra("coverImage", videoInfoBean.getCoverImage());
                intent.putExtra("sourceTitle", videoInfoBean.getTitle());
                intent.putExtra("sourceViews", videoInfoBean.getUpVote());
                intent.putExtra("sourceDuration", videoInfoBean.getDuration());
                intent.putExtra("sourceItemId", videoInfoBean.getCategoryId());
                intent.putExtra("position", position);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Even positions (left column) get 7dp outside and 5dp inside, and odd positions
                // get the reverse. For example, position 4 gives 4 % 2 = 0, so the item gets 7dp
                // on the left and 5dp on the right. A position of -1 gives -1 % 2 = -1 in Java,
                // which matches neither case, so only the bottom margin applies.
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
                // Every item gets 8dp below it, regardless of column.
                outRect.bottom = SizeUtils.dip2px(getContext(), 8.0f);
            }
        });
    }

    private void setDataList(String categoryId) {
        try {
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            // Page size, app id and app code go out as strings. The channel is the stored
            // "app_channel_no" preference, or a fixed default when none is saved.
            reqVideoBean.setPageSize("4");

            reqVideoBean.setAppId("chessre");
            reqVideoBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqVideoBean.setAppCode("1.2.1");

            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Errors are only logged, and the grid keeps its current rows.
                    Logger.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(final String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "小视频返回:" + realResponse);
                    Gson gson = new Gson();
                    RespVideoBean respVideoBean = gson.fromJson(realResponse, RespVideoBean.class);
                    // Only a non-null bean with code "0" and non-null rows replaces the list. An
                    // empty rows list still passes this check and clears the grid.
                    if (respVideoBean != null && "0".equals(respVideoBean.getCode()) && respVideoBean.getRows() != null) {
                        mVideoList.clear();
                        mVideoList.addAll(respVideoBean.getRows());
                        Log.d(TAG, "onResponse: mVideoList = " + mVideoList.size());
                        // The adapter is only notified, not given the rows, so this path depends
                        // on it reading the mVideoList passed to its constructor.
                        mIndexDataAdapter.notifyDataSetChanged();
                    }
                }
            });

        } catch (Exception e) {
        }
    }
}
