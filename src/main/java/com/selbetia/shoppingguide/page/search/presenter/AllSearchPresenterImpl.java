/*
 * Wires the search bar and runs a search. loadData sets the hints and listeners once; the keyboard
 * action and the right icon both hand the trimmed text to the view's searchKeyword, and search
 * records the word in SearchHistory and opens SearchResultActivity with it under "keyword", the
 * extra that activity reads.
 */
package com.selbetia.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.selbetia.shoppingguide.cache.local.SearchHistory;
import com.selbetia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selbetia.shoppingguide.page.search.AllSearchView;
import com.selbetia.shoppingguide.page.search.SearchResultActivity;
import com.selbetia.shoppingguide.util.common.KeyboardUtils;

/**
 * The search bar (both search pages use it): the launch word as hint, the keyboard's search
 * action and the right icon search the typed word, the back container closes the screen. A search
 * puts the word first in the history and opens its results.
 */
public class AllSearchPresenterImpl implements SearchPresenter {

    private final AllSearchView view;

    public AllSearchPresenterImpl(AllSearchView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        final TextView input = view.getKeywordInput();
        // The extra must be a Goods_Search_Hot_New or absent; when it is absent both hints stay as
        // the layout set them, and any other serializable type makes this cast throw.
        Goods_Search_Hot_New launchWord = (Goods_Search_Hot_New) view.getHostActivity().getIntent()
                .getSerializableExtra("intent_search_data_from");
        if (launchWord != null) {
            input.setHint(launchWord.getName());
            view.getKeywordLabel().setHint(launchWord.getName());
        }
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                view.searchKeyword(input.getText().toString().trim());
                return true;
            }
        });
        view.getRightIconContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.searchKeyword(input.getText().toString().trim());
            }
        });
        view.getBackContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.setSoftInputState(input, 0);
                view.getHostActivity().finish();
            }
        });
    }

    @Override
    public void search(Goods_Search_Hot_New hotSearch) {
        Activity activity = view.getHostActivity();
        SearchHistory.add(activity, hotSearch.getName());
        activity.startActivity(new Intent(activity, SearchResultActivity.class).putExtra("keyword", hotSearch.getName()));
    }

    @Override
    public void onClipboardKeywordConfirmed(Goods_Search_Hot_New hotSearch) {
        // A confirmed clipboard word takes the same path as a typed one, through the view, instead
        // of calling search directly.
        view.searchKeyword(hotSearch.getName());
    }
}
