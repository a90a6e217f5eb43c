/*
 * Shows a single-column list of course entries fetched from the ad-list service under the code
 * "all_course", and opens the course detail screen for a tapped entry. onCreateView inflates the
 * layout and hands it to initView, which sizes the top bar, starts the request and sets up the
 * RecyclerView, adapter and click handler. When the response holds a non-empty data list, that
 * list goes straight to the adapter. The click handler looks entries up in classList by position.
 */
package com.telvimex.chessre.fragment;

import android.content.Intent;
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

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.telvimex.chessre.R;
import com.telvimex.chessre.activity.CourseDetailActivity;
import com.telvimex.chessre.adapter.ClassListDataAdapter;
import com.telvimex.chessre.base.system.StatusBarUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.AdBean;
import com.zsxf.framework.bean.AdMaterialBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqGetAdListBean;
import com.zsxf.framework.bean.resp.RespAdBean;
import com.zsxf.framework.request.RequestGetAdList;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class ClassFragment extends Fragment {

    private String TAG = "ClassFragment";
    private RecyclerView classRecView;
    /**
     * Given to the adapter at construction and indexed by tap position in the click handler.
     */
    private List<AdMaterialBean> classList = new ArrayList<>();
    private ClassListDataAdapter classAdapter;
    private int pageIndex = 1;
    private int pageSize = 10;
    private int total = 0;
    private int totalPage = 1;
    private boolean loadFlag = true;
    private PromptDialog promptDialog;
    private String categoryId = ""; // 分类id
    private boolean showMore = true; //是否显示更多

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_class, container, false);
        initView(v);
        return v;
    }

    private void initView(View view) {
        promptDialog = new PromptDialog(getActivity());
        StatusBarUtil.setMyBarHeight(view.findViewById(R.id.my_topbar), getContext());

        classRecView = view.findViewById(R.id.class_rec_view);
        // The request starts before classAdapter is created. The response callback uses
        // classAdapter, which is assigned a few lines later in this same method.
        setDataList("all_course");
        // A span count of 1 lays the entries out one per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 1);
        classAdapter = new ClassListDataAdapter(getActivity(), classList);
        classRecView.setLayoutManager(gridLayoutManager);
        classRecView.setAdapter(classAdapter);
        classRecView.setFocusable(false);
        classRecView.setNestedScrollingEnabled(false);
        // position indexes classList. The extras carry the entry's link, cover, title, view count,
        // duration, item id and description. Any exception, such as an out-of-range position, is
        // caught and printed, and nothing opens.
        classAdapter.setOnItemClickListener((position) -> {
            try {
                AdMaterialBean adMaterialBean = classList.get(position);
                Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                intent.putExtra("sourceUrl", adMaterialBean.getLink());
                intent.putExtra("coverImage", adMaterialBean.getCoverImage());
                intent.putExtra("sourceTitle", adMaterialBean.getTitle());
                intent.putExtra("sourceViews", adMaterialBean.getViews());
                intent.putExtra("sourceDuration", adMaterialBean.getDuration());
                intent.putExtra("sourceItemId", adMaterialBean.getItemsId());
                intent.putExtra("sourceDesc", adMaterialBean.getMaterialDesc());
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    //设置广告接口返回的数据
    private void setDataList(String positionId) {
        try {
            ReqGetAdListBean getAdListBean = new ReqGetAdListBean();
            // positionId is sent as the request code, and a page size of 100 is requested. The
            // channel falls back to a fixed default when no "app_channel_no" preference is stored.
            getAdListBean.setCode(positionId);
            getAdListBean.setPageSize("100");

            getAdListBean.setAppId("chessre");
            getAdListBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            getAdListBean.setAppCode("1.2.1");

            RequestGetAdList.getData(getAdListBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Failures are only logged, and the list keeps what it already shows.
                    Log.e(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(final String response, int id) {
                    // The body is unwrapped by ResponseBaseUtils and then parsed by Gson into
                    // RespAdBean.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + realResponse);
                    Gson gson = new Gson();
                    RespAdBean bean = gson.fromJson(realResponse, RespAdBean.class);
                    // The adapter is updated only when the bean is non-null, its code is "0", its
                    // data object exists and its data list has at least one entry. An empty or
                    // missing list leaves the current items in place.
                    if (bean != null && "0".equals(bean.getCode()) && bean.getData() != null) {
                        AdBean adInfoBean = bean.getData();
                        if (adInfoBean.getDataList() != null && adInfoBean.getDataList().size() > 0) {
                            List<AdMaterialBean> list = adInfoBean.getDataList();
                            classAdapter.updateData(list);
                        }
                    }
                }
            });

        } catch (Exception e) {
            // Exceptions thrown while building or sending the request are printed rather than
            // passed up to onCreateView.
            e.printStackTrace();
        }
    }
}
