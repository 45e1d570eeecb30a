/*
 * Runs IndexActivity under Robolectric against ShopApiStub. It checks that tab 1 shows ly and
 * hides nv while no stub is serving, then fills its VerticalTabLayout once the stub runs and ag is
 * clicked.
 */
package com.selbetia.shoppingguide.net;

import static com.selbetia.shoppingguide.TestSupport.settle;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.page.index.aindex.IndexActivity;
import com.selbetia.shoppingguide.page.index.category1.widget.verticaltablayout.TabView;
import com.selbetia.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.selbetia.shoppingguide.stub.ShopApiStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopApiTest {

    @Test
    public void categoryRequestFailsWhileStandInIsDownAndLoadsOnReload() {
        // Starting and then stopping at once leaves no stub serving, so the page's first request
        // fails.
        ShopApiStub.start().stop();
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.showTab(1);
        // settle waits for the request on the io thread and runs its main-looper callback before
        // the asserts.
        settle();
        View page = activity.getTab(1).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ly).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.nv).getVisibility());

        ShopApiStub stub = ShopApiStub.start();
        // The stub now runs, so clicking ag requests again, and the asserts expect ly gone.
        page.findViewById(R.id.ag).performClick();
        settle();
        assertEquals(View.GONE, page.findViewById(R.id.ly).getVisibility());
        VerticalTabLayout tabs = (VerticalTabLayout) page.findViewById(R.id.vl);
        assertEquals(5, tabs.getTabCount());
        assertEquals("女装", ((TextView) ((TabView) tabs.getTabAt(0)).getChildAt(0)).getText().toString());
        // The fourth tab's label is expected to be empty, unlike the first.
        assertEquals("", ((TextView) ((TabView) tabs.getTabAt(3)).getChildAt(0)).getText().toString());
        stub.stop();
    }
}
