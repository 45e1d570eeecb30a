package com.selbetia.shoppingguide.page.index.nine;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.TestSupport;
import com.selbetia.shoppingguide.model.NormGoodsBean;
import com.selbetia.shoppingguide.page.index.aindex.IndexActivity;
import com.selbetia.shoppingguide.page.index.home.GoodsListFragment;
import com.selbetia.shoppingguide.page.search.GoodsSearchProActivity;
import com.selbetia.shoppingguide.stub.ShopApiStub;
import com.selbetia.shoppingguide.ui.adapter.PagesAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexNineNewFragmentTest {

    private ShopApiStub stub;
    private IndexActivity activity;

    @Before
    public void setUp() {
        stub = ShopApiStub.start();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private IndexNineNewFragment open() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.index_tab_bar)).getChildAt(3).performClick();
        TestSupport.settle();
        return (IndexNineNewFragment) activity.getTab(3);
    }

    private static List<NormGoodsBean> goods(IndexNineNewFragment nine) {
        return ((GoodsListFragment) ((PagesAdapter) nine.getViewPager().getAdapter()).getItem(nine.getViewPager().getCurrentItem()))
                .getPresenter().getAdapter().getGoods();
    }

    @Test
    public void showsNavigationTabsAndGoodsAtNineNinetyOrLess() {
        IndexNineNewFragment nine = open();
        RecyclerView nav = nine.getRecyclerNavigation();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < nav.getAdapter().getItemCount(); i++) {
            names.add(((TextView) nav.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.label_text)).getText().toString());
        }
        assertEquals(asList("零食", "纸巾", "面膜", "热销榜"), names);
        assertEquals(3, nine.getTabLayout().getTabCount());
        assertEquals("居家日用", nine.getTabLayout().getTabAt(1).getText().toString());
        nine.getTabLayout().getTabAt(1).select();
        TestSupport.settle();
        assertEquals(3, goods(nine).size());
        for (NormGoodsBean item : goods(nine)) {
            assertTrue(item.getPrice() <= 9.9 && item.getCid() == 3);
        }
        nav.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(GoodsSearchProActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refreshOnlyWithTheBarOpenAndRefreshEndsItsState() {
        IndexNineNewFragment nine = open();
        IndexNineNewFragment.appBarLayout.setExpanded(false, false);
        TestSupport.settle();
        assertTrue(IndexNineNewFragment.appBarOffset < 0);
        assertFalse(nine.getSwipeLayout().isRefreshEnabled());
        IndexNineNewFragment.appBarLayout.setExpanded(true, false);
        TestSupport.settle();
        assertTrue(nine.getSwipeLayout().isRefreshEnabled());

        nine.getViewPager().setCurrentItem(2);
        PagerAdapter before = nine.getViewPager().getAdapter();
        nine.getSwipeLayout().setRefreshing(true);
        assertEquals(View.GONE, nine.getLoadingLayout().getVisibility());
        TestSupport.settle();
        assertFalse(nine.getSwipeLayout().isRefreshing());
        assertNotSame(before, nine.getViewPager().getAdapter());
        assertEquals(2, nine.getViewPager().getCurrentItem());
        assertEquals(4, goods(nine).get(0).getCid());
    }

    @Test
    public void errorPanelThenReloadAfterRestart() {
        stub.stop();
        IndexNineNewFragment nine = open();
        assertEquals(View.VISIBLE, nine.getErrorReloadLayout().getVisibility());
        assertEquals(View.GONE, nine.getLoadingLayout().getVisibility());
        stub = ShopApiStub.start();
        nine.getErrorReloadButton().performClick();
        TestSupport.settle();
        assertEquals(View.GONE, nine.getErrorReloadLayout().getVisibility());
        assertEquals(3, nine.getTabLayout().getTabCount());

        stub.stop();
        nine.getSwipeLayout().setRefreshing(true);
        TestSupport.settle();
        assertFalse(nine.getSwipeLayout().isRefreshing());
        assertEquals(View.VISIBLE, nine.getErrorReloadLayout().getVisibility());
    }
}
