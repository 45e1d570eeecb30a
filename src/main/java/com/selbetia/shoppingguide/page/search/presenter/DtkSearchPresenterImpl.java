/*
 * Runs the tag search page on top of a composed AllSearchPresenterImpl, which handles the bar and
 * the search itself. loadData sets up the bar and sends two independent requests, hot words and
 * categories, that may answer in either order; initEvents hooks typing to suggest, suggestion
 * clicks to searchKeyword and clearing history to refresh; refresh redraws history from
 * SearchHistory. Every tag, suggestion and typed word ends in the view's searchKeyword, and
 * showTags is the one place that fills a section and hides it when empty.
 */
package com.selbetia.shoppingguide.page.search.presenter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.cache.local.SearchHistory;
import com.selbetia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selbetia.shoppingguide.model.db.Today_Classify;
import com.selbetia.shoppingguide.net.ApiClient;
import com.selbetia.shoppingguide.net.ApiParams;
import com.selbetia.shoppingguide.net.ApiResponse;
import com.selbetia.shoppingguide.page.search.DtkSearchView;
import com.selbetia.shoppingguide.util.common.LogUtil;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The search bar as AllSearchPresenterImpl drives it, plus hot words, categories and history as
 * tags (each container hidden while its list is empty) and suggestions while the user types.
 */
public class DtkSearchPresenterImpl implements DtkSearchPresenter {

    private final DtkSearchView view;
    /**
     * Built in the constructor from the same view, which works because DtkSearchView extends
     * AllSearchView.
     */
    private final AllSearchPresenterImpl searchBar;

    /**
     * Errors are only logged, so a failed request leaves its section as it was.
     */
    private final Action1<Throwable> logError = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            LogUtil.error("DtkSearchPresenterImpl-error-->" + throwable);
        }
    };

    public DtkSearchPresenterImpl(DtkSearchView view) {
        this.view = view;
        searchBar = new AllSearchPresenterImpl(view);
    }

    /**
     * A null list gives an empty one, so callers can pass response.getData() unchecked and get the
     * section hidden.
     */
    private static List<String> names(List<Goods_Search_Hot_New> words) {
        List<String> names = new ArrayList<>();
        if (words != null) {
            for (Goods_Search_Hot_New word : words) {
                names.add(word.getName());
            }
        }
        return names;
    }

    @Override
    public void loadData() {
        searchBar.loadData();
        ApiClient.getApi(ApiClient.BASE_URL).getHotWords(ApiParams.buildParams("search/hot-words", view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(ApiResponse<List<Goods_Search_Hot_New>> response) {
                        // The status is not checked here; any answer without data yields an empty
                        // list and a hidden hot section.
                        showTags(view.getHotListContainer(), view.getHotTagLayout(), names(response.getData()));
                    }
                }, logError);
        ApiClient.getApi(ApiClient.BASE_URL).getClassify(ApiParams.buildParams("search/categories", view.getHostActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<Today_Classify>>>() {
                    @Override
                    public void call(ApiResponse<List<Today_Classify>> response) {
                        List<String> names = new ArrayList<>();
                        if (response.getData() != null) {
                            for (Today_Classify classify : response.getData()) {
                                names.add(classify.getName());
                            }
                        }
                        showTags(view.getCategoryListContainer(), view.getCategoryTagLayout(), names);
                    }
                }, logError);
    }

    @Override
    public void initEvents() {
        view.getKeywordInput().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, deletions included, so each change of the trimmed text
                // can send a request.
                suggest(s.toString().trim());
            }
        });
        view.getRelativeWordList().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, int position, long id) {
                // The clicked suggestion string goes to searchKeyword as it is.
                view.searchKeyword((String) parent.getItemAtPosition(position));
            }
        });
        view.getClearHistoryContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchHistory.clear(view.getHostActivity());
                // Redraws history from the now cleared store, which hides the history section
                // along with the suggestions.
                refresh();
            }
        });
    }

    private void suggest(final String word) {
        // Empty trimmed text sends nothing and just hides the suggestions.
        if (word.isEmpty()) {
            view.getRelativeWordContainer().setVisibility(View.GONE);
            return;
        }
        Map<String, String> params = ApiParams.buildParams("search/suggest", view.getHostActivity());
        // The typed word is added to the built parameters under "keyword", encoded like the other
        // values.
        params.put("keyword", ApiParams.encode(word));
        ApiClient.getApi(ApiClient.BASE_URL).getHotWords(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<List<Goods_Search_Hot_New>>>() {
                    @Override
                    public void call(ApiResponse<List<Goods_Search_Hot_New>> response) {
                        // an answer for a text no longer typed is dropped
                        if (word.equals(view.getKeywordInput().getText().toString().trim())) {
                            // Reached only if the text still matches: typing "sh" then "sho" drops
                            // the "sh" answer whenever it arrives, and clearing the text drops any
                            // pending answer so the list stays hidden.
                            List<String> names = names(response.getData());
                            view.getRelativeWordList().setAdapter(new ArrayAdapter<>(view.getHostActivity(), R.layout.item_word, names));
                            // A fresh adapter replaces the old list; no names hides the container
                            // instead of showing an empty list.
                            view.getRelativeWordContainer().setVisibility(names.isEmpty() ? View.GONE : View.VISIBLE);
                        }
                    }
                }, logError);
    }

    /**
     * The history again, as on return from the results, over the suggestions.
     */
    @Override
    public void refresh() {
        // Hidden first so the user sees the history section, not suggestions for text still in the
        // bar.
        view.getRelativeWordContainer().setVisibility(View.GONE);
        showTags(view.getHistoryListContainer(), view.getHistoryTagLayout(), SearchHistory.get(view.getHostActivity()));
    }

    private void showTags(LinearLayout container, TagFlowLayout tags, List<String> words) {
        // Visibility follows the list given; each call replaces the previous adapter and click
        // listener.
        container.setVisibility(words.isEmpty() ? View.GONE : View.VISIBLE);
        tags.setAdapter(new TagAdapter<String>(words) {
            @Override
            public View getView(TagFlowLayout parent, int position, String word) {
                // The item_word layout's root must be a TextView, both for this cast and for the
                // one in the click listener.
                TextView tag = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_word, parent, false);
                tag.setText(word);
                return tag;
            }
        });
        tags.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View tag, int position, TagFlowLayout parent) {
                // Searches the tag's displayed text, which is the word at that position; returning
                // true consumes the click.
                view.searchKeyword(((TextView) tag).getText().toString());
                return true;
            }
        });
    }

    @Override
    public void search(Goods_Search_Hot_New hotSearch) {
        // Delegated so history and the results screen are handled in one place.
        searchBar.search(hotSearch);
    }
}
