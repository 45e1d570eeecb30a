/*
 * Lays out checkable tabs in a vertical LinearLayout inside a ScrollView, one TabView per entry of
 * a provider, and tracks the selected position. setTabAdapter rebuilds the tabs and selects the
 * first one. A tap first records whether its position was already selected, then checks it through
 * setTabSelected, then tells every registered listener onTabSelected or onTabReselected.
 * setTabSelected is the one place that changes the selection, and it also scrolls the column.
 */
package com.selbetia.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical column of checkable tabs, one per entry of its VerticalTabProvider. A tap checks the
 * tab and tells the listeners: onTabSelected for a newly selected tab, onTabReselected for the tab
 * that was already selected.
 */
public class VerticalTabLayout extends ScrollView {

    /**
     * Told of tab taps.
     */
    public interface OnTabSelectedListener {
        void onTabSelected(VerticalTabItem tab, int position);

        void onTabReselected(VerticalTabItem tab, int position);
    }

    private final LinearLayout container;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    /**
     * Read only while setTabAdapter builds the tabs, so change it before that call; tabs already
     * built keep their old height.
     */
    private int tabHeight = LinearLayout.LayoutParams.WRAP_CONTENT;
    /**
     * -1 means no tab is selected, which holds after a reset with zero tabs.
     */
    private int selected = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        listeners.add(listener);
    }

    public void setTabHeight(int height) {
        tabHeight = height;
    }

    public void setTabAdapter(VerticalTabProvider provider) {
        container.removeAllViews();
        // Reset before the rebuild; the closing setTabSelected(0) sets it again when there is at
        // least one tab, so a first tap on tab 0 counts as a reselect.
        selected = -1;
        for (int i = 0; i < provider.getTabCount(); i++) {
            final int position = i;
            TabView tab = new TabView(getContext(), provider.getTabItem(i));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read before setTabSelected changes it: with selected at 2, tapping tab 2
                    // gives onTabReselected and tapping any other tab gives onTabSelected.
                    boolean reselected = position == selected;
                    setTabSelected(position);
                    for (OnTabSelectedListener listener : listeners) {
                        if (reselected) {
                            listener.onTabReselected(getTabAt(position), position);
                        } else {
                            listener.onTabSelected(getTabAt(position), position);
                        }
                    }
                }
            });
            // Tabs are appended in loop order, so child index i is provider position i, which
            // getTabAt relies on.
            container.addView(tab, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, tabHeight));
        }
        // With zero tabs nothing is checked and selected stays -1.
        if (provider.getTabCount() > 0) {
            setTabSelected(0);
        }
    }

    public int getTabCount() {
        return container.getChildCount();
    }

    public VerticalTabItem getTabAt(int position) {
        // ViewGroup.getChildAt returns null for a position outside 0 to count - 1, so so does
        // this.
        return (VerticalTabItem) container.getChildAt(position);
    }

    public int getSelectedTabPosition() {
        return selected;
    }

    /**
     * Checks the tab at position, unchecks the others, and scrolls it into view.
     */
    public void setTabSelected(int position) {
        // Out-of-range positions, -1 included, change nothing: selection, checks and scroll stay
        // as they were.
        if (position < 0 || position >= getTabCount()) {
            return;
        }
        selected = position;
        for (int i = 0; i < getTabCount(); i++) {
            getTabAt(i).setChecked(i == position);
        }
        View tab = getTabAt(position);
        // Centres the tab: a 100 px tab with its top at 600 in a 400 px-high view scrolls to 600 -
        // (400 - 100) / 2 = 450, and ScrollView clamps targets that fall past either end.
        smoothScrollTo(0, tab.getTop() - (getHeight() - tab.getHeight()) / 2);
    }
}
