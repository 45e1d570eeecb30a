/*
 * Checks the home tab (tab 0) of IndexActivity against ShopApiStub: its category tabs and first
 * goods page, the floating view, the search bar's word, the overlay grid with the back key, and
 * the push extra that picks a page. open builds the activity from the given intent and settles
 * before taking tab 0, so every test reads loaded data.
 */
package com.selbetia.shoppingguide.page.index.home;

import static com.selbetia.shoppingguide.TestSupport.settle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selbetia.shoppingguide.page.index.home.adapter.GoodsListAdapter;
import com.selbetia.shoppingguide.page.index.aindex.IndexActivity;
import com.selbetia.shoppingguide.page.index.home.presenter.HotSearchCache;
import com.selbetia.shoppingguide.stub.ShopApiStub;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IndexHomeFragmentTest {

    private ShopApiStub stub = ShopApiStub.start();
    private ActivityController<IndexActivity> controller;
    private IndexHomeFragment home;

    @After
    public void stop() {
        stub.stop();
    }

    private void open(Intent intent) {
        controller = Robolectric.buildActivity(IndexActivity.class, intent).setup();
        settle();
        home = (IndexHomeFragment) controller.get().getTab(0);
    }

    private String searched() {
        home.getView().findViewById(R.id.ql).performClick();
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        // The search page gets its word as a Goods_Search_Hot_New extra; this returns its name.
        return ((Goods_Search_Hot_New) started.getSerializableExtra("intent_search_data_from")).getName();
    }

    @Test
    public void homeShowsTabsGoodsFloatAndSearchWord() {
        open(new Intent());
        assertEquals("居家日用", home.getTabLayout().getTabAt(2).getText());
        GoodsListFragment page = (GoodsListFragment) home.getChildFragmentManager().getFragments().get(0);
        assertEquals(5, ((GoodsListAdapter) page.getRecyclerView().getAdapter()).getItemCount());
        assertEquals(1, ((GoodsListAdapter) page.getRecyclerView().getAdapter()).getGoods().get(4).getCid());
        assertEquals("零食", home.getTitleSearchDesc().getText().toString());
        assertEquals("零食", searched());
        assertTrue(home.getDragFloatView().isShown());
        home.getFloatCloseLayout().performClick();
        assertFalse(home.getDragFloatView().isShown());
    }

    @Test
    public void searchWordIsTheLastMarkedOneElseSearch() {
        open(new Intent());
        Goods_Search_Hot_New[] words = new Goods_Search_Hot_New[3];
        for (int i = 0; i < 3; i++) {
            words[i] = new Goods_Search_Hot_New();
            words[i].setName("w" + i);
            // Only w1 gets assign 0, so w0 and w2 are marked, and w2 is the last marked one.
            words[i].setAssign(i == 1 ? 0 : 1);
        }
        HotSearchCache.hotSearchList = Arrays.asList(words);
        assertEquals("w2", searched());
        HotSearchCache.hotSearchList = Arrays.asList(words[1]);
        // With no marked word left, the bar falls back to 搜索.
        assertEquals("搜索", searched());
    }

    @Test
    public void overlayPicksPageAndBackKeyClosesIt() {
        open(new Intent());
        View deploy = home.getView().findViewById(R.id.qu), overlay = home.getView().findViewById(R.id.kx);
        deploy.performClick();
        assertTrue(overlay.isShown());
        // Picking grid item 2 closes the overlay and turns the pager to page 2.
        home.getGridView().performItemClick(null, 2, 2);
        settle();
        assertFalse(overlay.isShown());
        assertEquals(2, home.getViewPager().getCurrentItem());
        deploy.performClick();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // With the overlay open, the back key is consumed: onKeyDown returns true, the overlay
        // closes and the activity does not finish.
        assertTrue(controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, back));
        settle();
        assertFalse(overlay.isShown() || controller.get().isFinishing());
        // With nothing left to close, the static handler gives the key back by returning false.
        assertFalse(IndexHomeFragment.handleBackKey(KeyEvent.KEYCODE_BACK, back));
    }

    @Test
    public void pushLandsOnItsCategoryElsePageZero() {
        open(new Intent().putExtra("push_cid", "3"));
        // Here cid 3 lands on page 2, and cid 4 on page 3.
        assertEquals(2, home.getViewPager().getCurrentItem());
        // A new intent to the running activity moves the pager as well.
        controller.newIntent(new Intent().putExtra("push_cid", "4"));
        assertEquals(3, home.getViewPager().getCurrentItem());
        controller.newIntent(new Intent().putExtra("push_cid", "99"));
        // An id with no matching category, such as 99, falls back to page 0.
        assertEquals(0, home.getViewPager().getCurrentItem());
        controller.pause().stop().destroy();
        // Destroying the activity must clear the fragment's static pager.
        assertNull(IndexHomeFragment.viewPager);
    }
}
