/*
 * Shows the result page for the extra "keyword" directly in the window's content view, with no
 * layout of its own.
 */
package com.selbetia.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.selbetia.shoppingguide.page.index.home.GoodsListFragment;

import java.util.Collections;

/**
 * The goods found for the search word in the extra "keyword", on one goods page.
 */
public class SearchResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GoodsListFragment page = GoodsListFragment.newInstance("goods/list",
                Collections.singletonMap("keyword", getIntent().getStringExtra("keyword")), GoodsListFragment.OWNER_NONE);
        // No pager here calls setUserVisibleHint, so it is set by hand before the page is added;
        // commitNow attaches the page before onCreate returns.
        page.setUserVisibleHint(true);
        getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }
}
