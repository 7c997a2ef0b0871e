/*
 * Pages through a fixed list of fragments, with optional tab titles that can be swapped later.
 * Returning POSITION_NONE for every item makes the pager drop and re-add its pages on each
 * notifyDataSetChanged. Item ids come from fragment hash codes, so a fragment replaced in the list
 * gets a new id.
 */
package com.calvora.video.ui.video.channel.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class IllegalFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragmentList;
    private String[] mTitles;

    public IllegalFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragmentList = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int i) {
        return mFragmentList.get(i);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are used only when their count matches the fragment count; otherwise the default
        // PagerAdapter title, null, is returned.
        if (mTitles != null && mTitles.length == mFragmentList.size()) {
            return mTitles[position];
        } else {
            return super.getPageTitle(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return mFragmentList.get(position).hashCode();
    }

    public void setTitles(String[] titles) {
        mTitles = titles;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
