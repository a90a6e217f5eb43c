/*
 * Shows a paged, vertically scrolling list of course videos, either for a category id passed in
 * the launching Intent or, when none is given, for a category first looked up from a keyword.
 * initParams reads the Intent extras, initView sets up the bars and the prompt dialog, and
 * initData picks the lookup path and wires the RecyclerView and its item clicks. setVideoDataList
 * requests one page at pageIndex; its callback works out totalPage from the first page, then
 * replaces or appends rows. The scroll listener asks for the next page when the last row is
 * reached, and loadFlag with pageIndex keeps scroll-triggered page requests to one at a time,
 * rolling back a failed page.
 */
package com.telvimex.chessre.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.telvimex.chessre.R;
import com.telvimex.chessre.adapter.CourseListDataAdapter;
import com.telvimex.chessre.base.system.StatusBarUtil;
import com.telvimex.chessre.bean.ResponseUtils;
import com.telvimex.chessre.util.EmptyUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.AdBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqGetAdListBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespAdBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetAdList;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * 全部课程和专题-列表
 */
public class CourseListActivity extends AppCompatActivity {

    private static final String TAG = "CourseListActivity";

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.tv_course_title)
    TextView tv_course_title;

    @BindView(R.id.rv_all_course)
    RecyclerView rv_all_course;

    /**
     * The list that the scroll check and the click handler read; a first-page response replaces
     * this reference with the server rows, and later pages append to it.
     */
    private List<VideoInfoBean> mCourseList=new ArrayList<>();
    private CourseListDataAdapter mCourseAdapter;
    private String keyword;

    private String categoryId;
    /**
     * Category used for every page request; copied from the categoryId extra, or set from the
     * keyword lookup response, and it stays null until that lookup answers.
     */
    private String mCategoryId;
    /**
     * Page numbers start at 1; each request asks for pageSize rows at pageIndex.
     */
    private int pageIndex=1;
    private int pageSize=12;
    /**
     * total and totalPage are only set from the first page's response, so totalPage stays 1 until
     * that arrives.
     */
    private int total=0;
    private int totalPage=1;
    /**
     * loadFlag is false while a scroll-triggered page request is outstanding, which stops a second
     * scroll from requesting the same page again.
     */
    private boolean loadFlag=true;
    /**
     * Makes the "no more data" prompt appear only once for the life of the activity.
     */
    private boolean showMore=true;
    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        ButterKnife.bind(this);
        // Order matters: initParams writes to tv_course_title, which exists only after
        // ButterKnife.bind, and initData uses promptDialog, which initView creates.
        initParams();
        initView();
        initData();


    }


    private void initParams() {

        //全部课程
        keyword=getIntent().getStringExtra("keyword");
        //专题
        String title=getIntent().getStringExtra("title");
        tv_course_title.setText(title);
        //专题
        categoryId=getIntent().getStringExtra("categoryId");

    }

    private void initView() {
        promptDialog = new PromptDialog(this);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000, false);
        StatusBarUtil.setMyBarHeight(findViewById(R.id.my_topbar), this);
    }

    private void initData() {
        // With no categoryId extra, the keyword is used to look up a category first, and that
        // lookup then starts the first page load.
        if(EmptyUtils.isEmpty(categoryId)){
            //全部课程
            setDataList(keyword);
        }else {
            //专题视频列表
            mCategoryId=categoryId;
            setVideoDataList(categoryId);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mCourseAdapter = new CourseListDataAdapter(this,mCourseList);
        rv_all_course.setLayoutManager(linearLayoutManager);
        rv_all_course.setAdapter(mCourseAdapter);
        rv_all_course.setFocusable(false);
        rv_all_course.setNestedScrollingEnabled(false);

        rv_all_course.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //判断滑动的时候是否滑动到底部
                int currentPos = linearLayoutManager.findLastVisibleItemPosition();
                Log.d(TAG,"currentPos = "+currentPos);
                Log.d(TAG,"videoInfoList = size "+mCourseList.size());
                Log.d(TAG,"loadFlag = "+loadFlag);
                //判断是否滑动到了最后一个条目
                if (currentPos > 0) {
                    currentPos=currentPos+1;
                    if (currentPos == mCourseList.size() ) {
                        // 设置加载更多
                        if(loadFlag&&totalPage>pageIndex){
                            pageIndex=pageIndex+1;
                            Log.d(TAG,"加载下一页--pageIndex=-"+pageIndex+"-mCategoryId--"+mCategoryId);
                            setVideoDataList(mCategoryId);
                            loadFlag=false;
                        }else if(loadFlag&&pageIndex>=totalPage&&showMore){
                            promptDialog.showInfo("没有更多数据...");
                            showMore=false;
                        }
                    }
                }
            }

        });
        // Opens CourseDetailActivity for the tapped row; any exception while building the Intent
        // is printed and the tap is ignored.
        mCourseAdapter.setOnItemClickListener(position -> {
                try{
                    VideoInfoBean bean = mCourseList.get(position);
                    Intent intent = new Intent(CourseListActivity.this, CourseDetailActivity.class);
                    intent.putExtra("sourceUrl",bean.getLink());
                    Log.e(TAG,"the comment video source is = "+bean.getLink());
                    intent.putExtra("coverImage",bean.getCoverImage());
                    intent.putExtra("sourceTitle",bean.getTitle());
                    intent.putExtra("sourceViews",bean.getUpVote());
                    intent.putExtra("sourceDuration",bean.getDuration());
                    intent.putExtra("sourceItemId",bean.getCategoryId());
                    // 实现json字符串对象
                    Gson gson = new Gson();
                    // The whole bean goes along as Gson JSON under "toVideo", besides the separate
                    // fields and the position.
                    String toVideo = gson.toJson(mCourseList.get(position));
                    intent.putExtra("position",position);
                    //传递json字符串至目标对象
                    intent.putExtra("toVideo",toVideo);
                    startActivity(intent);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        );
    }


    /***
     * 根据关键词搜索对应专题id
     * @param code
     */
    private void setDataList(String code) {
        try {
            ReqGetAdListBean reqGetAdListBean=new ReqGetAdListBean();
            reqGetAdListBean.setCode(code);
            reqGetAdListBean.setAppId("chessre");
            // The channel number comes from SharedPreferences key app_channel_no through SPUtils,
            // with a default value when it is unset.
            reqGetAdListBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqGetAdListBean.setAppCode("1.2.1");
            RequestGetAdList.getData(reqGetAdListBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    //网络异常
                    Log.e(TAG, "网络错误:" + e.getMessage());

                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + realResponse);
                    boolean isSuccess = ResponseUtils.isSuccess(realResponse);
                    if (isSuccess) {
                        Gson gson = new Gson();
                        RespAdBean bean = gson.fromJson(realResponse, RespAdBean.class);//解析响应体
                        // Only a body with code "0" and non-null data starts the video load; in
                        // every other case, and on onError, nothing is requested and the list
                        // stays empty.
                        if (bean != null && "0".equals(bean.getCode()) && bean.getData() != null) {
                            AdBean adBean = bean.getData();
                            Log.d(TAG, "adBean: " + adBean.getItemsId());
                            mCategoryId=adBean.getItemsId();
                            setVideoDataList(mCategoryId);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /***
     * 视频列表
     * @param categoryValue
     */
    private void setVideoDataList(String categoryValue) {
        try {
            // The loading dialog is shown only for later pages, so the first page loads without
            // it.
            if(pageIndex>1){
                promptDialog.showLoading("加载中...");
            }
            ReqVideoBean reqVideoBean=new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryValue);
            reqVideoBean.setOrderBy("1");
            reqVideoBean.setPageSize(String.valueOf(pageSize));
            reqVideoBean.setPageIndex(String.valueOf(pageIndex));
            reqVideoBean.setAppId("chessre");
            reqVideoBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqVideoBean.setAppCode("1.2.1");
            Log.d(TAG, "setDataList = categoryId="+categoryValue+"-pageSize=-"+"-"+pageSize+"--pageIndex="+pageIndex);

            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    //网络异常
                    promptDialog.dismiss();
                    Logger.d(TAG, "网络错误:" + e.getMessage());
                    // A later page that failed is asked for again on the next scroll to the end.
                    if (!loadFlag) {
                        pageIndex = pageIndex - 1;
                        loadFlag = true;
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    //解析json成数据类
                    promptDialog.dismiss();
                    Log.d(TAG, "返回:" + realResponse);
                    boolean isSuccess = ResponseUtils.isSuccess(realResponse);
                    if (isSuccess) {
                        Gson gson = new Gson();
                        RespVideoBean bean = gson.fromJson(realResponse, RespVideoBean.class);//解析响应体
                        if (bean != null && "0".equals(bean.getCode())) {
                            // The total is parsed only on the first page; for total 25 and
                            // pageSize 12, 25/12 = 2 and 25%12 = 1 > 0, so totalPage = 3.
                            if(EmptyUtils.isNotEmpty(bean.getTotal())&&pageIndex==1){
                                total=Integer.valueOf(bean.getTotal());
                                totalPage=(total/pageSize)+(total%pageSize>0?1:0);
                                Log.d(TAG, "返回 -total :" + total);
                                Log.d(TAG, "返回 -totalPage :" + totalPage);
                            }
                            // Re-enables scroll-triggered loading once a page with code "0" has
                            // come back.
                            loadFlag=true;
                            if(bean.getRows()!=null){
                                // The first page replaces both the list and the adapter data;
                                // later pages append to both, keeping them the same length for the
                                // scroll check.
                                if(pageIndex==1){
                                    mCourseList=bean.getRows();
                                    mCourseAdapter.updateData(bean.getRows());
                                }else{
                                    mCourseList.addAll(bean.getRows());
                                    mCourseAdapter.addData(bean.getRows());
                                }
                            }
                        }
                    } else if (!loadFlag) {
                        pageIndex = pageIndex - 1;
                        loadFlag = true;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * ButterKnife binds this to the back icon; it closes the activity, letting any shared-element
     * return transition run.
     */
    @OnClick({R.id.iv_back})
    protected void clickVip(View view) {
        if (view.getId() == R.id.iv_back) {
            supportFinishAfterTransition();
        }
    }
}
