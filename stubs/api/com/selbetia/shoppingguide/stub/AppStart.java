// The start command's host: Robolectric stands in for the device. It starts the shop API stand-in,
// points the app at it, builds the launcher IndexActivity and prints what its first screen shows.
// Run: mvn test -Dtest=AppStart   (-Dstart.tab=N shows tab N, 0-4, instead of the home tab)
package com.selbetia.shoppingguide.stub;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ShopApiStub stub = ShopApiStub.start();
        System.out.println("API stand-in at " + stub.baseUrl());
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        activity.showTab(Integer.getInteger("start.tab", 0));
        settle();
        ViewGroup bar = (ViewGroup) activity.findViewById(R.id.index_tab_bar);
        StringBuilder tabs = new StringBuilder();
        for (int i = 0; i < bar.getChildCount(); i++) {
            tabs.append(i == activity.getCurrentTab() ? " [" : "  ").append(((TextView) bar.getChildAt(i)).getText())
                    .append(i == activity.getCurrentTab() ? "]" : "");
        }
        System.out.println("IndexActivity tabs:" + tabs);
        View page = activity.getTab(activity.getCurrentTab()).getView();
        System.out.println("Visible fragment: " + activity.getTab(activity.getCurrentTab()).getClass().getSimpleName());
        System.out.println("It shows:");
        print(page, "  ");
        stub.stop();
    }

    /** Waits for the background calls and runs what they post to the main thread. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
    }

    /** The texts of the shown views, one line per text, indented by depth. */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TabLayout) {
            TabLayout tabs = (TabLayout) view;
            StringBuilder names = new StringBuilder();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                names.append(i == tabs.getSelectedTabPosition() ? " [" : "  ").append(tabs.getTabAt(i).getText())
                        .append(i == tabs.getSelectedTabPosition() ? "]" : "");
            }
            System.out.println(indent + "tabs:" + names);
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + (view instanceof android.support.v7.widget.RecyclerView ? "- " : ""));
            }
        }
    }
}
