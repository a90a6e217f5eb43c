/*
 * Shows one course video with a play button over its cover, a three-column grid of further videos
 * from the same category, and a list of other courses. Launch extras fill paramsBean and
 * mCurrentVideoBean; initData then wires the views, primes the player with the source URL and
 * starts two network loads whose callbacks fill the two adapters. Grid paging shares pageIndex,
 * totalPage, loadFlag and showMore between the scroll listener and setCourseVideoList's response
 * handler. Tapping a grid item or the play button goes through setDataDetail, which may first
 * resolve a bilibili play URL, and then playVideo. Tapping another course restarts this activity
 * with new extras and finishes the current one.
 */
package com.telvimex.chessre.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.telvimex.chessre.App;
import com.telvimex.chessre.R;
import com.telvimex.chessre.adapter.CourseDetailDataAdapter;
import com.telvimex.chessre.adapter.OtherCourseDataAdapter;
import com.telvimex.chessre.base.system.StatusBarUtil;
import com.telvimex.chessre.bean.ResponseUtils;
import com.telvimex.chessre.config.InitAdConfig;
import com.telvimex.chessre.util.BiliUtil;
import com.telvimex.chessre.util.EmptyUtils;
import com.telvimex.chessre.util.SizeUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.AdBean;
import com.zsxf.framework.bean.AdMaterialBean;
import com.zsxf.framework.bean.IntentParamsBean;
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
 * @category 课程详情
 */
