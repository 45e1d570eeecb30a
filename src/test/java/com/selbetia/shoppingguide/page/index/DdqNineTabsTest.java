/*
 * Drives tabs 2 and 3 of IndexActivity, IndexDdqNewFragment and IndexNineNewFragment, against
 * ShopApiStub. For the first it checks the sessions indicator and pager staying in step; for the
 * second, the navigation row, category tabs, app bar and swipe refresh; for both, the error panels
 * and reload buttons. Helpers open a tab by clicking the tab bar, read the current page's goods,
 * and turn a LabelAdapter row's colors into a string of marks.
 */
package com.selbetia.shoppingguide.page.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.TestSupport;
import com.selbetia.shoppingguide.model.NormGoodsBean;
import com.selbetia.shoppingguide.page.index.aindex.IndexActivity;
import com.selbetia.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.selbetia.shoppingguide.page.index.home.GoodsListFragment;
import com.selbetia.shoppingguide.page.index.home.adapter.GoodsListAdapter;
import com.selbetia.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.selbetia.shoppingguide.page.search.GoodsSearchProActivity;
import com.selbetia.shoppingguide.stub.ShopApiStub;
import com.selbetia.shoppingguide.ui.adapter.PagesAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DdqNineTabsTest {

    /**
     * JUnit makes a new instance per test, so each test starts its own stub;
     * errorPanelsThenReloadAfterRestart replaces it, and tearDown stops whichever stub is current.
     */
    private ShopApiStub stub = ShopApiStub.start();
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;

    @After
    public void tearDown() {
        stub.stop();
    }

    @SuppressWarnings("unchecked")
    private <T> T open(int tab) {
        // The activity is built once per test and reused by later calls, so one test can hold both
        // fragments.
        if (activity == null) {
            controller = Robolectric.buildActivity(IndexActivity.class).setup();
            activity = controller.get();
        }
        ((ViewGroup) activity.findViewById(R.id.index_tab_bar)).getChildAt(tab).performClick();
        TestSupport.settle();
        return (T) activity.getTab(tab);
    }

    private static List<NormGoodsBean> goods(ViewPager pager) {
        // Reaches the current pager page's GoodsListFragment and returns its adapter's goods list.
        return ((GoodsListAdapter) ((GoodsListFragment) ((PagesAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()))
                .getRecyclerView().getAdapter()).getGoods();
    }

    private static TextView label(RecyclerView row, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so only
        // positions on screen can be read.
        return (TextView) row.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.label_text);
    }

    /** "*" for the marked item, "-" for the others. */
    private static String marks(RecyclerView row) {
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < row.getAdapter().getItemCount(); i++) {
            // page_background is the color LabelAdapter gives the marked row, so three sessions
            // with the second marked read "-*-".
            marks.append(label(row, i).getCurrentTextColor() == row.getResources().getColor(R.color.page_background) ? '*' : '-');
        }
        return marks.toString();
    }

    @Test
    public void ddqShowsSessionsAndOpensOnTheCurrentOne() {
        IndexDdqNewFragment ddq = open(2);
        assertEquals("12:00\n抢购中", label(ddq.getRecIndicator(), 1).getText().toString());
        // Opening on session 1 needs both the mark and the pager position, and the next line
        // checks the pager.
        assertEquals("-*-", marks(ddq.getRecIndicator()));
        assertEquals(1, ddq.getViewPager().getCurrentItem());
        assertEquals("夏季碎花连衣裙", goods(ddq.getViewPager()).get(0).getTitle());
    }

    @Test
    public void ddqIndicatorAndPagerInStep() {
        IndexDdqNewFragment ddq = open(2);
        // A tap on indicator row 2 must move the pager, and setting the pager back to 0 must move
        // the mark, so the sync runs both ways.
        ddq.getRecIndicator().findViewHolderForAdapterPosition(2).itemView.performClick();
        TestSupport.settle();
        assertEquals(2, ddq.getViewPager().getCurrentItem());
        assertEquals("--*", marks(ddq.getRecIndicator()));
        assertEquals("防晒冰丝开衫", goods(ddq.getViewPager()).get(0).getTitle());
        ddq.getViewPager().setCurrentItem(0);
        TestSupport.settle();
        assertEquals("*--", marks(ddq.getRecIndicator()));
        // page 0 fell out of the pager's reach on page 2; its new view loads its goods again
        assertEquals(3, goods(ddq.getViewPager()).size());
    }

    @Test
    public void nineShowsNavigationTabsAndGoodsAtNineNinetyOrLess() {
        IndexNineNewFragment nine = open(3);
        // The navigation row must have four labels and the category strip three tabs, both taken
        // from the stub's data.
        assertEquals(4, nine.getRecyclerNavigation().getAdapter().getItemCount());
        assertEquals("热销榜", label(nine.getRecyclerNavigation(), 3).getText().toString());
        assertEquals(3, nine.getTabLayout().getTabCount());
        assertEquals("居家日用", nine.getTabLayout().getTabAt(1).getText().toString());
        nine.getTabLayout().getTabAt(1).select();
        TestSupport.settle();
        assertEquals(3, goods(nine.getViewPager()).size());
        for (NormGoodsBean item : goods(nine.getViewPager())) {
            // Selecting tab 1 loads its page; each item must cost at most 9.9 and belong to cid 3.
            assertTrue(item.getPrice() <= 9.9 && item.getCid() == 3);
        }
        nine.getRecyclerNavigation().findViewHolderForAdapterPosition(0).itemView.performClick();
        // A tap on navigation item 0 must start GoodsSearchProActivity, read from the shadow's
        // queue of started intents.
        assertEquals(GoodsSearchProActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nineRefreshOnlyWithTheBarOpenAndRefreshEndsItsState() {
        IndexNineNewFragment nine = open(3);
        // appBarLayout and appBarOffset are static, so the test reaches them directly. Collapsing
        // without animation makes the offset negative, and swipe refresh must then switch off.
        IndexNineNewFragment.appBarLayout.setExpanded(false, false);
        TestSupport.settle();
        assertTrue(IndexNineNewFragment.appBarOffset < 0);
        assertFalse(nine.getSwipeLayout().isRefreshEnabled());
        IndexNineNewFragment.appBarLayout.setExpanded(true, false);
        TestSupport.settle();
        assertTrue(nine.getSwipeLayout().isRefreshEnabled());

        nine.getViewPager().setCurrentItem(2);
        // The old adapter is kept to prove the refresh builds a new one yet restores page 2, whose
        // goods then have cid 4.
        PagerAdapter before = nine.getViewPager().getAdapter();
        nine.getSwipeLayout().setRefreshing(true);
        // A swipe refresh must not show the full loading panel.
        assertEquals(View.GONE, nine.getLoadingLayout().getVisibility());
        TestSupport.settle();
        assertFalse(nine.getSwipeLayout().isRefreshing());
        assertNotSame(before, nine.getViewPager().getAdapter());
        assertEquals(2, nine.getViewPager().getCurrentItem());
        assertEquals(4, goods(nine.getViewPager()).get(0).getCid());
    }

    @Test
    public void errorPanelsThenReloadAfterRestart() {
        stub.stop();
        IndexDdqNewFragment ddq = open(2);
        IndexNineNewFragment nine = open(3);
        assertEquals(View.VISIBLE, ddq.getLinearErrorReload().getVisibility());
        assertEquals(View.GONE, ddq.getLinearLoading().getVisibility());
        assertEquals(View.VISIBLE, nine.getErrorReloadLayout().getVisibility());
        assertEquals(View.GONE, nine.getLoadingLayout().getVisibility());

        stub = ShopApiStub.start();
        // After the restart, each reload button must clear its panel, rebuild three tabs and put
        // the ddq pager back on session 1.
        nine.getErrorReloadButton().performClick();
        ddq.getBtnErrorReload().performClick();
        TestSupport.settle();
        assertEquals(View.GONE, nine.getErrorReloadLayout().getVisibility());
        assertEquals(3, nine.getTabLayout().getTabCount());
        assertEquals(View.GONE, ddq.getLinearErrorReload().getVisibility());
        assertEquals(1, ddq.getViewPager().getCurrentItem());

        stub.stop();
        // A failed refresh must still end the spinner and bring back the error panel.
        nine.getSwipeLayout().setRefreshing(true);
        TestSupport.settle();
        assertFalse(nine.getSwipeLayout().isRefreshing());
        assertEquals(View.VISIBLE, nine.getErrorReloadLayout().getVisibility());

        // Destroying the activity must clear both static bar references, so they do not outlive
        // it.
        controller.pause().stop().destroy();
        assertNull(IndexNineNewFragment.appBarLayout);
        assertNull(IndexDdqNewFragment.getTabBarLayout());
    }
}
