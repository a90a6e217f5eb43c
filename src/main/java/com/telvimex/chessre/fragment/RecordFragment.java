/*
 * Builds a tabbed view of record categories: a ViewPager holds one RecordPagerFragment per
 * category, and a SlidingTabLayout shows the category names as tabs. onCreateView inflates the
 * layout, initView looks up the pager and tab strip, and initData then fills them, so the lookups
 * must come first. The five categories are fixed in code as id and name pairs. Each id is handed
 * to its page fragment, which does its own loading.
 */
package com.telvimex.chessre.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telvimex.chessre.R;
import com.telvimex.chessre.adapter.HomeAdapter;
import com.telvimex.chessre.base.system.StatusBarUtil;
import com.zsxf.framework.bean.CategoryBean;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

public class RecordFragment extends Fragment implements OnTabSelectListener {
    private RecordFragment mContext = this;
    /**
     * Page fragments, kept index-aligned with mTitles so that tab i shows the name for page i.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private PromptDialog promptDialog;
    private ViewPager mViewPager;
    private String[] mTitles;
    private SlidingTabLayout mSlidingTabLayout;

    public static RecordFragment newInstance() {
        RecordFragment fragment = new RecordFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_record, container,
                false);
        initView(view);
        initData();
        return view;
    }

    private void initData() {
        getVideoCategoryList();
    }


    private void getVideoCategoryList() {
        // onCreateView runs on the main thread, so runOnUiThread runs the block at once rather
        // than posting it.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                List<CategoryBean> categoryBeanList = new ArrayList<>();
                categoryBeanList.add(new CategoryBean("543", "一步杀"));
                categoryBeanList.add(new CategoryBean("544", "二步杀"));
                categoryBeanList.add(new CategoryBean("545", "三步杀"));
                categoryBeanList.add(new CategoryBean("547", "残局"));
                categoryBeanList.add(new CategoryBean("546", "大赛棋谱"));

                // With the five fixed entries this is always true.
                if (categoryBeanList.size() > 0) {
                    // A rebuilt view starts the pages again instead of adding a second set.
                    mFragments.clear();
                    mTitles = new String[categoryBeanList.size()];
                    for (int i = 0; i < categoryBeanList.size(); i++) {
                        mTitles[i] = categoryBeanList.get(i).getCategoryName();
                        // Each page gets only its category id, passed as a string argument.
                        mFragments.add(RecordPagerFragment.newInstance(categoryBeanList.get(i).getCategoryId()));
                    }

                    /** 给ViewPager设置适配器*/
                    mViewPager.setOffscreenPageLimit(mFragments.size()); //首次加载全部ViewPager
                    // The child fragment manager is used because the pages are nested inside this
                    // fragment.
                    mViewPager.setAdapter(new HomeAdapter(getChildFragmentManager(), mTitles, mFragments));
                    /** 给SlidingTabLayout设置适配器*/
                    mSlidingTabLayout.setViewPager(mViewPager);
                }
            }
        });

    }

    /**
     * Shows the tapped tab index in a short toast, for example "onTabSelect&position--->2" for the
     * third tab.
     */
    @Override
    public void onTabSelect(int position) {
        Toast.makeText(getContext(), "onTabSelect&position--->" + position, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onTabReselect(int position) {
        Toast.makeText(getContext(), "onTabReselect&position--->" + position, Toast.LENGTH_SHORT).show();
    }


    private void initView(View rootView) {
        promptDialog = new PromptDialog(getActivity());
        StatusBarUtil.setMyBarHeight(rootView.findViewById(R.id.my_topbar), getContext());

        mViewPager = rootView.findViewById(R.id.vp);
        mSlidingTabLayout = rootView.findViewById(R.id.slidingTabLayout);

    }

}