public class CourseDetailActivity extends AppCompatActivity implements View.OnClickListener {
    private String TAG = "CourseDetailActivity";
    private Context context;
    private Activity activity;
    private boolean isPlayer = true;
    private RecyclerView otherRecView;
    private VideoView dkPlayer;
    private RelativeLayout videoContainer;
    private ImageView icPlayBtn;
    private ImageView ivBack;
    private StandardVideoController controller;
    private RecyclerView classRecView;
    private List<AdMaterialBean> otherList = new ArrayList<>();
    private ImageView currVideoImg;
    private TextView currVideoTitle;
    private TextView currVideoViews;
    private TextView mTxtClassTitle;
    private View mybar;
    private boolean isHaveOneMoney;
    private CourseDetailDataAdapter classAdapter;
    private OtherCourseDataAdapter otherDataAdapter;
    private VideoInfoBean mCurrentVideoBean;
    private List<VideoInfoBean> videoInfoList = new ArrayList<>();
    private IntentParamsBean paramsBean = new IntentParamsBean();
    /**
     * Read from the "position" extra with a default of -1 in initParams; nothing else in this
     * class reads it.
     */
    private int currentPosition = -1;
    /**
     * Same "position" extra but defaulting to 0; handed to the grid adapter's updateData when the
     * first page arrives.
     */
    private int position;
    private PromptDialog promptDialog;
    /**
     * One-based page number sent with each video-list request; the scroll listener raises it
     * before asking for the next page.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    private int total = 0;
    /**
     * Starts at 1, so no further page is requested until the first response has set the real page
     * count from the total.
     */
    private int totalPage = 1;
    /**
     * Cleared as soon as a next-page request is sent and set again only in a successful response,
     * so repeated scroll events cannot send a second request for the same page.
     */
    private boolean loadFlag = true;
    /**
     * Lets the "no more data" prompt show once per activity instance rather than on every scroll
     * at the end of the list.
     */
    private boolean showMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        StatusBarUtil.setNavbarColor(this);
        StatusBarUtil.setStatusBar(this, R.color.color_00000000, false);
        context = CourseDetailActivity.this;
        activity = CourseDetailActivity.this;
        promptDialog = new PromptDialog(this);
        initParams();
        initView();
        initData();
    }

    /**
     * Copies the launch extras into paramsBean, then picks the current video; must run before
     * initView and initData, which read paramsBean.
     */
    private void initParams() {
        String fromType = getIntent().getStringExtra("fromType");
        String sourceUrl = getIntent().getStringExtra("sourceUrl");
        String coverImage = getIntent().getStringExtra("coverImage");
        String sourceTitle = getIntent().getStringExtra("sourceTitle");
        String sourceViews = getIntent().getStringExtra("sourceViews");
        String sourceDuration = getIntent().getStringExtra("sourceDuration");
        String sourceItemName = getIntent().getStringExtra("sourceItemName");
        String sourceItemId = getIntent().getStringExtra("sourceItemId");
        position = getIntent().getIntExtra("position", 0);
        paramsBean.setFromType(fromType);
        paramsBean.setSourceUrl(sourceUrl);
        paramsBean.setCoverImage(coverImage);
        paramsBean.setSourceTitle(sourceTitle);
        paramsBean.setSourceViews(sourceViews);
        paramsBean.setSourceDuration(sourceDuration);
        paramsBean.setSourceItemName(sourceItemName);
        paramsBean.setSourceItemId(sourceItemId);
        // 从视频列表传递到视频播放界面
        String toVideo = getIntent().getStringExtra("toVideo");
        // Without the "toVideo" extra the current video is the one the other extras describe.
        mCurrentVideoBean = new Gson().fromJson(toVideo, VideoInfoBean.class);
        // The fallback bean carries only title, link and cover, so setDataDetail plays its link
        // directly, because its author is not "bilibili".
        if (mCurrentVideoBean == null) {
            mCurrentVideoBean = new VideoInfoBean();
            mCurrentVideoBean.setTitle(sourceTitle);
            mCurrentVideoBean.setLink(sourceUrl);
            mCurrentVideoBean.setCoverImage(coverImage);
        }
        currentPosition = getIntent().getIntExtra("position", -1);
        Log.d(TAG, "paramsBean =" + new Gson().toJson(paramsBean));
    }

    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        mTxtClassTitle = findViewById(R.id.txt_class_title);
        mybar = findViewById(R.id.my_topbar);
        otherRecView = findViewById(R.id.detail_other_video);
        dkPlayer = findViewById(R.id.dk_player);
        videoContainer = findViewById(R.id.video_detail_container);
        currVideoImg = findViewById(R.id.curr_video_img);
        videoContainer = findViewById(R.id.video_detail_container);
        icPlayBtn = findViewById(R.id.ic_play_btn);
        currVideoTitle = findViewById(R.id.curr_video_title);
        currVideoViews = findViewById(R.id.curr_video_views);
        classRecView = findViewById(R.id.detail_rec_view);
    }

    /**
     * Needs the views found by initView. The player gets the source URL and a controller here but
     * is not started; playback waits for a click that reaches setDataDetail.
     */
    private void initData() {
        Log.d(TAG, "initData: sourceTitle=" + paramsBean.getSourceItemName());
        ivBack.setOnClickListener(CourseDetailActivity.this);
        videoContainer.setOnClickListener(CourseDetailActivity.this);
        icPlayBtn.setOnClickListener(CourseDetailActivity.this);
        StatusBarUtil.setMyBarHeight(mybar, CourseDetailActivity.this);
        Glide.with(this).load(paramsBean.getCoverImage()).into(currVideoImg);
        mTxtClassTitle.setText("课程");
        currVideoTitle.setText(paramsBean.getSourceTitle());
        dkPlayer.setUrl(paramsBean.getSourceUrl());
        // Audio focus is turned off, so the player does not request it when playback starts.
        dkPlayer.setEnableAudioFocus(false);
        controller = new StandardVideoController(this);
        controller.addDefaultControlComponent(paramsBean.getSourceTitle(), false);
        dkPlayer.setVideoController(controller);//设置控制器
        // Both loads are asynchronous; the lists stay empty until their responses arrive.
        showList();
        showOtherVideo();
        isPlayer = true;
    }

    private void showList() {
        Log.d(TAG, "paramsBean------------>: " + paramsBean.toString());
        // A missing item id becomes an empty category id, which the request still sends.
        String mCategoryId = TextUtils.isEmpty(paramsBean.getSourceItemId()) ? "" : paramsBean.getSourceItemId();
        setCourseVideoList(mCategoryId);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        classAdapter = new CourseDetailDataAdapter(this, videoInfoList);
        classRecView.setLayoutManager(gridLayoutManager);
        classRecView.setAdapter(classAdapter);
        classRecView.setFocusable(false);
        classRecView.setNestedScrollingEnabled(false);
        // 分页滑动监听
        classRecView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging triggers when the last visible item is the last loaded one: with 15 items
                // loaded, the last visible position 14 gives 14 + 1 == 15.
                int currentPos = gridLayoutManager.findLastVisibleItemPosition();
                Log.d(TAG, "currentPos = " + currentPos);
                Log.d(TAG, "videoInfoList = size " + videoInfoList.size());
                if (currentPos > 0 && (currentPos + 1) == videoInfoList.size()) {
                    String sourceItemId = TextUtils.isEmpty(paramsBean.getSourceItemId()) ? "" : paramsBean.getSourceItemId();
                    // Example: 31 videos give totalPage 3; at page 1 this branch moves to page 2
                    // and requests it, and on the last page the else branch shows the prompt
                    // instead.
                    if (loadFlag && totalPage > pageIndex) {
                        pageIndex++;
                        setCourseVideoList(sourceItemId);
                        loadFlag = false;
                        Log.d(TAG, "加载下一页--pageIndex=-" + pageIndex + "-" + "mCategoryId--" + paramsBean.getSourceItemId());
                    } else if (loadFlag && pageIndex >= totalPage) {
                        if (showMore) {
                            promptDialog.showInfo("没有更多数据...");
                            showMore = false;
                        }
                    }
                }
            }
        });
        // Only the item at adapter position 0 gets a 7 dp left inset; every other item keeps the
        // default offsets.
        classRecView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = SizeUtils.dip2px(getApplicationContext(), 7f);
                }
            }
        });
        // Swaps the current video to the tapped item, shows its cover and title, and plays it
        // through setDataDetail; any exception, such as an index past the list, is caught and only
        // printed.
        classAdapter.setOnItemClickListener(position -> {
            try {
                if (position == 0) {
                    isPlayer = true;
                }
                mCurrentVideoBean = videoInfoList.get(position);
                Glide.with(this).load(mCurrentVideoBean.getCoverImage()).into(currVideoImg);
                currVideoTitle.setText(mCurrentVideoBean.getTitle());
                setDataDetail();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    // 设置视频播放
    public void setDataDetail() {
        // Both branches of the pay flag run the same steps.
        if (InitAdConfig.isOpenPayFlag()) {
            // A video is resolved through BiliUtil only when its author is exactly "bilibili" and
            // it has a non-empty source link; otherwise its own link is played as is.
            if (StringUtils.equals(mCurrentVideoBean.getAuthor(), "bilibili") && !StringUtils.isEmpty(mCurrentVideoBean.getSourceLink())) {
                // The first argument joins video id and ad flag with an underscore, for example id
                // 42 and flag 1 give "42_1".
                String biliVia = mCurrentVideoBean.getVideoId() + "_" + mCurrentVideoBean.getAdFlag();
                BiliUtil.getUrl(biliVia, mCurrentVideoBean.getSourceLink(), new BiliUtil.BiliListener() {
                    @Override
                    public void success(String playUrl) {
                        // BiliUtil's callback may come on another thread, so playback is moved to
                        // the UI thread before the player and views are touched.
                        runOnUiThread(() -> {
                            playVideo(mCurrentVideoBean, playUrl);
                        });
                    }

                    @Override
                    public void error(String msg) {
                        // Like success, the toast is handed to the UI thread, and this callback
                        // thread ends.
                        runOnUiThread(() -> Toast.makeText(App.getContext(), "播放地址出错啦", Toast.LENGTH_SHORT).show());
                    }
                });
            } else {
                // Plays the stored link straight away, with no lookup step.
                playVideo(mCurrentVideoBean, mCurrentVideoBean.getLink());
            }
        } else {
            if (StringUtils.equals(mCurrentVideoBean.getAuthor(), "bilibili") && !StringUtils.isEmpty(mCurrentVideoBean.getSourceLink())) {
                String biliVia = mCurrentVideoBean.getVideoId() + "_" + mCurrentVideoBean.getAdFlag();
                BiliUtil.getUrl(biliVia, mCurrentVideoBean.getSourceLink(), new BiliUtil.BiliListener() {
                    @Override
                    public void success(String playUrl) {
                        runOnUiThread(() -> {
                            playVideo(mCurrentVideoBean, playUrl);
                        });
                    }

                    @Override
                    public void error(String msg) {
                        runOnUiThread(() -> Toast.makeText(App.getContext(), "播放地址出错啦", Toast.LENGTH_SHORT).show());
                    }
                });
            } else {
                playVideo(mCurrentVideoBean, mCurrentVideoBean.getLink());
            }
        }
    }

    /**
     * Relabels the controller with the new title, hides the cover and play button, then restarts
     * the player on the given URL; any exception is printed and the current state is left as it
     * was at that point.
     */
    public void playVideo(VideoInfoBean videoBean, String sourceUrl) {
        try {
            controller.addDefaultControlComponent(videoBean.getTitle(), false);
            dkPlayer.setVideoController(controller);//设置控制器
            currVideoImg.setVisibility(View.GONE);
            icPlayBtn.setVisibility(View.GONE);
            // Releasing first stops whatever was playing, so the new URL starts from a fresh
            // player state.
            dkPlayer.release();
            dkPlayer.setUrl(sourceUrl);
            dkPlayer.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Fetches one page of videos for a category; the response handler either replaces the grid
     * (page 1) or appends to it (later pages).
     */
    public void setCourseVideoList(String categoryId) {
        try {
            // Only later pages show a loading dialog; the first load runs without one.
            if (pageIndex > 1) {
                promptDialog.showLoading("加载中...");
            }
            ReqVideoBean bean = new ReqVideoBean();
            bean.setCategoryId(categoryId);
            bean.setPageSize(String.valueOf(pageSize));
            bean.setPageIndex(String.valueOf(pageIndex));
            bean.setOrderBy("1");
            bean.setAppId("chessre");
            // The channel number comes from the stored "app_channel_no" preference, with a fixed
            // default when none is stored.
            bean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            bean.setAppCode("1.2.1");
            RequestGetVideo.getData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.dismiss();
                    Logger.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw response is first unwrapped by ResponseBaseUtils and only then
                    // checked and parsed as JSON.
                    String realResult = ResponseBaseUtils.getRealResponse(response);
                    promptDialog.dismiss();
                    Logger.d(TAG, "返回:" + realResult);
                    if (ResponseUtils.isSuccess(realResult)) {
                        RespVideoBean respVideoBean = new Gson().fromJson(realResult, RespVideoBean.class);
                        // Besides the transport check, the body's code must be the string "0"
                        // before any rows are used.
                        if (respVideoBean != null && "0".equals(respVideoBean.getCode())) {
                            // 分页数据
                            if (EmptyUtils.isNotEmpty(respVideoBean.getTotal()) && pageIndex == 1) {
                                total = Integer.valueOf(respVideoBean.getTotal());
                                // Rounds up to whole pages: total 31 with pageSize 15 gives 31 /
                                // 15 = 2 plus 1 for the remainder 1, so totalPage is 3.
                                totalPage = (total / pageSize) + ((total % pageSize) > 0 ? 1 : 0);
                                Log.d(TAG, "返回 -total :" + total);
                                Log.d(TAG, "返回 -totalPage :" + totalPage);
                            }
                            // Re-enables paging even when the body has no rows.
                            loadFlag = true;
                            if (respVideoBean.getRows() != null) {
                                // Page 1 replaces the field with the response list; later pages
                                // append to that same list and to the adapter.
                                if (pageIndex == 1) {
                                    videoInfoList = respVideoBean.getRows();
                                    classAdapter.updateData(respVideoBean.getRows(), position);
                                    Log.d(TAG, "标题在吗？: " + paramsBean.getSourceTitle());
                                } else {
                                    videoInfoList.addAll(respVideoBean.getRows());
                                    classAdapter.addData(respVideoBean.getRows());
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back closes the activity through the shared-element exit path, the same as the
                // system back key.
                CourseDetailActivity.this.supportFinishAfterTransition();
                break;
            case R.id.ic_play_btn:
            case R.id.video_detail_container: {
                // isPlayer is only ever set to true in this class, so the cover, container and
                // play button are hidden before playback starts.
                if (isPlayer) {
                    currVideoImg.setVisibility(View.GONE);
                    videoContainer.setVisibility(View.GONE);
                    icPlayBtn.setVisibility(View.GONE);
                }
                // Each tap on the play button or the container restarts the current video, because
                // playVideo releases the player first.
                setDataDetail();
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        CourseDetailActivity.this.supportFinishAfterTransition();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing here stops playback when the screen leaves the foreground; nothing in onResume
        // starts it again.
        dkPlayer.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "onResume: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy: ");
        // Frees the player's resources when the activity is destroyed.
        dkPlayer.release();
    }

    // 其他课程
    private void showOtherVideo() {
        // Uses the fixed list code "all_course", so the other-course list does not depend on the
        // current category.
        setOthersDataList("all_course");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        otherDataAdapter = new OtherCourseDataAdapter(CourseDetailActivity.this, otherList);
        otherRecView.setLayoutManager(linearLayoutManager);
        otherRecView.setAdapter(otherDataAdapter);
        otherRecView.setFocusable(false);
        otherRecView.setNestedScrollingEnabled(false);
        // Builds the same extras initParams reads, from the tapped course, with no "toVideo"
        // extra, then opens a new detail screen.
        otherDataAdapter.setOnItemClickListener(position -> {
            try {
                AdMaterialBean hotBean = otherList.get(position);
                Intent detailIntent = new Intent(CourseDetailActivity.this, CourseDetailActivity.class);
                detailIntent.putExtra("sourceUrl", hotBean.getLink());
                detailIntent.putExtra("coverImage", hotBean.getCoverImage());
                detailIntent.putExtra("sourceTitle", hotBean.getTitle());
                detailIntent.putExtra("sourceViews", hotBean.getViews());
                detailIntent.putExtra("sourceDuration", hotBean.getDuration());
                detailIntent.putExtra("sourceItemName", hotBean.getItemsName());
                detailIntent.putExtra("sourceItemId", hotBean.getItemsId());
                // Sends -2 as the position, which the new instance stores in both position and
                // currentPosition.
                detailIntent.putExtra("position", -2);
                startActivity(detailIntent);
                // The current screen closes once the new one has been started, so the back key
                // does not return to the old course.
                CourseDetailActivity.this.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Requests the list for the given code and fills the other-course adapter; network errors are
     * only logged and leave the list as it was.
     */
    public void setOthersDataList(String code) {
        try {
            ReqGetAdListBean bean = new ReqGetAdListBean();
            bean.setCode(code);
            bean.setAppId("chessre");
            bean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            bean.setAppCode("1.2.1");
            RequestGetAdList.getData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResult = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "其他课程返回:" + realResult);
                    if (ResponseUtils.isSuccess(realResult)) {
                        RespAdBean respAdBean = new Gson().fromJson(realResult, RespAdBean.class);
                        if (respAdBean != null && "0".equals(respAdBean.getCode())) {
                            if (respAdBean.getData() != null) {
                                AdBean mData = respAdBean.getData();
                                // An empty or missing data list leaves the adapter unchanged
                                // instead of clearing it.
                                if (mData.getDataList() != null && mData.getDataList().size() > 0) {
                                    List<AdMaterialBean> hotDataList = mData.getDataList();
                                    // Only the adapter receives the new list; the otherList field
                                    // is not reassigned here.
                                    otherDataAdapter.updateData(hotDataList);
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
