/*
 * Shows one category's videos in a two-column grid and loads them from the server page by page, 12
 * items at a time. onCreate reads the category id and resets the paging state; onCreateView then
 * requests page 1 and sets up the grid, its adapter and a scroll listener. When the last loaded
 * item is visible, the listener asks for the next page while pages remain, or shows a one-time
 * notice when none do. The request callbacks set the totals from page 1, replace or extend the
 * list and adapter, and roll pageIndex back when a next-page request fails.
 */
package com.telvimex.chessre.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.telvimex.chessre.R;
import com.telvimex.chessre.adapter.RecordListDataAdapter;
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

public class RecordPagerFragment extends Fragment {
    private static final String TAG = "RecordPagerFragment";
    private List<VideoInfoBean> videoInfoList = new ArrayList<>();
    private RecyclerView courseRecView;
    private LinearLayoutManager mLinearLayoutManager;
    private RecordListDataAdapter mRecordListDataAdapter;
    /**
     * 1-based number of the last requested page.
     */
    private int pageIndex = 1;//页码
    private int pageSize = 12;//每页条数
    private int total = 0; //总条数
    /**
     * Computed from total only when page 1 answers; until then it stays 1, which blocks next-page
     * loads.
     */
    private int totalPage = 1;//总页数
    private PromptDialog promptDialog;
    /**
     * True while no next-page request is pending.
     */
    private boolean loadFlag = true; //是否加载数据标志
    private String mCategoryId;
    /**
     * Cleared once the no-more notice is shown, so the notice appears at most once per fragment
     * instance.
     */
    private boolean showMore = true;//显示没有更多数据提示信息

    public static RecordPagerFragment newInstance(String categoryId) {
        RecordPagerFragment fragment = new RecordPagerFragment();
        Bundle bundle = new Bundle();
        // String.valueOf on a null id stores the text "null", not null.
        bundle.putString("categoryId", String.valueOf(categoryId));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mCategoryId = getArguments().getString("categoryId");
        }
        Log.d(TAG, "getActivity = " + getActivity());

        promptDialog = new PromptDialog(getActivity());

        // Repeats the field initial values, so paging starts from page 1 whenever the fragment is
        // created.
        pageIndex = 1;//页码
        pageSize = 12;//每页条数
        total = 0; //总条数
        totalPage = 1;//总页数
        loadFlag = true;
        showMore = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_record_pager, container,
                false);
        initView(view);
        initData();
        return view;
    }

    private void initView(View view) {
        courseRecView = view.findViewById(R.id.recyclerView);
    }

    private void initData() {
        // The response handler calls mRecordListDataAdapter, which is only assigned a few lines
        // below, so this relies on the answer arriving after initData returns.
        setDataList(mCategoryId);//获取数据
        //设置布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecordListDataAdapter = new RecordListDataAdapter(getActivity(), videoInfoList);
        //设置适配器
        courseRecView.setLayoutManager(gridLayoutManager);
        courseRecView.setAdapter(mRecordListDataAdapter);
        courseRecView.setFocusable(false);
        courseRecView.setNestedScrollingEnabled(false);

        courseRecView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Worked example: after page 1 of 12 items, a last visible position of 11 gives 11
                // + 1 == 12 and triggers the check below.
                int currentPos = gridLayoutManager.findLastVisibleItemPosition();//一屏最后一条数据
                Log.d(TAG, "currentPos = " + currentPos);
                Log.d(TAG, "videoInfoList = size " + videoInfoList.size());
                Log.d(TAG, "loadFlag = " + loadFlag);
                // findLastVisibleItemPosition returns -1 on an empty grid, so an empty list, or
                // one with a single item, never starts a load or shows the notice.
                if (currentPos > 0) {
                    if (currentPos + 1 == videoInfoList.size()) {
                        // loadFlag blocks overlapping requests. Any answer sets it true again, and
                        // after an error the next scroll asks for the same page.
                        if (loadFlag && totalPage > pageIndex) {   //加载下一页中的数据
                            pageIndex++;
                            Log.d(TAG, "加载下一页--pageIndex=-" + pageIndex + "-mCategoryId--" + mCategoryId);
                            setDataList(mCategoryId);
                            loadFlag = false;
                        } else if (loadFlag && pageIndex >= totalPage && showMore) {
                            //没有更多数据了
                            promptDialog.showInfo("没有更多数据...");
                            showMore = false;
                        }
                    }
                }
            }

        });

    }

    /**
     * 获取数据
     */
    private void setDataList(String categoryId) {
        try {
            // The first page loads without the dialog, but both callbacks still call dismiss.
            if (pageIndex > 1) {
                promptDialog.showLoading("加载中...");
            }
            ReqVideoBean reqVideoBean = new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setOrderBy("1");
            reqVideoBean.setPageSize(String.valueOf(pageSize));
            reqVideoBean.setPageIndex(String.valueOf(pageIndex));
            reqVideoBean.setAppId("chessre");
            // The channel comes from stored preferences with a fixed fallback; pageSize and
            // pageIndex are sent as strings.
            reqVideoBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqVideoBean.setAppCode("1.2.1");
            Log.d(TAG, "setDataList = " + "categoryId=" + categoryId + "-pageSize=--" + pageSize + "--pageIndex=" + pageIndex);

            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.dismiss();
                    Logger.d(TAG, "网络错误:" + e.getMessage());
                    // loadFlag is false only during a next-page request, so a failed page 1
                    // changes nothing. The grid stays empty, and because scrolling needs items, no
                    // retry follows.
                    if (!loadFlag) {
                        pageIndex--;
                        loadFlag = true;
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is passed through ResponseBaseUtils before Gson parses it.
                    response = ResponseBaseUtils.getRealResponse(response);
                    promptDialog.dismiss();
                    Log.d(TAG, "返回:" + response);
                    Gson gson = new Gson();
                    RespVideoBean respVideoBean = gson.fromJson(response, RespVideoBean.class);
                    if (respVideoBean != null && "0".equals(respVideoBean.getCode())) {
                        //请求成功
                        if (EmptyUtils.isNotEmpty(respVideoBean.getTotal()) && pageIndex == 1) {
                            //设置总条数和总页数
                            total = Integer.valueOf(respVideoBean.getTotal());
                            // Rounds up: a total of 30 gives 30 / 12 = 2, plus 1 for the remainder
                            // of 6, so 3 pages; a total of 24 gives exactly 2.
                            totalPage = total / pageSize + (total % pageSize > 0 ? 1 : 0);
                            Log.d(TAG, "返回 -total :" + total);
                            Log.d(TAG, "返回 -totalPage :" + totalPage);
                        }
                        // Set on every success code, even when rows is null, so the next scroll
                        // can ask again.
                        loadFlag = true;
                        if (respVideoBean.getRows() != null) {
                            // Page 1 replaces the list reference; later pages append to both the
                            // list and the adapter, so videoInfoList.size() stays the count that
                            // the scroll check compares against.
                            if (pageIndex == 1) {
                                videoInfoList = respVideoBean.getRows();
                                mRecordListDataAdapter.updateData(respVideoBean.getRows());
                            } else {
                                videoInfoList.addAll(respVideoBean.getRows());
                                mRecordListDataAdapter.addData(respVideoBean.getRows());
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
