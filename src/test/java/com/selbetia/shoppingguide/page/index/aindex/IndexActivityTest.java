/*
 * Drives the launcher IndexActivity under Robolectric to check its bottom bar. It expects five
 * labelled tabs in order, each bound to its own fragment class. Only the tapped tab's fragment may
 * be visible and marked user-visible, while every other added tab stays hidden with its hint off.
 */
package com.selbetia.shoppingguide.page.index.aindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.selbetia.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.selbetia.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.selbetia.shoppingguide.page.index.home.IndexHomeFragment;
import com.selbetia.shoppingguide.page.index.nine.IndexNineNewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    @Test
    public void showsFiveTabsAndSwitchesBetweenThem() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.index_tab_bar);
        String[] names = {"首页", "超级分类", "咚咚抢", "9块9", "收藏"};
        Class<?>[] types = {IndexHomeFragment.class, IndexCategoryPro1Fg.class, IndexDdqNewFragment.class,
                IndexNineNewFragment.class, IndexCollectFragment.class};
        assertEquals(5, bar.getChildCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(names[i], ((TextView) bar.getChildAt(i)).getText().toString());
        }
        assertTrue(activity.getTab(0).isVisible());
        // Walks from the last tab back to the first, so the run ends by switching back to tab 0,
        // the one shown at start.
        for (int i = 4; i >= 0; i--) {
            bar.getChildAt(i).performClick();
            Fragment shown = activity.getTab(i);
            assertEquals(types[i], shown.getClass());
            assertTrue(shown.isVisible() && shown.getUserVisibleHint());
            for (int j = 0; j < 5; j++) {
                // Tabs never added are skipped, because a Fragment keeps the default user-visible
                // hint of true until told otherwise, and checking them would fail.
                if (j != i && activity.getTab(j).isAdded()) {
                    assertFalse(activity.getTab(j).isVisible() || activity.getTab(j).getUserVisibleHint());
                }
            }
        }
    }
}
