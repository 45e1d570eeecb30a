/*
 * Checks the category tab (tab 1 of IndexActivity) against ShopApiStub: its vertical tab list and
 * pager, the cells that start the search or the ranking screen, the error panel with reload, and
 * the ranking screen with its list, float counter and close. The pager, its adapter and the tab
 * list are static fields of IndexCategoryPro1Fg, reached through the static import. JUnit builds a
 * new instance per test, so each test starts its own stub before building a fresh IndexActivity.
 */
package com.selbetia.shoppingguide.page.index.category1;

import static com.selbetia.shoppingguide.TestSupport.settle;
import static com.selbetia.shoppingguide.page.index.category1.IndexCategoryPro1Fg.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.model.NormGoodsBean;
import com.selbetia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selbetia.shoppingguide.page.index.aindex.IndexActivity;
import com.selbetia.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.selbetia.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.selbetia.shoppingguide.page.index.category1.widget.verticaltablayout.TabView;
import com.selbetia.shoppingguide.page.index.home.adapter.GoodsListAdapter;
import com.selbetia.shoppingguide.page.index.home.presenter.HotSearchCache;
import com.selbetia.shoppingguide.page.rank.SnapUpNewActivity;
import com.selbetia.shoppingguide.stub.ShopApiStub;
import com.selbetia.shoppingguide.util.common.DensityUtil;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CategoryRankTest {

    private ShopApiStub stub = ShopApiStub.start();
    private IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
    private ActivityController<SnapUpNewActivity> ranking;
    private SnapUpNewActivity rank;

    @After
    public void close() {
        stub.stop();
    }

    private View show() {
        index.showTab(1);
        settle();
        return index.getTab(1).getView();
    }

    private static ViewGroup page(int i) {
        // Returns the item container of page i, taken from the fragment the pager's adapter holds
        // for that position.
        return (ViewGroup) ((android.support.v4.app.Fragment) adapter
                .instantiateItem(viewPager, i)).getView().findViewById(R.id.category_page_items);
    }

    private Intent tap(View view) {
        view.performClick();
        // The shadow hands each started intent out once, and gives null when the click started
        // nothing.
        return shadowOf(index).getNextStartedActivity();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static boolean shown(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String word(Intent search) {
        return ((Goods_Search_Hot_New) search.getSerializableExtra("intent_search_data_from")).getDescribe();
    }

    /** Opens the ranking through the "女装榜" cell. */
    private View openRank() {
        show();
        // The ranking is built from the intent the cell started, so what it shows depends on the
        // extras that cell put in.
        ranking = Robolectric.buildActivity(SnapUpNewActivity.class, tap(((ViewGroup) page(0).getChildAt(3)).getChildAt(0)))
                .setup();
        rank = ranking.get();
        settle();
        return rank.getSupportFragmentManager().getFragments().get(0).getView();
    }

    @Test
    public void tabsTurnVerticalPagesAndCellsJump() {
        show();
        TabView tab = (TabView) tabLayout.getTabAt(2);
        assertEquals("居家日用", text(tab.getChildAt(0)));
        assertEquals(DensityUtil.dp2px(45), tab.getHeight());
        for (int i = 0; i <= 6; i++) {
            // A hand-built vertical swipe: action 0 (down) at y 350, then moves 66 px apart up to
            // y 20 (350 - 66*5), then action 1 (up) there, all at x 200 and 10 ms apart. It should
            // turn the pager from page 0 to page 1, and the tab list follows without a click.
            viewPager.dispatchTouchEvent(MotionEvent.obtain(0, 10 * i, i == 0 ? 0 : i < 6 ? 2 : 1,
                    200, 350 - 66 * Math.min(i, 5), 0));
        }
        assertTrue(tabLayout.getTabAt(1).isChecked());
        tab.performClick();
        assertEquals(2, viewPager.getCurrentItem());
        // The page's first child is its title, and the second row's second cell starts the search
        // for 收纳.
        assertEquals("居家日用", text(page(2).getChildAt(0)));
        Intent jump = tap(((ViewGroup) page(2).getChildAt(1)).getChildAt(1));
        assertTrue(jump.getComponent().getClassName().endsWith("GoodsSearchProActivity"));
        assertEquals("收纳", word(jump));
    }

    @Test
    public void errorReloadsIntoAlignedPagesInItemOrder() {
        // The stub is stopped before the tab first loads, so the load fails and the error panel ly
        // shows until ag reloads.
        stub.stop();
        View root = show();
        assertTrue(shown(root, R.id.ly));
        stub = ShopApiStub.start();
        root.findViewById(R.id.ag).performClick();
        settle();
        String[] types = {"421111", "4211111", "411", "2111", "42111111"};
        assertEquals(5, tabLayout.getTabCount());
        // The fourth tab shows empty text yet still counts, so tabs and pages stay one to one.
        assertEquals("", text(((TabView) tabLayout.getTabAt(3)).getChildAt(0)));
        for (int i = 0; i < 5; i++) {
            String order = "";
            for (CategoryLevel2 item : ((CategoryLevel2Base) adapter.getItem(i).getArguments()
                    .getSerializable("page")).getCategoryLevel2()) {
                order += item.getItem_type() + item.getC_id();
            }
            // Each page's items, read from its adapter arguments, must come in item order. The
            // expected text puts the page number after each character, so "411" for page 3 becomes
            // "431313".
            assertEquals(types[i].replaceAll("(.)", "$1" + (i + 1)), order);
        }
        viewPager.setCurrentItem(3, false);
        assertTrue(page(3).getChildAt(0) instanceof ImageView);
    }

    @Test
    public void hintFallsBackAndJumpsFollowTheirKind() {
        settle(); // the home tab's hot words land before the list is set by hand
        Goods_Search_Hot_New hot = new Goods_Search_Hot_New();
        hot.setName("零食");
        // With assign 1 the word becomes the hint; after it is set to 0, the fallback 搜索 is
        // expected.
        hot.setAssign(1);
        HotSearchCache.hotSearchList.clear();
        HotSearchCache.hotSearchList.add(hot);
        View root = show();
        assertEquals("零食", text(root.findViewById(R.id.a1n)));
        hot.setAssign(0);
        index.showTab(0);
        // Switching away and back makes the tab read the changed list again on the same root view.
        index.showTab(1);
        assertEquals("搜索", text(root.findViewById(R.id.a1n)));
        assertEquals("搜索", word(tap(root.findViewById(R.id.ql))));
        Intent jump = tap(page(0).getChildAt(0));
        assertTrue(jump.getComponent().getClassName().endsWith("SnapUpNewActivity"));
        assertEquals("女装热销榜", jump.getStringExtra("intent_title"));
    }

    @Test
    public void rankingShowsRankedGoodsAndCloses() {
        RecyclerView list = (RecyclerView) openRank().findViewById(R.id.vh);
        assertEquals("女装热销榜", text(rank.findViewById(R.id.a1s)));
        assertEquals("新品榜", rank.getTabLayout().getTabAt(1).getText().toString());
        List<NormGoodsBean> goods = ((GoodsListAdapter) list.getAdapter()).getGoods();
        assertEquals(8, goods.size());
        assertEquals("辣条零食大礼包", goods.get(0).getTitle());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            assertTrue(shown(row, R.id.goods_rank));
            // Each shown row reads its rank, then its title, e.g. "1" + "辣条零食大礼包" for the first;
            // row i matches goods i only while the list sits at its top.
            assertEquals(i + 1 + goods.get(i).getTitle(), text(row.findViewById(R.id.goods_rank)) + text(row.findViewById(R.id.goods_title)));
        }
        rank.findViewById(R.id.q1).performClick();
        assertTrue(rank.isFinishing());
        // Finishing alone leaves the activity alive, so the controller runs it down to destroy
        // before checking that its static pager and top container are cleared.
        ranking.pause().stop().destroy();
        assertNull(SnapUpNewActivity.viewPager);
        assertNull(SnapUpNewActivity.getTopContainer());
    }

    @Test
    public void rankingFloatCounterThenEmptyPageAfterErrorAndReload() {
        View page = openRank();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.vh);
        View counter = rank.findViewById(R.id.t3);
        assertFalse(shown(page, R.id.t2));
        assertFalse(counter.isShown());
        // Scrolling down to item 5 shows the counter. It reads the position just past the last
        // visible row over the total, so a last index of 6 gives 7/8.
        list.scrollToPosition(5);
        settle();
        assertTrue(counter.isShown());
        assertTrue(shown(counter, R.id.m3));
        int last = ((LinearLayoutManager) list.getLayoutManager()).findLastVisibleItemPosition();
        assertEquals((last + 1) + "/8", text(counter.findViewById(R.id.xj)) + "/" + text(counter.findViewById(R.id.xk)));
        // A downward drag from y 100 to y 200 swaps the counter's m3 for m2, and a click on the
        // counter then scrolls back to the top.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, 100, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 160, 200, 0));
        assertTrue(shown(counter, R.id.m2));
        assertFalse(shown(counter, R.id.m3));
        counter.performClick();
        settle();
        assertFalse(counter.isShown());
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
        stub.stop();
        // With the stub down, selecting tab 1 makes its page load and fail, so its error panel
        // shows.
        rank.getTabLayout().getTabAt(1).select();
        settle();
        View empty = rank.getSupportFragmentManager().getFragments().get(1).getView();
        assertTrue(shown(empty, R.id.ly));
        stub = ShopApiStub.start();
        empty.findViewById(R.id.ag).performClick();
        settle();
        assertFalse(shown(empty, R.id.ly));
        // After the reload the panel goes, and t2, hidden on the first ranking page, is shown
        // here.
        assertTrue(shown(empty, R.id.t2));
    }
}
