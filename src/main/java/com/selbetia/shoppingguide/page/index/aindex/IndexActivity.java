package com.selbetia.shoppingguide.page.index.aindex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.cache.store.CategoryStore;
import com.selbetia.shoppingguide.page.index.category1.IndexCategoryPro1Fg;
import com.selbetia.shoppingguide.page.index.ddq.IndexDdqNewFragment;
import com.selbetia.shoppingguide.page.index.favorite.IndexCollectFragment;
import com.selbetia.shoppingguide.page.index.home.IndexHomeFragment;
import com.selbetia.shoppingguide.page.index.home.presenter.HotSearchCache;
import com.selbetia.shoppingguide.page.index.nine.IndexNineNewFragment;

/**
 * The launcher: five tabs (home, super category, ddq, 9.9, favourites) above a tab bar. A tab's
 * fragment is added the first time it is chosen and then shown or hidden; each is told through
 * setUserVisibleHint once its view exists.
 */
public class IndexActivity extends AppCompatActivity {

    /** Intent extra: the category id a push asks the home page to open. */
    public static final String EXTRA_PUSH_CID = "push_cid";

    /** Set when a push asked for a category; the home page clears it once it has jumped. */
    public static boolean fromPush = false;

    private final Fragment[] tabs = new Fragment[5];
    private ViewGroup tabBar;
    private int currentTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        tabs[0] = IndexHomeFragment.newInstance("tab_today");
        tabs[1] = IndexCategoryPro1Fg.newInstance();
        tabs[2] = IndexDdqNewFragment.newInstance("tab_ddq");
        tabs[3] = IndexNineNewFragment.newInstance("tab_nine");
        tabs[4] = IndexCollectFragment.newInstance("tab_collect");
        tabBar = (ViewGroup) findViewById(R.id.index_tab_bar);
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            final int index = i;
            tabBar.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTab(index);
                }
            });
        }
        readPush(getIntent());
        showTab(0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A tab chosen in onCreate gets its view only now.
        tellShown(tabs[currentTab]);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (readPush(intent)) {
            showTab(0);
            if (!HotSearchCache.classifyList.isEmpty()) {
                IndexHomeFragment.handlePushNavigation();
            }
        }
    }

    /**
     * A pushed category id is stored for the home page, which jumps there once its tabs are
     * loaded.
     */
    private boolean readPush(Intent intent) {
        String cid = intent == null ? null : intent.getStringExtra(EXTRA_PUSH_CID);
        if (cid == null) {
            return false;
        }
        CategoryStore.setPushCid(cid);
        fromPush = true;
        return true;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public Fragment getTab(int index) {
        return tabs[index];
    }

    public void showTab(int index) {
        if (index == currentTab) {
            return;
        }
        Fragment shown = tabs[index];
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentTab >= 0) {
            transaction.hide(tabs[currentTab]);
        }
        if (shown.isAdded()) {
            transaction.show(shown);
        } else {
            transaction.add(R.id.index_content, shown, "index_tab_" + index);
        }
        transaction.commitNow();
        if (currentTab >= 0) {
            tabs[currentTab].setUserVisibleHint(false);
        }
        currentTab = index;
        for (int i = 0; i < tabBar.getChildCount(); i++) {
            ((TextView) tabBar.getChildAt(i)).setTextColor(getResources().getColor(i == index ? R.color.bd : R.color.ab));
        }
        tellShown(shown);
    }

    private void tellShown(Fragment fragment) {
        if (fragment.getView() != null) {
            fragment.setUserVisibleHint(true);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean passOn;
        switch (currentTab) {
            case 0:
                // a back key with the category overlay open only collapses it
                passOn = keyCode != KeyEvent.KEYCODE_BACK || !IndexHomeFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                passOn = IndexCategoryPro1Fg.isNotBackKey(keyCode, event);
                break;
            case 2:
                passOn = IndexDdqNewFragment.isNotBackKey(keyCode, event);
                break;
            case 3:
                passOn = IndexNineNewFragment.isNotBackKey(keyCode, event);
                break;
            default:
                passOn = true;
                break;
        }
        if (passOn) {
            return super.onKeyDown(keyCode, event);
        }
        if (keyCode == KeyEvent.KEYCODE_BACK && currentTab != 0) {
            // back on the other tabs leaves the app
            finish();
        }
        return true;
    }
}
