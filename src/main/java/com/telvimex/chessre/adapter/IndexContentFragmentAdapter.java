/*
 * Supplies the pages of a ViewPager, one fragment type per position, each built with a fixed
 * category id string and labelled with a tab name taken from the list given to setList. getCount
 * follows the size of that list, so no pages appear until setList is called, and an empty list
 * also gives no pages.
 */
package com.telvimex.chessre.adapter;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telvimex.chessre.fragment.BasicSkillsFragment;
import com.telvimex.chessre.fragment.EndgameFragment;
import com.telvimex.chessre.fragment.TacticsFragment;

import java.util.ArrayList;
import java.util.List;

public class IndexContentFragmentAdapter extends FragmentPagerAdapter {
    /**
     * This is the adapter's own list, filled by copying in setList, so later changes to the
     * caller's list do not reach the pager.
     */
    private List<String> names = new ArrayList<String>();
    private Activity mActivity;
    private String mVideoId;
    private String mVideoDesc;

    public IndexContentFragmentAdapter(FragmentManager fragmentManager, Activity activity) {
        super(fragmentManager);
        mActivity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // names must hold at most three entries. Any other position leaves fragment null, and
        // getArguments below then throws.
        if (position == 0) {
            fragment = BasicSkillsFragment.newInstance(mActivity, "538");
        } else if (position == 1) {
            fragment = TacticsFragment.newInstance(mActivity, "537");
        } else if (position == 2) {
            fragment = EndgameFragment.newInstance(mActivity, "540");
        }

        // Every page receives its tab name under the key "name", beside the category id that
        // newInstance put.
        Bundle data = fragment.getArguments();
        data.putString("name", names.get(position));
        fragment.setArguments(data);
        return fragment;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    public void setList(List<String> list) {
        // FragmentPagerAdapter calls getItem only for pages it has not built yet, so pages that
        // already exist keep the "name" argument they were created with.
        names.clear();
        names.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String text = names.get(position);
        // A null name becomes an empty title. A name longer than 15 characters is cut to its first
        // 15 characters plus "...", so a 20-character name shows as 18 characters.
        if (text == null) {
            text = "";
        } else if (text.length() > 15) {
            text = text.substring(0, 15) + "...";
        }
        return text;
    }
}
