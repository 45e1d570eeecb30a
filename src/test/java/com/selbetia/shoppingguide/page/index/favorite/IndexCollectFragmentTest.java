/*
 * Checks the favorites tab (tab 4) of IndexActivity against ShopApiStub: the sign-in prompt and
 * the single start of the login screen, the list after sign-in, edit mode with select all and
 * delete, and the error panel with reload. Sign-in builds UserLoginActivity from the intent the
 * tab started and clicks its login button. comeBack then runs the activity through stop and
 * restart so the tab reloads.
 */
package com.selbetia.shoppingguide.page.index.favorite;

import static com.selbetia.shoppingguide.TestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.page.index.aindex.IndexActivity;
import com.selbetia.shoppingguide.page.index.home.adapter.GoodsListAdapter;
import com.selbetia.shoppingguide.page.personal.login.UserLoginActivity;
import com.selbetia.shoppingguide.stub.ShopApiStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.TreeSet;

@RunWith(RobolectricTestRunner.class)
public class IndexCollectFragmentTest {

    private ShopApiStub stub = ShopApiStub.start();
    private ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
    private View page;

    @After
    public void tearDown() {
        stub.stop();
    }

    private void openTab(int i) {
        ((ViewGroup) controller.get().findViewById(R.id.index_tab_bar)).getChildAt(i).performClick();
        settle();
        // page always holds tab 4's view, whichever tab was opened; comeBack does not refresh it,
        // so later checks assume the same view survives the restart.
        page = controller.get().getTab(4).getView();
    }

    private void comeBack() {
        // Walks the lifecycle as a return from another activity would, such as from the login
        // screen.
        controller.pause().stop().restart().start().resume();
        settle();
    }

    private String text(int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return page.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private GoodsListAdapter adapter() {
        return (GoodsListAdapter) ((RecyclerView) page.findViewById(R.id.vh)).getAdapter();
    }

    private void tap(int id) {
        page.findViewById(id).performClick();
        settle();
    }

    private Intent signIn() {
        // Consumes the login intent, since the shadow hands each started intent out once.
        Intent login = shadowOf(controller.get()).getNextStartedActivity();
        Robolectric.buildActivity(UserLoginActivity.class, login).setup().get().findViewById(R.id.login_button).performClick();
        return login;
    }

    @Test
    public void signInThenListCountsAndDeleteInvalid() {
        openTab(4);
        // Before sign-in only the prompt o3 shows; nv, the error panel ly and the lj button are
        // hidden.
        assertTrue(shown(R.id.o3) && !shown(R.id.nv) && !shown(R.id.ly) && !shown(R.id.lj));
        assertEquals(UserLoginActivity.class.getName(), signIn().getComponent().getClassName());
        comeBack();
        assertTrue(!shown(R.id.o3) && !shown(R.id.nv));
        assertEquals(6, adapter().getItemCount());
        tap(R.id.lj);
        assertEquals("完成", text(R.id.ws));
        // The texts join into "(6) (2)", that is, counts of 6 and 2 between their bracket views.
        assertEquals("(6) (2)", text(R.id.wk) + text(R.id.wm) + text(R.id.wl) + " " + text(R.id.wo) + text(R.id.wq) + text(R.id.wp));
        tap(R.id.aw);
        tap(R.id.li);
        assertEquals(4, adapter().getItemCount());
        // aw, then li, removes two of the six, so the counts read 4 and 0 and ws is back to 管理.
        assertEquals("4 0 管理", text(R.id.wm) + " " + text(R.id.wq) + " " + text(R.id.ws));
    }

    @Test
    public void signInOpenedAtMostOnce() {
        openTab(4);
        openTab(0);
        openTab(4);
        comeBack();
        // Drops the one login start from the first opening; reopening the tab must not add a
        // second.
        shadowOf(controller.get()).getNextStartedActivity();
        assertTrue(shown(R.id.o3));
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
        tap(R.id.al);
        assertNotNull(signIn());
        // A fresh IndexActivity after sign-in opens tab 4 without starting anything.
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        openTab(4);
        assertEquals(null, shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void selectAllAndDeleteTheCheckedOnly() {
        openTab(4);
        signIn();
        comeBack();
        tap(R.id.lj);
        tap(R.id.av);
        assertEquals(6, adapter().getCheckedIds().size());
        tap(R.id.lj);
        // Tapping lj again ends edit mode, clears the checks and hides the delete button li.
        assertTrue(adapter().getCheckedIds().isEmpty() && !shown(R.id.li));
        tap(R.id.lj);
        tap(R.id.l_);
        tap(R.id.l_);
        tap(R.id.aw);
        ((RecyclerView) page.findViewById(R.id.vh)).findViewHolderForAdapterPosition(2)
                .itemView.findViewById(R.id.goods_check).performClick();
        // TreeSet sorts the ids, so the check holds whatever order the adapter keeps them in.
        assertEquals("[g105, g202, g306]", new TreeSet<>(adapter().getCheckedIds()).toString());
        tap(R.id.li);
        // Only the three checked goods go, leaving 6 - 3 = 3.
        assertEquals(3, adapter().getItemCount());
    }

    @Test
    public void errorPanelAndReload() {
        openTab(4);
        signIn();
        // The stub stops after sign-in, so the reload on return fails.
        stub.stop();
        comeBack();
        assertTrue(shown(R.id.ly) && !shown(R.id.nv));
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) page.findViewById(R.id.ve);
        swipe.setRefreshing(true);
        settle();
        // A pull to refresh against the stopped stub still ends, so the spinner does not stay on.
        assertFalse(swipe.isRefreshing());
        stub = ShopApiStub.start();
        tap(R.id.ag);
        assertFalse(shown(R.id.ly));
        assertEquals(6, adapter().getItemCount());
    }
}
