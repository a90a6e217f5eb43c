/*
 * Shows a two-column grid of videos for one fixed category and loads more pages as the user
 * scrolls to the end. When the view is built, the paging state is reset and page 1 is requested,
 * then the grid and its adapter are set up around the data list. A scroll listener asks for the
 * next page once the last item is visible. The network callback either replaces the list (page 1)
 * or appends to it (later pages). The fields pageIndex, totalPage and loadFlag are shared between
 * the listener and the callback and keep the listener from starting a second page request while
 * one is pending.
 */
package com.telvimex.chessre.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.telvimex.chessre.R;
import com.telvimex.chessre.adapter.TikTokListAdapter;
import com.telvimex.chessre.util.EmptyUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class GameFragment extends Fragment {
    private PromptDialog promptDialog;
    private RecyclerView mRecyclerView;
    private TikTokListAdapter mAdapter;

    /**
     * Replaced by the page-1 rows and appended to for each later page; the scroll listener
     * compares its size with the last visible position to detect the end of the list.
     */
    private List<VideoInfoBean> data = new ArrayList<>();
    //当前页标记 页数从 1 开始
    private int pageIndex = 1;
    //每页数据数量
    private int pageSize = 12;
    //总帖子数量
    private int total = 0;
    //页总数
    private int totalPage = 1;
    //加载标识
    private boolean loadFlag = true;
    //没有更多标记
    private boolean showMore = true;

    private static final String TAG = "GameFragment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game, container, false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.rv_tiktok);
        promptDialog = new PromptDialog(getActivity());

        // Runs each time the view is created, since the fragment instance and its fields can
        // outlive its view; a recreated view starts again from page 1 and can show the end-of-list
        // notice again.
        pageIndex = 1;
        pageSize = 12;
        total = 0;
        totalPage = 1;
        loadFlag = true;
        showMore = true;
    }

    private void initData() {
        String categoryId = "542";
        setDataList(categoryId);

        final GridLayoutManager gridLayoutManager = new GridLayoutManager(
                getContext(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new TikTokListAdapter(data, requireActivity());
        mRecyclerView.setAdapter(mAdapter);

        //滑动监听加载更多
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Zero-based, and -1 when nothing is laid out, so the check below skips an empty
                // grid and the +1 turns a position into a count. Example: 12 rows loaded, last
                // visible position 11, so the count is 12, which equals data.size() and means the
                // end is reached.
                int currentPos = gridLayoutManager.findLastVisibleItemPosition();
                Log.d(TAG, "currentPos = " + currentPos);
                Log.d(TAG, "videoInfoList = size " + data.size());
                Log.d(TAG, "loadFlag = " + loadFlag);
                if (currentPos > 0) {
                    currentPos = currentPos + 1;
                    //当前能展示的数量等于了list数量
                    if (currentPos == data.size()) {
                        //有更多请求加载
                        if (loadFlag && totalPage > pageIndex) {
                            pageIndex++;
                            setDataList(categoryId);
                            // Blocks further page requests while this one is pending; its answer
                            // sets it back to true, and a failed page is asked for again.
                            loadFlag = false;
                        } else if (loadFlag && pageIndex >= totalPage && showMore) {
                            promptDialog.showInfo("没有更多数据...");
                            showMore = false;
                        }
                    }
                }
            }
        });
    }


    private void setDataList(String categoryId) {
        try {
            // Page 1 loads without the dialog, but both callbacks dismiss it either way.
            if (pageIndex > 1) {
                promptDialog.showLoading("加载中...");
            }
            ReqVideoBean videoBean = new ReqVideoBean();
            videoBean.setCategoryId(categoryId);
            videoBean.setPageSize(String.valueOf(pageSize));
            videoBean.setPageIndex(String.valueOf(pageIndex));
            videoBean.setOrderBy("1");

            videoBean.setAppId("chessre");
            videoBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            videoBean.setAppCode("1.2.1");

            Log.d(TAG, "setDataList = categoryId=" + categoryId + "-pageSize=--" + pageSize + "--pageIndex=" + pageIndex);

            RequestGetVideo.getData(videoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.dismiss();
                    Logger.d(TAG, "网络错误:" + e.getMessage());
                    // Only a later-page request clears loadFlag, so only those roll pageIndex
                    // back; a failed page 1 leaves the state unchanged.
                    if (!loadFlag) {
                        pageIndex--;
                        loadFlag = true;
                    }
                }

                @Override
                public void onResponse(String strResponse, int id) {
                    strResponse = ResponseBaseUtils.getRealResponse(strResponse);
                    promptDialog.dismiss();
                    Log.d(TAG, "返回:" + strResponse);
                    Gson gson = new Gson();
                    RespVideoBean respVideoBean = gson.fromJson(strResponse, RespVideoBean.class);
                    // Success means a non-null parse result with code "0"; anything else goes to
                    // the rollback branch below.
                    if (respVideoBean != null && "0".equals(respVideoBean.getCode())) {
                        if (EmptyUtils.isNotEmpty(respVideoBean.getTotal())) {
                            if (pageIndex == 1) {//当刷新的时候帖子总数才重新计
                                total = Integer.valueOf(respVideoBean.getTotal());
                                // Ceiling division: a total of 25 with a pageSize of 12 gives 25 /
                                // 12 = 2, plus 1 for the remainder of 1, so totalPage is 3; a
                                // total of 24 gives exactly 2.
                                totalPage = total / pageSize + ((total % pageSize) > 0 ? 1 : 0);
                                Log.d(TAG, "返回 -total :" + total);
                                Log.d(TAG, "返回 -totalPage :" + totalPage);
                            }
                        }
                        // Set even when rows is null, so the next scroll to the end can still
                        // request another page.
                        loadFlag = true;
                        if (respVideoBean.getRows() != null) {
                            if (pageIndex == 1) {
                                //更新未分页总贴子列表
                                data = respVideoBean.getRows();

                                mAdapter.updateData(respVideoBean.getRows());
                            } else {// 添加未分页总贴子列表
                                data.addAll(respVideoBean.getRows());

                                mAdapter.addData(respVideoBean.getRows());
                            }
                        }
                    } else if (!loadFlag) {
                        pageIndex--;
                        loadFlag = true;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
