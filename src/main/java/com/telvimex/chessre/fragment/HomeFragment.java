/*
 * Builds a home screen from a looping image banner, a tabbed pager, a two-column grid of free
 * videos, two episode-count labels, a promotion area that remote config can show or hide, and a
 * set of entry tiles that open course lists or rule pages. onCreateView binds the views, then
 * initView creates the banner and the free-list adapter, then initData fires the remote requests
 * and attaches listeners; that order matters because initData sets a listener on the adapter that
 * initView creates. Each request fills a request bean with the fixed app id and hands it to a
 * request helper together with a StringCallback. The callback unwraps the reply with
 * ResponseBaseUtils, parses it with Gson, and touches a view or adapter only after its own success
 * checks pass. Every tile tap goes through one click handler: when paying is switched on and the
 * user is not a VIP it opens the recharge screen, and otherwise it opens the tile's content.
 */
package com.telvimex.chessre.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.telvimex.chessre.R;
import com.telvimex.chessre.activity.CourseDetailActivity;
import com.telvimex.chessre.activity.CourseListActivity;
import com.telvimex.chessre.activity.GraphicWebViewActivity;
import com.telvimex.chessre.activity.RechargeActivity;
import com.telvimex.chessre.adapter.ClassListDataAdapter;
import com.telvimex.chessre.adapter.HomeListAdapter;
import com.telvimex.chessre.adapter.IndexContentFragmentAdapter;
import com.telvimex.chessre.base.system.StatusBarUtil;
import com.telvimex.chessre.bean.ResponseUtils;
import com.telvimex.chessre.config.InitAdConfig;
import com.telvimex.chessre.util.EmptyUtils;
import com.telvimex.chessre.util.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.AdBean;
import com.zsxf.framework.bean.AdMaterialBean;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.bean.req.ReqGetAdListBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespAdBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestConfig;
import com.zsxf.framework.request.RequestGetAdList;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The view fields are filled by ButterKnife when onCreateView binds the inflated layout, so none
 * of them may be used before that call. The list fields are created along with the fragment and
 * keep their contents if the view is later inflated again, which is why initBanner clears its list
 * before filling it.
 */
public class HomeFragment extends Fragment {
    /**
     * Used as the log tag for the network errors and replies logged by the request methods;
     * setDataList logs its reply under the same text written out literally.
     */
    private static final String TAG = "HomeFragment";
    /**
     * Bound by ButterKnife, then assigned again in initBanner from a lookup of the same view id,
     * so both paths end on the same banner view.
     */
    @BindView(R.id.banner)
    Banner myBanner;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Titles of the pager tabs; showCatalog replaces this list with a new one each time it runs.
     */
    private List<String> names;
    /**
     * Pager adapter built in showCatalog on this fragment's child fragment manager; it receives
     * the tab titles through setList.
     */
    private IndexContentFragmentAdapter adapter;
    @BindView(R.id.class_rec_view)
    RecyclerView classRecView;
    /**
     * Starts empty and is handed to classAdapter when that adapter is built; the adapter's click
     * handler reads items from this list by position, while setDataList passes its reply list to
     * the adapter's updateData instead of adding to this field.
     */
    private List<AdMaterialBean> classList = new ArrayList<>();
    /**
     * Assigned only inside showHotCourse; the reply handler in setDataList reaches the adapter
     * through this field.
     */
    private ClassListDataAdapter classAdapter;
    @BindView(R.id.RvFree)
    RecyclerView rvFree;
    /**
     * Receives the episode total from the setVideoDataList call whose type is "1", which initData
     * makes for category "1631", the same category the study_relative tile opens.
     */
    @BindView(R.id.jishu)
    TextView jishu;
    /**
     * Receives the total from any setVideoDataList call whose type is not "1"; initData makes one
     * such call, type "2" for category "1634", the same category the knowledge_relative tile
     * opens.
     */
    @BindView(R.id.jishu2)
    TextView jishu2;
    /**
     * Shown or hidden by getConfigData according to the first config value it gets back; if that
     * request fails or returns no data, the visibility set in the layout stays.
     */
    @BindView(R.id.promotion_item)
    RelativeLayout promotion_item;
    @BindView(R.id.promotion_logo_img)
    ImageView promotion_logo_img;
    @BindView(R.id.close_img)
    ImageView close_img;
    /**
     * Created in initView over videoFreeBeans, refreshed by getFreeListData, and given its item
     * click listener in initData, so initView has to run before both of those.
     */
    private HomeListAdapter adapterFree;
    /**
     * Backing list handed to adapterFree at creation; it is empty, so the free grid shows nothing
     * until getFreeListData's reply supplies rows.
     */
    private List<VideoInfoBean> videoFreeBeans = new ArrayList<>();
    /**
     * Holds mipmap resource ids rather than strings; initBanner fills it with three drawables and
     * the banner passes each entry to GlideImageLoader.
     */
    private List<Integer> imageUrlData = new ArrayList<>();
    /**
     * The six entry layouts are bound so that they exist as fields; their taps are not wired here
     * but through the id list on clickVip.
     */
    @BindView(R.id.lly_chess_game)
    LinearLayout lly_chess_game;
    @BindView(R.id.lly_understanding_chess)
    LinearLayout lly_understanding_chess;
    @BindView(R.id.lly_chess_rules)
    LinearLayout lly_chess_rules;
    @BindView(R.id.lly_walking_skills)
    LinearLayout lly_walking_skills;
    @BindView(R.id.lly_child_basis)
    LinearLayout lly_child_basis;
    @BindView(R.id.lly_adult_basis)
    LinearLayout lly_adult_basis;

