/*
 * Checks the search page against ShopApiStub: how the home bar opens it, its hot and category
 * tags, and how a tag starts SearchResultActivity. It also covers the search history kept across
 * openings and the typed suggestions, with blank input ignored. open builds GoodsSearchProActivity
 * from an intent, settles and returns its first fragment; a later open reads history left by
 * earlier ones.
 */
package com.selbetia.shoppingguide.page.search;

import static com.selbetia.shoppingguide.TestSupport.settle;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.page.index.aindex.IndexActivity;
import com.selbetia.shoppingguide.page.index.home.GoodsListFragment;
import com.selbetia.shoppingguide.page.index.home.adapter.GoodsListAdapter;
import com.selbetia.shoppingguide.stub.ShopApiStub;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsSearchProActivityTest {

    private ShopApiStub stub = ShopApiStub.start();

    @After
    public void stop() {
        stub.stop();
    }

    private static Intent started(Activity activity) {
        // The shadow hands each started intent out once, and null when nothing new was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private DtkSearchFragment open(Intent intent) {
        GoodsSearchProActivity activity = Robolectric.buildActivity(GoodsSearchProActivity.class, intent).setup().get();
        settle();
        return (DtkSearchFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void homeSearchBarOpensSearchAndResults() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        settle();
        index.findViewById(R.id.ql).performClick();
        // The search page is built from the exact intent the home bar's search view started.
        DtkSearchFragment search = open(started(index));
        assertEquals("零食", search.getKeywordInput().getHint().toString());
        assertEquals(5, search.getHotTagLayout().getChildCount());
        assertEquals(4, search.getCategoryTagLayout().getChildCount());
        search.getHotTagLayout().getChildAt(1).performClick();
        Intent results = started(search.getActivity());
        assertEquals("零食", results.getStringExtra("keyword"));
        SearchResultActivity shown = Robolectric.buildActivity(SearchResultActivity.class, results).setup().get();
        settle();
        GoodsListFragment page = (GoodsListFragment) shown.getSupportFragmentManager().getFragments().get(0);
        assertEquals("海苔脆片零食", ((GoodsListAdapter) page.getRecyclerView().getAdapter()).getGoods().get(1).getTitle());
    }

    private static String history(DtkSearchFragment search) {
        String words = "";
        for (int i = 0; i < search.getHistoryTagLayout().getChildCount(); i++) {
            // Appends a comma after each history tag, e.g. "a,b,".
            words += ((TextView) search.getHistoryTagLayout().getChildAt(i)).getText() + ",";
        }
        return words;
    }

    @Test
    public void historyIsNewestFirstOnceKeptAndCleared() {
        DtkSearchFragment search = open(new Intent());
        for (String word : new String[]{"a", "b", "a"}) {
            search.searchKeyword(word);
        }
        search = open(new Intent());
        // Searching a, b, a keeps a only once, first as the newest, with b after it.
        assertEquals("a,b,", history(search));
        // Clicking b, the tag at index 1, searches it again and moves it to the front, giving
        // "b,a,".
        search.getHistoryTagLayout().getChildAt(1).performClick();
        search = open(new Intent());
        assertEquals("b,a,", history(search));
        search.getClearHistoryContainer().performClick();
        assertFalse(search.getHistoryListContainer().isShown());
    }

    @Test
    public void typingShowsSuggestionsAndEmptyWordIsIgnored() {
        DtkSearchFragment search = open(new Intent());
        search.getKeywordInput().setText("ab");
        settle();
        assertTrue(search.getRelativeWordContainer().isShown());
        // "ab" gives five suggestions, and the one at position 2 starts the results for ABS拉杆箱.
        assertEquals(5, search.getRelativeWordList().getAdapter().getCount());
        search.getRelativeWordList().performItemClick(null, 2, 2);
        assertEquals("ABS拉杆箱", started(search.getActivity()).getStringExtra("keyword"));
        search.getKeywordInput().setText(" ");
        assertFalse(search.getRelativeWordContainer().isShown());
        search.getRightIconContainer().performClick();
        search.getKeywordInput().onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Neither the right icon nor the keyboard's search action starts anything for a blank
        // word. The suggestion's intent was already taken, so null here means nothing new started.
        assertNull(started(search.getActivity()));
    }
}
