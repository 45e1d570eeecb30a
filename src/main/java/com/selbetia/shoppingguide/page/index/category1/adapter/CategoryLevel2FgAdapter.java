/*
 * Feeds a ViewPager one CategoryLevel2Fragment per page, built fresh in getItem from the page at
 * that position; as a state pager adapter it may destroy off-screen fragments and keep only their
 * saved state.
 */
package com.selbetia.shoppingguide.page.index.category1.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selbetia.shoppingguide.page.index.category1.CategoryLevel2Fragment;
import com.selbetia.shoppingguide.page.index.category1.bean.CategoryLevel2Base;

import java.util.List;

/**
 * One page per CategoryLevel2Base.
 */
public class CategoryLevel2FgAdapter extends FragmentStatePagerAdapter {

    private List<CategoryLevel2Base> pages;

    public CategoryLevel2FgAdapter(FragmentManager fm, List<CategoryLevel2Base> pages) {
        super(fm);
        this.pages = pages;
    }

    /**
     * Replacing the list and notifying makes the pager ask for the count and pages again.
     */
    public void setData(List<CategoryLevel2Base> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return CategoryLevel2Fragment.newInstance(pages.get(position));
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
