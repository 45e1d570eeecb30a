package com.selbetia.shoppingguide.page.index.ddq;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.TestSupport;
import com.selbetia.shoppingguide.model.NormGoodsBean;
import com.selbetia.shoppingguide.page.index.aindex.IndexActivity;
import com.selbetia.shoppingguide.page.index.home.GoodsListFragment;
import com.selbetia.shoppingguide.stub.ShopApiStub;
import com.selbetia.shoppingguide.ui.adapter.PagesAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IndexDdqNewFragmentTest {

    private ShopApiStub stub;

    @Before
    public void setUp() {
        stub = ShopApiStub.start();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private static IndexDdqNewFragment open() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.index_tab_bar)).getChildAt(2).performClick();
        TestSupport.settle();
        return (IndexDdqNewFragment) activity.getTab(2);
    }

    private static GoodsListFragment page(IndexDdqNewFragment ddq) {
        return (GoodsListFragment) ((PagesAdapter) ddq.getViewPager().getAdapter()).getItem(ddq.getViewPager().getCurrentItem());
    }

    private static List<String> goods(IndexDdqNewFragment ddq) {
        List<String> titles = new ArrayList<>();
        for (NormGoodsBean item : page(ddq).getPresenter().getAdapter().getGoods()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    private static TextView label(IndexDdqNewFragment ddq, int position) {
        return (TextView) ddq.getRecIndicator().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.label_text);
    }

    private static boolean marked(IndexDdqNewFragment ddq, int position) {
        return label(ddq, position).getCurrentTextColor() == ddq.getResources().getColor(R.color.page_background);
    }

    @Test
    public void showsSessionsAndOpensOnTheCurrentOne() {
        IndexDdqNewFragment ddq = open();
        assertEquals(3, ddq.getRecIndicator().getAdapter().getItemCount());
        assertEquals("12:00\n抢购中", label(ddq, 1).getText().toString());
        assertEquals(1, ddq.getViewPager().getCurrentItem());
        assertEquals(asList("夏季碎花连衣裙", "螺蛳粉3袋装", "抽纸24包整箱纸巾", "无线蓝牙耳机"), goods(ddq));
    }

    @Test
    public void indicatorAndPagerInStepAndRefreshOnlyWithTheBarOpen() throws Exception {
        IndexDdqNewFragment ddq = open();
        assertTrue(marked(ddq, 1) && !marked(ddq, 0) && !marked(ddq, 2));
        ddq.getRecIndicator().findViewHolderForAdapterPosition(2).itemView.performClick();
        TestSupport.settle();
        assertEquals(2, ddq.getViewPager().getCurrentItem());
        assertTrue(marked(ddq, 2) && !marked(ddq, 1));
        assertEquals(asList("防晒冰丝开衫", "黑芝麻丸", "丝绒哑光口红"), goods(ddq));
        ddq.getViewPager().setCurrentItem(0);
        TestSupport.settle();
        assertTrue(marked(ddq, 0) && !marked(ddq, 2));

        Method dispatch = AppBarLayout.class.getDeclaredMethod("dispatchOffsetUpdates", int.class);
        dispatch.setAccessible(true);
        dispatch.invoke(IndexDdqNewFragment.getAppBarLayout(), -30);
        assertEquals(-30, IndexDdqNewFragment.verticalOffset);
        assertFalse(page(ddq).getRefreshLayout().isRefreshEnabled());
        dispatch.invoke(IndexDdqNewFragment.getAppBarLayout(), 0);
        assertTrue(page(ddq).getRefreshLayout().isRefreshEnabled());
    }

    @Test
    public void errorPanelThenReloadAfterRestart() {
        stub.stop();
        IndexDdqNewFragment ddq = open();
        assertEquals(View.VISIBLE, ddq.getLinearErrorReload().getVisibility());
        assertEquals(View.GONE, ddq.getLinearLoading().getVisibility());
        assertNull(ddq.getViewPager().getAdapter());
        stub = ShopApiStub.start();
        ddq.getBtnErrorReload().performClick();
        TestSupport.settle();
        assertEquals(View.GONE, ddq.getLinearErrorReload().getVisibility());
        assertEquals(3, ddq.getRecIndicator().getAdapter().getItemCount());
        assertEquals(1, ddq.getViewPager().getCurrentItem());
    }
}