    /**
     * Runs the setup in a fixed order: inflate without attaching, because the fragment manager
     * adds the returned view itself; bind the views; build the banner and adapters; then start
     * requests and attach listeners that use those adapters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Must come before initView, since initView uses rvFree and initData uses the bound text
        // views, pager and tab layout.
        ButterKnife.bind(this, view);
        initView(view);
        // Depends on initView having created adapterFree, because initData calls
        // setOnItemClickListener on it right after sending the requests.
        initData();
        return view;
    }

    /**
     * Sets up the tabs, then starts four independent requests whose replies arrive through their
     * callbacks in no guaranteed order: the promotion switch, two episode totals, and the
     * free-video rows. The free-grid click listener is attached last.
     */
    private void initData() {
        showCatalog();
        // The keyword selects which config entry the server returns; getConfigData reads only the
        // first value of the reply.
        getConfigData("app.activity.switch");
        // The second argument picks the label to fill: "1" writes to jishu here, while "2" on the
        // next line writes to jishu2, because setVideoDataList sends any value other than "1" to
        // jishu2.
        setVideoDataList("1631", "1");
        setVideoDataList("1634", "2");
        // The same category id is written into the click listener below, so the grid's rows and
        // the list opened from a tap come from one category; both literals must change together.
        getFreeListData("3461");

        // The position is ignored: a tap on any cell in the free grid opens the same course list
        // for category "3461" with the same title.
        adapterFree.setOnItemClickListener(new HomeListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), CourseListActivity.class);
                intent.putExtra("categoryId", "3461");
                intent.putExtra("title", "免费专区");
                startActivity(intent);
            }
        });
    }

    /**
     * Starts the ad-list request for the "all_course" code and then builds a one-column list
     * around classList; the reply handler in setDataList refreshes the adapter built here. A tap
     * on a row opens the course detail screen with the tapped item's fields.
     */
    private void showHotCourse() {
        // The request is only started here; its reply goes to classAdapter through the field,
        // which the following lines assign.
        setDataList("all_course");
        // A span count of 1 makes the grid behave as a plain vertical list with one item per row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        classAdapter = new ClassListDataAdapter(getActivity(), classList);
        classRecView.setLayoutManager(manager);
        classRecView.setAdapter(classAdapter);
        // Turning off focus and nested scrolling lets an enclosing scrolling parent, if there is
        // one, handle the scrolling, and keeps the list from taking focus when the page lays out.
        classRecView.setFocusable(false);
        classRecView.setNestedScrollingEnabled(false);
        // Reads the tapped item from classList by position and copies seven of its fields into
        // extras whose names start with "source" or name the cover image, which the detail screen
        // reads.
        classAdapter.setOnItemClickListener(position -> {
            // Any exception from reading the item or building and starting the intent is printed
            // and the tap is dropped, so a bad position does not end the app.
            try {
                AdMaterialBean bean = classList.get(position);
                Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
                intent.putExtra("sourceUrl", bean.getLink());
                intent.putExtra("coverImage", bean.getCoverImage());
                intent.putExtra("sourceTitle", bean.getTitle());
                intent.putExtra("sourceViews", bean.getViews());
                intent.putExtra("sourceDuration", bean.getDuration());
                intent.putExtra("sourceItemId", bean.getItemsId());
                intent.putExtra("sourceDesc", bean.getMaterialDesc());
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    /**
     * Asks the video request helper for one page of a category and hands its rows to adapterFree.
     * Unlike setVideoDataList it sets a page size and sends no channel or app code. A network
     * error is only logged, leaving the grid as it was.
     */
    private void getFreeListData(String categoryId) {
        try {
            ReqVideoBean bean = new ReqVideoBean();
            bean.setCategoryId(categoryId);
            bean.setAppId("chessre");
            bean.setOrderBy("1");
            // A page size of "2" asks for two rows, which fills one row of the two-column grid
            // that initView sets up.
            bean.setPageSize("2");
            RequestGetVideo.getData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped first; the success check and Gson parsing both
                    // work on the unwrapped text.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    // Two checks must pass: ResponseUtils.isSuccess on the unwrapped text, then a
                    // parsed code of "0". Failing either one leaves the grid unchanged.
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespVideoBean bean = new Gson().fromJson(realResponse, RespVideoBean.class);
                        if (bean != null && "0".equals(bean.getCode())) {
                            // Replaces the grid's data with the returned rows; videoFreeBeans
                            // stays the list the adapter was first built with.
                            adapterFree.updateData(bean.getRows());
                        }
                    }

                }
            });
        } catch (Exception e) {
            // Catches only exceptions raised while the bean is filled and handed to the request
            // helper; the reply callbacks report their own failures above.
            e.printStackTrace();
        }
    }

    /**
     * Requests the ad materials for a code and, when the reply carries a non-empty list, hands
     * that list to classAdapter. It is called only from showHotCourse, which is what assigns
     * classAdapter.
     */
    private void setDataList(String code) {
        try {
            ReqGetAdListBean bean = new ReqGetAdListBean();
            bean.setCode(code);
            // Asks for up to 100 materials in one page, so this code's list is fetched in a single
            // request with no paging.
            bean.setPageSize("100");
            bean.setAppId("chessre");
            // The channel comes from the shared preferences key "app_channel_no"; when that key is
            // absent a fixed default channel string is sent instead.
            bean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            // The app code is a fixed string sent with this request, the same value getConfigData
            // and setVideoDataList send.
            bean.setAppCode("1.2.1");
            RequestGetAdList.getData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d("HomeFragment", "返回:" + realResponse);
                    // Unlike the other handlers, this one skips ResponseUtils.isSuccess and parses
                    // the unwrapped text directly; only a non-null bean with code "0" goes on.
                    RespAdBean bean = new Gson().fromJson(realResponse, RespAdBean.class);
                    if (bean != null && "0".equals(bean.getCode())) {
                        if (bean.getData() != null) {
                            AdBean data = bean.getData();
                            // A null or empty data list leaves the adapter with whatever it showed
                            // before, so an empty reply does not clear the list.
                            if (data.getDataList() != null && data.getDataList().size() > 0) {
                                List<AdMaterialBean> dataList = data.getDataList();
                                classAdapter.updateData(dataList);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the three tab titles and wires the pager, its adapter and the tab layout together;
     * each call creates a new names list and a new adapter.
     */
    private void showCatalog() {
        names = new ArrayList<>();
        names.add("基本杀法");
        names.add("战术集合");
        names.add("入门残局");
        // The pager's pages are hosted by this fragment's own child fragment manager, and
        // getActivity supplies the adapter's context.
        adapter = new IndexContentFragmentAdapter(getChildFragmentManager(), getActivity());
        viewPager.setAdapter(adapter);
        // Links the tabs to the pager so that selecting a tab changes the page and swiping a page
        // moves the tab highlight.
        tabLayout.setupWithViewPager(viewPager);
        // The titles are handed to the adapter after the pager and tabs are linked; the number of
        // pages and tabs comes from this list.
        adapter.setList(names);
    }


    /**
     * Sets up the views that need no remote data: the banner, the top bar's status-bar height, and
     * the free-video grid with its adapter. initData depends on adapterFree, which is created
     * here.
     */
    private void initView(View view) {
        initBanner(view);
        // StatusBarUtil receives the top bar view found by id so it can size that bar against the
        // status bar.
        StatusBarUtil.setMyBarHeight(view.findViewById(R.id.my_topbar), getContext());

        // Two columns, so the two rows requested by getFreeListData fill exactly one line.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        rvFree.setLayoutManager(manager);
        adapterFree = new HomeListAdapter(getActivity(), videoFreeBeans);
        rvFree.setAdapter(adapterFree);
    }

    /**
     * Fills the image list with three bundled drawables and sets up the banner to show them with
     * the default page transition, switching pages automatically. start is called only after every
     * setting has been applied.
     */
    private void initBanner(View view) {
        // The list is a field that lives as long as the fragment, so clearing it keeps a second
        // inflation of the view from showing six images instead of three.
        imageUrlData.clear();
        imageUrlData.add(R.mipmap.banner1);
        imageUrlData.add(R.mipmap.banner2);
        imageUrlData.add(R.mipmap.banner3);
        // Looks the banner up again in the freshly inflated view; it resolves to the same view
        // that ButterKnife bound to this field.
        myBanner = view.findViewById(R.id.banner);
        //设置banner样式
        myBanner.setBannerStyle(1);
        //设置图片加载器
        myBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        myBanner.setImages(imageUrlData);
        //设置banner动画效果
        myBanner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        myBanner.setDelayTime(2000);
        //设置自动轮播
        myBanner.isAutoPlay(true);
        //设置指示器位置
        myBanner.setIndicatorGravity(6);
        // The listener is registered with an empty body, so a tap on a banner image does nothing.
        myBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
        //banner设置方法全部调用完毕时最后调用
        myBanner.start();
    }

    /**
     * ButterKnife sends taps on all eleven listed ids here, and the switch has one case for each.
     * Every case follows the same rule: when InitAdConfig.isOpenPayFlag is false the content opens
     * at once, and when it is true, only a user for whom ResponseUtils.isVipUser is true gets the
     * content, while everyone else is sent to RechargeActivity.
     */
    @OnClick({R.id.jichu, R.id.study_relative, R.id.zhanshu, R.id.rumen, R.id.knowledge_relative, R.id.lly_chess_game, R.id.lly_understanding_chess, R.id.lly_chess_rules, R.id.lly_walking_skills, R.id.lly_child_basis, R.id.lly_adult_basis})
    protected void clickVip(View view) {
        switch (view.getId()) {
            // Opens the course list for category "1630". The VIP branch and the branch with paying
            // switched off build the same intent, so a change to the extras has to be made in
            // both.
            case R.id.jichu:
                    // Example: with paying switched on and a non-VIP user, the tap opens
                    // RechargeActivity and no category extra is sent; with paying switched off,
                    // the VIP check is never run.
                    if (InitAdConfig.isOpenPayFlag()) {
                        if (ResponseUtils.isVipUser()) {
                            Intent intent = new Intent(getActivity(), CourseListActivity.class);
                            intent.putExtra("categoryId", "1630");
                            intent.putExtra("title", "基本认识");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), RechargeActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), CourseListActivity.class);
                        intent.putExtra("categoryId", "1630");
                        intent.putExtra("title", "基本认识");
                        startActivity(intent);
                    }
                break;
            // Opens category "1634", the same category whose episode total initData writes into
            // jishu2.
            case R.id.knowledge_relative:
                    if (InitAdConfig.isOpenPayFlag()) {
                        if (ResponseUtils.isVipUser()) {
                            Intent intent = new Intent(getActivity(), CourseListActivity.class);
                            intent.putExtra("categoryId", "1634");
                            intent.putExtra("title", "开局变例");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), RechargeActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), CourseListActivity.class);
                        intent.putExtra("categoryId", "1634");
                        intent.putExtra("title", "开局变例");
                        startActivity(intent);
                    }
                break;
            // Opens the course list for category "537", with the same title in both content
            // branches.
            case R.id.rumen:
                    if (InitAdConfig.isOpenPayFlag()) {
                        if (ResponseUtils.isVipUser()) {
                            Intent intent = new Intent(getActivity(), CourseListActivity.class);
                            intent.putExtra("categoryId", "537");
                            intent.putExtra("title", "初级战术");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), RechargeActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), CourseListActivity.class);
                        intent.putExtra("categoryId", "537");
                        intent.putExtra("title", "初级战术");
                        startActivity(intent);
                    }
                break;
            // Opens category "1631", the same category whose episode total initData writes into
            // jishu.
            case R.id.study_relative:
                    if (InitAdConfig.isOpenPayFlag()) {
                        if (ResponseUtils.isVipUser()) {
                            Intent intent = new Intent(getActivity(), CourseListActivity.class);
                            intent.putExtra("categoryId", "1631");
                            intent.putExtra("title", "基础残局");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), RechargeActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), CourseListActivity.class);
                        intent.putExtra("categoryId", "1631");
                        intent.putExtra("title", "基础残局");
                        startActivity(intent);
                    }
                break;
            // Opens the course list for category "540"; the id and title literals appear twice and
            // must stay in step.
            case R.id.zhanshu:
                    if (InitAdConfig.isOpenPayFlag()) {
                        if (ResponseUtils.isVipUser()) {
                            Intent intent = new Intent(getActivity(), CourseListActivity.class);
                            intent.putExtra("categoryId", "540");
                            intent.putExtra("title", "残局讲解");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), RechargeActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), CourseListActivity.class);
                        intent.putExtra("categoryId", "540");
                        intent.putExtra("title", "残局讲解");
                        startActivity(intent);
                    }
                break;
            // This tile sends a "keyword" extra instead of "categoryId", so CourseListActivity
            // receives a key string rather than a category id; the same applies to the
            // walking-skills, child and adult tiles.
            case R.id.lly_chess_game:
                    if (InitAdConfig.isOpenPayFlag()) {
                        if (ResponseUtils.isVipUser()) {
                            Intent intent = new Intent(getActivity(), CourseListActivity.class);
                            intent.putExtra("keyword", "gongsha_jq");
                            intent.putExtra("title", "象棋大讲堂");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), RechargeActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), CourseListActivity.class);
                        intent.putExtra("keyword", "gongsha_jq");
                        intent.putExtra("title", "象棋大讲堂");
                        startActivity(intent);
                    }
                break;
            // Opens GraphicWebViewActivity rather than a course list and passes a whole page of
            // HTML as the "content" extra, with a fixed title.
            case R.id.lly_chess_rules:
                    if (InitAdConfig.isOpenPayFlag()) {
                        if (ResponseUtils.isVipUser()) {
                            // The markup in this branch is identical to the one in the branch with
                            // paying switched off; any edit to the page text has to be made in
                            // both string literals.
                            Intent intent = new Intent(getActivity(), GraphicWebViewActivity.class);
                            intent.putExtra("content", "<div> \n" +
                                    "   <p>小编讲解一下国际象棋的一些规则，方法技巧，比赛设定等等！希望对你有帮助。</p>\n" +
                                    "   <p></p>\n" +
                                    "  </div> \n" +
                                    "  <div> \n" +
                                    "  </div>  \n" +
                                    "  <div> \n" +
                                    "   <h2>工具/原料</h2> \n" +
                                    "   <div> \n" +
                                    "    <ul>\n" +
                                    "     <li>\n" +
                                    "      <div>\n" +
                                    "        国际象棋 \n" +
                                    "      </div></li>\n" +
                                    "    </ul>\n" +
                                    "   </div> \n" +
                                    "  </div> \n" +
                                    "  <div> \n" +
                                    "   <h2>布子规则</h2> \n" +
                                    "   <div> \n" +
                                    "    <ol>\n" +
                                    "     <li>\n" +
                                    "      <div> \n" +
                                    "       <p>国际象棋由黑白两棋组成，执白先行，国际象棋的对局目的是把对方的王将死。</p> \n" +
                                    "       <p>对于初学者，摆棋时记住：王对王，后对后;白后站白格，黑后站黑格。黑王站白格，白王站黑格。</p> \n" +
                                    "       <p>注意：比赛时为了便于记忆和记录，布置棋盘时总是让自己的右下角是白色格。</p>\n" +
                                    "       <p></p>\n" +
                                    "      </div> \n" +
                                    "      <div> \n" +
                                    "      </div></li> \n" +
                                    "     <li>\n" +
                                    "      <div> \n" +
                                    "       <p>&middot;王：横、直、斜都可以走，但每次限走一步。</p> \n" +
                                    "       <p>&middot; 后：横、直、斜都可以走，步数不受限制，但不能越子。它是国际象棋中威力最大的子。</p> \n" +
                                    "       <p>　&middot; 车：横、竖均可以走，步数不受限制，不能斜走。一般情况下不能越子。</p>\n" +
                                    "       <p></p>\n" +
                                    "      </div> \n" +
                                    "      <div> \n" +
                                    "      </div></li> \n" +
                                    "     <li>\n" +
                                    "      <div> \n" +
                                    "       <p>&middot; 象：只能斜走。格数不限，不能越子。每方有两象，一个占白格，一个占黑格。</p> \n" +
                                    "       <p>　&middot; 马：每步棋先横走或直走一格，然后再斜走一格(每次斜走六个正方格子)，可以越子，没有&quot;中国象棋&quot;中&quot;踩马腿&quot;的限制。</p> \n" +
                                    "       <p>　&middot; 兵：只能向前直走，每着只能走一格。但走第一步时，可以最多直进两格。兵的吃子方法与行棋方向不一样，它是直进斜吃，即如果兵的斜进一格内有对方棋子，就可以吃掉它而占据该格。</p>\n" +
                                    "       <p></p>\n" +
                                    "      </div> \n" +
                                    "      <div> \n" +
                                    "      </div></li> \n" +
                                    "     <li>\n" +
                                    "      <div> \n" +
                                    "       <p>(1)除易位时外,王可走到未被对方棋子攻击的任何相邻格子.</p> \n" +
                                    "       <p>(2)易位是由王已方任何一个车一起进行仍被视作王的一着的走法,其进行方式如下:王从原始位置向任何一位的方向横移两格,然后那人横越过王而置于王刚经过的格子.</p>\n" +
                                    "       <p></p>\n" +
                                    "      </div> \n" +
                                    "      <div> \n" +
                                    "      </div></li> \n" +
                                    "     <li>\n" +
                                    "      <div> \n" +
                                    "       <p>(3)如果一方先触摸车一起然后再触摸王,那么他不能用那个车进行易位,这种情况须按以下A和B条处理</p>\n" +
                                    "       <p></p>\n" +
                                    "      </div> \n" +
                                    "      <div> \n" +
                                    "      </div></li> \n" +
                                    "     <li>\n" +
                                    "      <div> \n" +
                                    "       <p>A:除上述上,如果行棋方有意识地触摸了同一方的一个或更多的棋子,他触动或吃掉所触措的第一个可以走动或可以被吃的棋子;或者一个已方的棋子和 个对方的棋子,他用前者吃掉后者;如果这种吃法不合规则,如果无法确定先触摸哪一个棋子,则以已方棋子作为已被触摸的棋子.</p>\n" +
                                    "       <p></p>\n" +
                                    "      </div> \n" +
                                    "      <div> \n" +
                                    "      </div></li> \n" +
                                    "     <li>\n" +
                                    "      <div> \n" +
                                    "       <p>B:如果所触摸的已方棋子均没有合乎规则的着法(或者对所触摸的对方棋子均没有合乎规则的吃法),行棋方有权走任何合乎规则的着法.</p>\n" +
                                    "       <p></p>\n" +
                                    "      </div> \n" +
                                    "      <div> \n" +
                                    "      </div></li> \n" +
                                    "     <li>\n" +
                                    "      <div> \n" +
                                    "       <p>(4)如果一方在准备易位时触摸了王,或者同时触摸了王和车,然后发现易位不合规则,他可以选择走王或者向另一翼易位,前提是向那一翼易位是合乎规则的,如果王没有合乎规则的走法,该方有权造反走任何规则的着法.</p>\n" +
                                    "       <p></p>\n" +
                                    "      </div> \n" +
                                    "      <div> \n" +
                                    "      </div></li> \n" +
                                    "     <li>\n" +
                                    "      <div> \n" +
                                    "       <p>(5)不符合规则的易位: 王已经移动过,或者 用来易位的车已经移动过.</p> \n" +
                                    "       <p>(6)下列情况暂不能易位: 王的原始格子或者将要越过的格子或者将要占据的格子正受到对方棋子的攻击,或者王和用来易位的车之间尚有别的棋子</p>\n" +
                                    "       <p></p>\n" +
                                    "      </div> \n" +
                                    "      <div> \n" +
                                    "      </div></li>\n" +
                                    "    </ol>\n" +
                                    "   </div> \n" +
                                    "  </div> \n" +
                                    "  <div> \n" +
                                    "   <h2>比赛规定</h2> \n" +
                                    "   <div> \n" +
                                    "    <ol>\n" +
                                    "     <li>\n" +
                                    "      <div> \n" +
                                    "       <p>一方的王受到对方棋子攻击时，成为王被照将，攻击方称为&quot;将军&quot;，此时被攻击方必须立即&quot;应将&quot;，如果无法避开将军，王即被将死。除&quot;将死&quot;外，还有&quot;超时判负&quot;与&quot;和局&quot;。出现以下情况，算和局：</p>\n" +
                                    "       <p></p>\n" +
                                    "      </div> \n" +
                                    "      <div> \n" +
                                    "      </div></li> \n" +
                                    "     <li>\n" +
                                    "      <div> \n" +
                                    "       <p>一方轮走时，提议作和，对方同意;</p> \n" +
                                    "       <p>双方都无法将死对方王时，判和;</p> \n" +
                                    "       <p>一方连续不断将军，对方王却无法避开将军时，成为&quot;长将和&quot;;</p> \n" +
                                    "       <p>轮到一方走棋，王没有被将军，但却没有任何棋子可以移动，成为&quot;逼和&quot;;</p> \n" +
                                    "       <p>对局中同一局面出现三次，而且每次都是同一方走的，判为和局。</p>\n" +
                                    "       <p></p>\n" +
                                    "      </div> \n" +
                                    "      <div> \n" +
                                    "      </div></li>\n" +
                                    "    </ol>\n" +
                                    "   </div> \n" +
                                    "  </div> \n" +
                                    "  <div> \n" +
                                    "   <h2>棋盘和棋子</h2> \n" +
                                    "   <div> \n" +
                                    "    <ol>\n" +
                                    "     <li>\n" +
                                    "      <div> \n" +
                                    "       <p>国际象棋棋盘是个正方形，由横纵各8格、颜色一深一浅交错排列的64个小方格组成。深色格称黑格，浅色格称白格，棋子就放在这些格子中移动。棋子共三十二个，分为黑白两组，各十六个，由对弈双方各执一组，兵种是一样的，分为六种：王(1)、后(1)、车(2)、象(2)、马(2)、兵(8)。</p>\n" +
                                    "       <p></p>\n" +
                                    "      </div> \n" +
                                    "      <div> \n" +
                                    "      </div></li> \n" +
                                    "     <li>\n" +
                                    "      <div> \n" +
                                    "       <p>中文全称 国王 皇后 城堡 主教 骑士 兵卒</p> \n" +
                                    "       <p>英文全称 King Queen Rook Bishop Knight Pawn</p> \n" +
                                    "       <p>中文简称 王 后 车 象 马 兵</p> \n" +
                                    "       <p>英文简称 K Q R B N P</p> \n" +
                                    "       <p>在正式比赛中，国际象棋棋子采用立体棋子，非正式比赛中可以采用平面图案的棋子。</p>\n" +
                                    "       <p></p>\n" +
                                    "      </div> \n" +
                                    "      <div> \n" +
                                    "      </div></li>\n" +
                                    "    </ol>\n" +
                                    "   </div> \n" +
                                    "  </div> \n" +
                                    "  <div> \n" +
                                    "   <h2>特殊着法</h2> \n" +
                                    "   <div> \n" +
                                    "    <ol>\n" +
                                    "     <li>\n" +
                                    "      <div> \n" +
                                    "       <p>除了上面所有棋子的一般着法外，国际象棋中存在下面三种特殊着法：</p> \n" +
                                    "       <p>　　&middot; 吃过路兵：如果对方的兵第一次行棋且直进两格，刚好形成本方有兵与其横向紧贴并列，则本方的兵可以立即斜进，把对方的兵吃掉。这个动作必须立刻进行，缓着后无效。记录时记为 “en passant” 或 “en pt”， 法语中表示 “路过”。</p>\n" +
                                    "       <p></p>\n" +
                                    "      </div> \n" +
                                    "      <div> \n" +
                                    "      </div></li> \n" +
                                    "     <li>\n" +
                                    "      <div> \n" +
                                    "       <p>　&middot;兵的升变：任何一个兵直进达到对方底线时，即可升变为除&quot;王&quot;和&quot;兵&quot;以外的任何一种棋子，不能不升变。一般情况下升变成为“后”因为“后”威力最大;在特殊情况下也可升变为“车”、“马”、“象” 。</p>\n" +
                                    "       <p></p>\n" +
                                    "      </div> \n" +
                                    "      <div> \n" +
                                    "      </div></li> \n" +
                                    "     <li>\n" +
                                    "      <div> \n" +
                                    "       <p>　&middot;王车易位：每局棋中，双方各有一次机会，让王朝车的方向移动两格，然后车越过王，放在与王紧邻的一格上。王车易位根据左右分为&quot;长易位&quot;和&quot;短易位&quot;。</p>\n" +
                                    "       <p></p>\n" +
                                    "      </div> \n" +
                                    "      <div> \n" +
                                    "      </div></li> \n" +
                                    "     <li>\n" +
                                    "      <div> \n" +
                                    "       <p>在下面四种情况下，王车易位不允许：</p> \n" +
                                    "       <p>王或车已经移动过;</p> \n" +
                                    "       <p>王和车之间有其他棋子阻隔;</p> \n" +
                                    "       <p>王正被对方&quot;将军&quot;;</p> \n" +
                                    "       <p>王经过或达到的位置受对方棋子的攻击。</p>\n" +
                                    "       <p></p>\n" +
                                    "      </div> \n" +
                                    "      <div> \n" +
                                    "      </div></li>\n" +
                                    "    </ol>\n" +
                                    "   </div> \n" +
                                    "  </div> \n" +
                                    "  <div> \n" +
                                    "   <h2>等级设定</h2> \n" +
                                    "   <div> \n" +
                                    "    <ol>\n" +
                                    "     <li>\n" +
                                    "      <div> \n" +
                                    "       <p>特级大师、国际大师、棋联大师、女子特级大师、女子国际大师。</p>\n" +
                                    "       <p></p>\n" +
                                    "      </div> \n" +
                                    "      <div> \n" +
                                    "      </div></li>\n" +
                                    "    </ol>\n" +
                                    "   </div> \n" +
                                    "  </div> ");
                            intent.putExtra("title", "象棋规则");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), RechargeActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        // Same page as the VIP branch, sent when paying is switched off.
                        Intent intent = new Intent(getActivity(), GraphicWebViewActivity.class);
                        intent.putExtra("content", "<div> \n" +
                                "   <p>小编讲解一下国际象棋的一些规则，方法技巧，比赛设定等等！希望对你有帮助。</p>\n" +
                                "   <p></p>\n" +
                                "  </div> \n" +
                                "  <div> \n" +
                                "  </div>  \n" +
                                "  <div> \n" +
                                "   <h2>工具/原料</h2> \n" +
                                "   <div> \n" +
                                "    <ul>\n" +
                                "     <li>\n" +
                                "      <div>\n" +
                                "        国际象棋 \n" +
                                "      </div></li>\n" +
                                "    </ul>\n" +
                                "   </div> \n" +
                                "  </div> \n" +
                                "  <div> \n" +
                                "   <h2>布子规则</h2> \n" +
                                "   <div> \n" +
                                "    <ol>\n" +
                                "     <li>\n" +
                                "      <div> \n" +
                                "       <p>国际象棋由黑白两棋组成，执白先行，国际象棋的对局目的是把对方的王将死。</p> \n" +
                                "       <p>对于初学者，摆棋时记住：王对王，后对后;白后站白格，黑后站黑格。黑王站白格，白王站黑格。</p> \n" +
                                "       <p>注意：比赛时为了便于记忆和记录，布置棋盘时总是让自己的右下角是白色格。</p>\n" +
                                "       <p></p>\n" +
                                "      </div> \n" +
                                "      <div> \n" +
                                "      </div></li> \n" +
                                "     <li>\n" +
                                "      <div> \n" +
                                "       <p>&middot;王：横、直、斜都可以走，但每次限走一步。</p> \n" +
                                "       <p>&middot; 后：横、直、斜都可以走，步数不受限制，但不能越子。它是国际象棋中威力最大的子。</p> \n" +
                                "       <p>　&middot; 车：横、竖均可以走，步数不受限制，不能斜走。一般情况下不能越子。</p>\n" +
                                "       <p></p>\n" +
                                "      </div> \n" +
                                "      <div> \n" +
                                "      </div></li> \n" +
                                "     <li>\n" +
                                "      <div> \n" +
                                "       <p>&middot; 象：只能斜走。格数不限，不能越子。每方有两象，一个占白格，一个占黑格。</p> \n" +
                                "       <p>　&middot; 马：每步棋先横走或直走一格，然后再斜走一格(每次斜走六个正方格子)，可以越子，没有&quot;中国象棋&quot;中&quot;踩马腿&quot;的限制。</p> \n" +
                                "       <p>　&middot; 兵：只能向前直走，每着只能走一格。但走第一步时，可以最多直进两格。兵的吃子方法与行棋方向不一样，它是直进斜吃，即如果兵的斜进一格内有对方棋子，就可以吃掉它而占据该格。</p>\n" +
                                "       <p></p>\n" +
                                "      </div> \n" +
                                "      <div> \n" +
                                "      </div></li> \n" +
                                "     <li>\n" +
                                "      <div> \n" +
                                "       <p>(1)除易位时外,王可走到未被对方棋子攻击的任何相邻格子.</p> \n" +
                                "       <p>(2)易位是由王已方任何一个车一起进行仍被视作王的一着的走法,其进行方式如下:王从原始位置向任何一位的方向横移两格,然后那人横越过王而置于王刚经过的格子.</p>\n" +
                                "       <p></p>\n" +
                                "      </div> \n" +
                                "      <div> \n" +
                                "      </div></li> \n" +
                                "     <li>\n" +
                                "      <div> \n" +
                                "       <p>(3)如果一方先触摸车一起然后再触摸王,那么他不能用那个车进行易位,这种情况须按以下A和B条处理</p>\n" +
                                "       <p></p>\n" +
                                "      </div> \n" +
                                "      <div> \n" +
                                "      </div></li> \n" +
                                "     <li>\n" +
                                "      <div> \n" +
                                "       <p>A:除上述上,如果行棋方有意识地触摸了同一方的一个或更多的棋子,他触动或吃掉所触措的第一个可以走动或可以被吃的棋子;或者一个已方的棋子和 个对方的棋子,他用前者吃掉后者;如果这种吃法不合规则,如果无法确定先触摸哪一个棋子,则以已方棋子作为已被触摸的棋子.</p>\n" +
                                "       <p></p>\n" +
                                "      </div> \n" +
                                "      <div> \n" +
                                "      </div></li> \n" +
                                "     <li>\n" +
                                "      <div> \n" +
                                "       <p>B:如果所触摸的已方棋子均没有合乎规则的着法(或者对所触摸的对方棋子均没有合乎规则的吃法),行棋方有权走任何合乎规则的着法.</p>\n" +
                                "       <p></p>\n" +
                                "      </div> \n" +
                                "      <div> \n" +
                                "      </div></li> \n" +
                                "     <li>\n" +
                                "      <div> \n" +
                                "       <p>(4)如果一方在准备易位时触摸了王,或者同时触摸了王和车,然后发现易位不合规则,他可以选择走王或者向另一翼易位,前提是向那一翼易位是合乎规则的,如果王没有合乎规则的走法,该方有权造反走任何规则的着法.</p>\n" +
                                "       <p></p>\n" +
                                "      </div> \n" +
                                "      <div> \n" +
                                "      </div></li> \n" +
                                "     <li>\n" +
                                "      <div> \n" +
                                "       <p>(5)不符合规则的易位: 王已经移动过,或者 用来易位的车已经移动过.</p> \n" +
                                "       <p>(6)下列情况暂不能易位: 王的原始格子或者将要越过的格子或者将要占据的格子正受到对方棋子的攻击,或者王和用来易位的车之间尚有别的棋子</p>\n" +
                                "       <p></p>\n" +
                                "      </div> \n" +
                                "      <div> \n" +
                                "      </div></li>\n" +
                                "    </ol>\n" +
                                "   </div> \n" +
                                "  </div> \n" +
                                "  <div> \n" +
                                "   <h2>比赛规定</h2> \n" +
                                "   <div> \n" +
                                "    <ol>\n" +
                                "     <li>\n" +
                                "      <div> \n" +
                                "       <p>一方的王受到对方棋子攻击时，成为王被照将，攻击方称为&quot;将军&quot;，此时被攻击方必须立即&quot;应将&quot;，如果无法避开将军，王即被将死。除&quot;将死&quot;外，还有&quot;超时判负&quot;与&quot;和局&quot;。出现以下情况，算和局：</p>\n" +
                                "       <p></p>\n" +
                                "      </div> \n" +
                                "      <div> \n" +
                                "      </div></li> \n" +
                                "     <li>\n" +
                                "      <div> \n" +
                                "       <p>一方轮走时，提议作和，对方同意;</p> \n" +
                                "       <p>双方都无法将死对方王时，判和;</p> \n" +
                                "       <p>一方连续不断将军，对方王却无法避开将军时，成为&quot;长将和&quot;;</p> \n" +
                                "       <p>轮到一方走棋，王没有被将军，但却没有任何棋子可以移动，成为&quot;逼和&quot;;</p> \n" +
                                "       <p>对局中同一局面出现三次，而且每次都是同一方走的，判为和局。</p>\n" +
                                "       <p></p>\n" +
                                "      </div> \n" +
                                "      <div> \n" +
                                "      </div></li>\n" +
                                "    </ol>\n" +
                                "   </div> \n" +
                                "  </div> \n" +
                                "  <div> \n" +
                                "   <h2>棋盘和棋子</h2> \n" +
                                "   <div> \n" +
                                "    <ol>\n" +
                                "     <li>\n" +
                                "      <div> \n" +
                                "       <p>国际象棋棋盘是个正方形，由横纵各8格、颜色一深一浅交错排列的64个小方格组成。深色格称黑格，浅色格称白格，棋子就放在这些格子中移动。棋子共三十二个，分为黑白两组，各十六个，由对弈双方各执一组，兵种是一样的，分为六种：王(1)、后(1)、车(2)、象(2)、马(2)、兵(8)。</p>\n" +
                                "       <p></p>\n" +
                                "      </div> \n" +
                                "      <div> \n" +
                                "      </div></li> \n" +
                                "     <li>\n" +
                                "      <div> \n" +
                                "       <p>中文全称 国王 皇后 城堡 主教 骑士 兵卒</p> \n" +
                                "       <p>英文全称 King Queen Rook Bishop Knight Pawn</p> \n" +
                                "       <p>中文简称 王 后 车 象 马 兵</p> \n" +
                                "       <p>英文简称 K Q R B N P</p> \n" +
                                "       <p>在正式比赛中，国际象棋棋子采用立体棋子，非正式比赛中可以采用平面图案的棋子。</p>\n" +
                                "       <p></p>\n" +
                                "      </div> \n" +
                                "      <div> \n" +
                                "      </div></li>\n" +
                                "    </ol>\n" +
                                "   </div> \n" +
                                "  </div> \n" +
                                "  <div> \n" +
                                "   <h2>特殊着法</h2> \n" +
                                "   <div> \n" +
                                "    <ol>\n" +
                                "     <li>\n" +
                                "      <div> \n" +
                                "       <p>除了上面所有棋子的一般着法外，国际象棋中存在下面三种特殊着法：</p> \n" +
                                "       <p>　　&middot; 吃过路兵：如果对方的兵第一次行棋且直进两格，刚好形成本方有兵与其横向紧贴并列，则本方的兵可以立即斜进，把对方的兵吃掉。这个动作必须立刻进行，缓着后无效。记录时记为 “en passant” 或 “en pt”， 法语中表示 “路过”。</p>\n" +
                                "       <p></p>\n" +
                                "      </div> \n" +
                                "      <div> \n" +
                                "      </div></li> \n" +
                                "     <li>\n" +
                                "      <div> \n" +
                                "       <p>　&middot;兵的升变：任何一个兵直进达到对方底线时，即可升变为除&quot;王&quot;和&quot;兵&quot;以外的任何一种棋子，不能不升变。一般情况下升变成为“后”因为“后”威力最大;在特殊情况下也可升变为“车”、“马”、“象” 。</p>\n" +
                                "       <p></p>\n" +
                                "      </div> \n" +
                                "      <div> \n" +
                                "      </div></li> \n" +
                                "     <li>\n" +
                                "      <div> \n" +
                                "       <p>　&middot;王车易位：每局棋中，双方各有一次机会，让王朝车的方向移动两格，然后车越过王，放在与王紧邻的一格上。王车易位根据左右分为&quot;长易位&quot;和&quot;短易位&quot;。</p>\n" +
                                "       <p></p>\n" +
                                "      </div> \n" +
                                "      <div> \n" +
                                "      </div></li> \n" +
                                "     <li>\n" +
                                "      <div> \n" +
                                "       <p>在下面四种情况下，王车易位不允许：</p> \n" +
                                "       <p>王或车已经移动过;</p> \n" +
                                "       <p>王和车之间有其他棋子阻隔;</p> \n" +
                                "       <p>王正被对方&quot;将军&quot;;</p> \n" +
                                "       <p>王经过或达到的位置受对方棋子的攻击。</p>\n" +
                                "       <p></p>\n" +
                                "      </div> \n" +
                                "      <div> \n" +
                                "      </div></li>\n" +
                                "    </ol>\n" +
                                "   </div> \n" +
                                "  </div> \n" +
                                "  <div> \n" +
                                "   <h2>等级设定</h2> \n" +
                                "   <div> \n" +
                                "    <ol>\n" +
                                "     <li>\n" +
                                "      <div> \n" +
                                "       <p>特级大师、国际大师、棋联大师、女子特级大师、女子国际大师。</p>\n" +
                                "       <p></p>\n" +
                                "      </div> \n" +
                                "      <div> \n" +
                                "      </div></li>\n" +
                                "    </ol>\n" +
                                "   </div> \n" +
                                "  </div> ");
                        intent.putExtra("title", "象棋规则");
                        startActivity(intent);
                    }
                break;

            // Also opens GraphicWebViewActivity with inline HTML; this markup begins with an image
            // tag that points to a remote address, so the image needs network access when the page
            // is shown.
            case R.id.lly_understanding_chess:
                    if (InitAdConfig.isOpenPayFlag()) {
                        if (ResponseUtils.isVipUser()) {
                            Intent intent = new Intent(getActivity(), GraphicWebViewActivity.class);
                            intent.putExtra("content", "<img src=\"http://img.chanwen.cn/uploads/questions/20200419/a620648480ea25f7de9866e3b4ddecde.jpg\" " +
                                    " /><p>国际象棋是双方对下的，一方用白棋，一方用黑棋。对局由执白者先行，每次走一步，双方轮流行棋，直到对局结束。国际象棋又称西洋棋，是一种二人对弈的棋类游戏。</p>" +
                                    "<p></p>" +
                                    "<p>国际象棋的棋盘为正方形，由64个黑白（深色与浅色）相间的格子组成；棋子分黑白（深色与浅色）两方共32枚，每方各16枚。</p>" +
                                    "<p></p>" +
                                    "<p>国际象棋有以下这些行棋规则：</p>" +
                                    "<p></p>" +
                                    "<p>王：横、直、斜都可以走，但每次限走一步。王是不可以送吃的，即任何被敌方控制的格子，己方王都不能走进去。否则，算“送王”犯规，三次就要判负。</p>" +
                                    "<p></p>" +
                                    "<p>除易位时外，王可走到不被对方棋子攻击的任何相邻格子，而且只能走一步（着）。</p>" +
                                    "<p></p>" +
                                    "<p>易位是由王和己方任何一个车一起进行的仍被视作王的一步（着）的走法。</p>" +
                                    "<p></p>" +
                                    "<p>后：横、直、斜都可以走，步数不受限制，但不能越子。</p>" +
                                    "<p></p>" +
                                    "<p>车：横、竖均可以走，步数不受限制，不能斜走。除王车易位外不能越子。</p>" +
                                    "<p></p>" +
                                    "<p>象：只能斜走。格数不限，不能越子。开局时每方有两象，一个占白格，一个占黑格。</p>" +
                                    "<p></p>" +
                                    "<p>马：每步棋先横走或直走一格，然后再往外斜走一格；或者先斜走一格，最后再往外横走或竖走一格（即走“日”字）。可以越子，没有中国象棋中的“踩马腿”限制。</p>" +
                                    "<p></p>" +
                                    "<p>兵：只能向前直走，每次只能走一格。但走第一步时，可以走一格或两格。兵的吃子方法与行棋方向不一样，它是直走斜吃，即如果兵的斜进一格内有对方棋子，就可以吃掉它而占据该格。</p>" +
                                    "<p></p>" +
                                    "<p>一般国际象棋的对局目的是把对方的王将死。比赛规定：一方的王受到对方棋子攻击时，成为王被照将，攻击方称为“将军”，此时被攻击方必须立即“应将”，如果无法避开将军，王即被将死（长将除外），“将军”方赢得比赛。除“将死”外，还有“超时判负”与“和棋”。</p>"
                                    );
                            intent.putExtra("title", "认识象棋");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), RechargeActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), GraphicWebViewActivity.class);
                        // Repeats the VIP branch's markup word for word for the case where paying
                        // is switched off.
                        intent.putExtra("content", "<img src=\"http://img.chanwen.cn/uploads/questions/20200419/a620648480ea25f7de9866e3b4ddecde.jpg\" " +
                                " /><p>国际象棋是双方对下的，一方用白棋，一方用黑棋。对局由执白者先行，每次走一步，双方轮流行棋，直到对局结束。国际象棋又称西洋棋，是一种二人对弈的棋类游戏。</p>" +
                                "<p></p>" +
                                "<p>国际象棋的棋盘为正方形，由64个黑白（深色与浅色）相间的格子组成；棋子分黑白（深色与浅色）两方共32枚，每方各16枚。</p>" +
                                "<p></p>" +
                                "<p>国际象棋有以下这些行棋规则：</p>" +
                                "<p></p>" +
                                "<p>王：横、直、斜都可以走，但每次限走一步。王是不可以送吃的，即任何被敌方控制的格子，己方王都不能走进去。否则，算“送王”犯规，三次就要判负。</p>" +
                                "<p></p>" +
                                "<p>除易位时外，王可走到不被对方棋子攻击的任何相邻格子，而且只能走一步（着）。</p>" +
                                "<p></p>" +
                                "<p>易位是由王和己方任何一个车一起进行的仍被视作王的一步（着）的走法。</p>" +
                                "<p></p>" +
                                "<p>后：横、直、斜都可以走，步数不受限制，但不能越子。</p>" +
                                "<p></p>" +
                                "<p>车：横、竖均可以走，步数不受限制，不能斜走。除王车易位外不能越子。</p>" +
                                "<p></p>" +
                                "<p>象：只能斜走。格数不限，不能越子。开局时每方有两象，一个占白格，一个占黑格。</p>" +
                                "<p></p>" +
                                "<p>马：每步棋先横走或直走一格，然后再往外斜走一格；或者先斜走一格，最后再往外横走或竖走一格（即走“日”字）。可以越子，没有中国象棋中的“踩马腿”限制。</p>" +
                                "<p></p>" +
                                "<p>兵：只能向前直走，每次只能走一格。但走第一步时，可以走一格或两格。兵的吃子方法与行棋方向不一样，它是直走斜吃，即如果兵的斜进一格内有对方棋子，就可以吃掉它而占据该格。</p>" +
                                "<p></p>" +
                                "<p>一般国际象棋的对局目的是把对方的王将死。比赛规定：一方的王受到对方棋子攻击时，成为王被照将，攻击方称为“将军”，此时被攻击方必须立即“应将”，如果无法避开将军，王即被将死（长将除外），“将军”方赢得比赛。除“将死”外，还有“超时判负”与“和棋”。</p>"
                        );
                        intent.putExtra("title", "认识象棋");
                        startActivity(intent);
                    }
                break;
            // Opens the course list by keyword with the "zouzi_jq" key, gated by the same pay-flag
            // and VIP checks as the other tiles.
            case R.id.lly_walking_skills:
                    if (InitAdConfig.isOpenPayFlag()) {
                        if (ResponseUtils.isVipUser()) {
                            Intent intent = new Intent(getActivity(), CourseListActivity.class);
                            intent.putExtra("keyword", "zouzi_jq");
                            intent.putExtra("title", "国际象棋入门");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), RechargeActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), CourseListActivity.class);
                        intent.putExtra("keyword", "zouzi_jq");
                        intent.putExtra("title", "国际象棋入门");
                        startActivity(intent);
                    }
                break;
            // Opens the course list by keyword with the "shaoer_rumen" key; both content branches
            // carry the same key and title.
            case R.id.lly_child_basis:
                    if (InitAdConfig.isOpenPayFlag()) {
                        if (ResponseUtils.isVipUser()) {
                            Intent intent = new Intent(getActivity(), CourseListActivity.class);
                            intent.putExtra("keyword", "shaoer_rumen");
                            intent.putExtra("title", "少儿入门篇");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), RechargeActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), CourseListActivity.class);
                        intent.putExtra("keyword", "shaoer_rumen");
                        intent.putExtra("title", "少儿入门篇");
                        startActivity(intent);
                    }
                break;
            // Opens the course list by keyword with the "chengren_rumen" key; both content
            // branches carry the same key and title.
            case R.id.lly_adult_basis:
                    if (InitAdConfig.isOpenPayFlag()) {
                        if (ResponseUtils.isVipUser()) {
                            Intent intent = new Intent(getActivity(), CourseListActivity.class);
                            intent.putExtra("keyword", "chengren_rumen");
                            intent.putExtra("title", "成人入门篇");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), RechargeActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(getActivity(), CourseListActivity.class);
                        intent.putExtra("keyword", "chengren_rumen");
                        intent.putExtra("title", "成人入门篇");
                        startActivity(intent);
                    }
                break;
        }
    }

    /**
     * Fetches one config entry by keyword and uses it to show or hide the promotion area. A
     * network error is ignored, and a failed success check or empty data leaves the promotion area
     * as it was.
     */
    private void getConfigData(String keyword) {
        try {
            ReqConfig config = new ReqConfig();
            config.setAppId("chessre");
            config.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            config.setAppCode("1.2.1");
            config.setKeyword(keyword);
            RequestConfig.getData(config, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        ConfigBean bean = new Gson().fromJson(realResponse, ConfigBean.class);
                        if (bean != null) {
                            if (bean.getData() != null && bean.getData().size() > 0) {
                                // Only the first entry's value counts. Example: a value of "0"
                                // makes promotion_item visible, while "1", an empty string or null
                                // hides it, because equals is called on the literal and so a null
                                // value simply compares false.
                                if ("0".equals(bean.getData().get(0).getConfigValue())) {
                                    promotion_item.setVisibility(View.VISIBLE);
                                } else {
                                    promotion_item.setVisibility(View.GONE);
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

    /**
     * Fetches a category's videos only to read the reply's total and write it into one of two
     * labels, chosen by type. No page size is set, because the rows are not used.
     */
    private void setVideoDataList(String categoryId, final String type) {
        try {
            ReqVideoBean bean = new ReqVideoBean();
            bean.setCategoryId(categoryId);
            bean.setOrderBy("1");
            bean.setAppId("chessre");
            bean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            bean.setAppCode("1.2.1");
            RequestGetVideo.getData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Errors here go through Logger with the tag passed as the message format,
                    // while the other methods use android.util.Log.
                    Logger.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + realResponse);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        RespVideoBean bean = new Gson().fromJson(realResponse, RespVideoBean.class);
                        if (bean != null && "0".equals(bean.getCode())) {
                            // An empty total leaves the label's current text; only a non-empty
                            // total is parsed and shown.
                            if (EmptyUtils.isNotEmpty(bean.getTotal())) {
                                // Integer.valueOf parses the total string. Example: a total of
                                // "12" gives count 12, and the label reads the prefix, then 12,
                                // then the suffix.
                                int count = Integer.valueOf(bean.getTotal());
                                // Only the exact string "1" picks jishu; any other type, "2"
                                // included, writes to jishu2.
                                if ("1".equals(type)) {
                                    jishu.setText("共：" + count + "集");
                                } else {
                                    jishu2.setText("共：" + count + "集");
                                }
                            }
                        }

                    }
                }
            });
        } catch (Exception e) {
            // Catches only exceptions raised while the bean is filled and handed to the request
            // helper, and prints them.
            e.printStackTrace();
        }
    }


}
