/*
 * Serves a fixed set of Fragment pages and their titles to a ViewPager, indexing two parallel
 * lists by position.
 */
package com.selbetia.shoppingguide.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The pages of a tab's pager with their titles; a new adapter brings new pages.
 */
public class PagesAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> pages;
    private final List<String> titles;

    /**
     * pages and titles must line up one to one: getCount counts pages, so a shorter titles list
     * fails in getPageTitle. getItem returns the held instance, so a page the pager drops and
     * later re-adds is the same Fragment with a new view.
     */
    public PagesAdapter(FragmentManager manager, List<Fragment> pages, List<String> titles) {
        super(manager);
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
