package com.selbetia.shoppingguide.page.search;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.app.AppCompatActivity;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.util.common.ClipboardHelper;

/**
 * The search screen, opened with a Goods_Search_Hot_New under "intent_search_data_from". It holds
 * two pages the user swipes between: the search with hot words, categories and history
 * (DtkSearchFragment) and the all-goods search bar (AllSearchFragment). The pager tells each page
 * when it is shown, which starts its lazy load.
 */
public class GoodsSearchProActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClipboardHelper.init(this);
        setContentView(R.layout.activity_search);
        final Fragment[] pages = {DtkSearchFragment.newInstance("search"), AllSearchFragment.newInstance("all")};
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) findViewById(R.id.search_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
    }
}
