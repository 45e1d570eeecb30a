/*
 * Resizes tab text and scrolls the strip on each selection. A listener added in the constructor
 * reapplies the two sizes, then smooth-scrolls to the chosen tab's left edge plus scrollOffset.
 * Sizes reach every TextView inside each tab view, found recursively.
 */
package com.selbetia.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The tab strip: its selected and other tabs' text sizes are set in sp, and a scroll offset shifts
 * where a selected tab is scrolled to.
 */
public class CustomTabLayout extends TabLayout {

    /**
     * Both sizes default to 14sp, so until setTextSizes is called, selected and other tabs look
     * alike.
     */
    private float selectedTextSize = 14, normalTextSize = 14;
    private int scrollOffset;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                applyTextSizes();
                // Child 0 of TabLayout is its strip of tab views in tab order, so the tab's
                // position indexes it directly.
                View tabView = ((ViewGroup) getChildAt(0)).getChildAt(tab.getPosition());
                if (tabView != null) {
                    // A tab at left 400 with offset -150 scrolls to 250; at left 100 the result of
                    // -50 is raised to 0.
                    smoothScrollTo(Math.max(0, tabView.getLeft() + scrollOffset), 0);
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        });
    }

    public void setTextSizes(float selectedSize, float normalSize) {
        selectedTextSize = selectedSize;
        normalTextSize = normalSize;
        // Only tabs already in the strip are resized; a tab added later keeps its size until the
        // next selection or call.
        applyTextSizes();
    }

    public void setScrollOffset(int offset) {
        scrollOffset = offset;
    }

    private void applyTextSizes() {
        ViewGroup strip = (ViewGroup) getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            // getSelectedTabPosition is -1 when nothing is selected, and then every tab gets the
            // normal size.
            setTextSize(strip.getChildAt(i), i == getSelectedTabPosition() ? selectedTextSize : normalTextSize);
        }
    }

    private static void setTextSize(View view, float size) {
        if (view instanceof TextView) {
            ((TextView) view).setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setTextSize(((ViewGroup) view).getChildAt(i), size);
            }
        }
    }
}
