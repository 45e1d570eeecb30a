/*
 * Runs a search page that shows a keyword bar, leaves loading and searching to an
 * AllSearchPresenterImpl, and offers text from the clipboard as a search keyword. initPresenter
 * creates the presenter, onCreateView binds the views with ButterKnife, and initViews wires the
 * back button, marks the page prepared and calls lazyLoad, which loads whenever the page is also
 * visible. The presenter reaches the views through the AllSearchView getters. Each onResume checks
 * the clipboard and reports the page start to StatAgent, onPause reports the end, and
 * onDestroyView unbinds the views.
 */
package com.selbetia.shoppingguide.page.search;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.cache.local.KeywordCache;
import com.selbetia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selbetia.shoppingguide.page.search.presenter.AllSearchPresenterImpl;
import com.selbetia.shoppingguide.page.search.presenter.SearchPresenter;
import com.selbetia.shoppingguide.ui.fragment.base.BaseFragment;
import com.selbetia.shoppingguide.ui.widget.CleanableEditText;
import com.selbetia.shoppingguide.ui.widget.dialog.SimpleDialog;
import com.selbetia.shoppingguide.util.common.ClipboardHelper;
import com.selbetia.shoppingguide.util.common.KeyboardUtils;
import com.xckj.stat.sdk.agent.StatAgent;

public class AllSearchFragment extends BaseFragment
        implements com.aspsine.swipetoloadlayout.OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, AllSearchView {

    @Bind(R.id.ns)
    LinearLayout linear_left_back;

    @Bind(R.id.pu)
    LinearLayout linearSearchEditBac;

    @Bind(R.id.pv)
    LinearLayout linearSearchTvBac;

    @Bind(R.id.cq)
    CleanableEditText edtSearchKeyword;

    @Bind(R.id.a1n)
    TextView tvSearchKeyword;

    @Bind(R.id.pn)
    LinearLayout linearRightIconSearchAll;

    /**
     * Dereferenced without a null check in lazyLoad and searchKeyword, so initPresenter must run
     * before either; only the dialog's confirm handler checks it.
     */
    private SearchPresenter presenter;

    /**
     * Page name passed to StatAgent.onPageStart on each resume.
     */
    private static String TAG = AllSearchFragment.class.getSimpleName();

    /**
     * Set true in onResume and cleared in onPause; onStart repeats the clipboard check only while
     * it is still set.
     */
    private boolean clipboardCheckPending = false;

    /**
     * Offers the clipboard text as a keyword when it differs from the one seen last time.
     */
    private void checkClipboardKeyword() {
        String lastClipboardKeyword = KeywordCache.getLastClipboardKeyword();
        String clipboardKeyword = ClipboardHelper.getClipboardText();
        // equals is called on the cached value, so it must not be null, while a null clipboard
        // fails the inner test instead. Example: cached "shoes" with clipboard "shoes" shows
        // nothing, but clipboard "hat" shows the dialog and caches "hat".
        if (!lastClipboardKeyword.equals(clipboardKeyword)) {
            if (clipboardKeyword != null && !clipboardKeyword.equals("")) {
                showSaveKeywordDialog(clipboardKeyword);
                // Cached as soon as the dialog is shown, whatever the user then picks, so the same
                // clipboard text is not offered again on the next resume.
                KeywordCache.setLastClipboardKeyword(clipboardKeyword);
            }
        }
    }

    /**
     * Stores param in the fragment arguments under the "category_tag" key.
     */
    public static AllSearchFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString("category_tag", param);
        AllSearchFragment fragment = new AllSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showSaveKeywordDialog(String keyword) {
        // No dialog is shown while the fragment has no host activity.
        if (activity != null) {
            String content = "" + keyword +
                    "";
            SpannableString spannableString = new SpannableString(content);
            spannableString.setSpan
                    (new ForegroundColorSpan(Color.parseColor("")),
                            6, content.length() - 2,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            SimpleDialog.DialogBuilder builder
                    = new SimpleDialog.DialogBuilder(activity);
            builder.setMessage(spannableString);
            builder.setPositiveButton("",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Builds the same search entry as searchKeyword (act 1, name and
                            // describe both the keyword) but hands it to
                            // onClipboardKeywordConfirmed rather than search.
                            Goods_Search_Hot_New gshn
                                    = new Goods_Search_Hot_New();
                            gshn.setAct(1);
                            gshn.setName(keyword);
                            gshn.setDescribe(keyword);
                            if (presenter != null) {
                                presenter.onClipboardKeywordConfirmed(gshn);
                            }
                        }
                    });
            builder.setNegativeButton("",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (clipboardCheckPending) {
            checkClipboardKeyword();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only ends a StatAgent page that onResume marked as started.
        if (isPageStarted) {
            StatAgent.onPageEnd();
        }
        clipboardCheckPending = false;
    }

    @Override
    protected void lazyLoad() {
        // There is no once-only guard, so each call while visible and prepared asks the presenter
        // to load again.
        if (isVisibleToUser && isPrepared) {
            presenter.loadData();
        }
    }

    @Override
    protected void initViews() {
        // Back hides the soft keyboard for the input, if it is still bound, and finishes the host
        // activity.
        linear_left_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (edtSearchKeyword != null) {
                    KeyboardUtils.setSoftInputState(edtSearchKeyword, 0);
                }
                activity.finish();
            }
        });
        // Set before the call so lazyLoad can load at once if the page is already visible.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new AllSearchPresenterImpl(this);
    }

    /**
     * Returns the trimmed input text, or an empty string once the views have been unbound.
     */
    public String getKeyword() {
        return edtSearchKeyword != null ? ("" + edtSearchKeyword.getText().toString()).trim() : "";
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public CleanableEditText getKeywordInput() {
        return edtSearchKeyword;
    }

    /**
     * Exposes linearSearchTvBac, not linearSearchEditBac, which has no getter here.
     */
    @Override
    public LinearLayout getBackContainer() {
        return linearSearchTvBac;
    }

    @Override
    public TextView getKeywordLabel() {
        return tvSearchKeyword;
    }

    @Override
    public LinearLayout getRightIconContainer() {
        return linearRightIconSearchAll;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds every @Bind field against the view the base class returns; onDestroyView undoes
        // this.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checks the clipboard on every resume, then arms the pending flag that onStart reads.
        checkClipboardKeyword();
        clipboardCheckPending = true;
        isPageStarted = true;
        StatAgent.onPageStart(TAG);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.bp, container, false);
    }

    public void searchKeyword(String keyword) {
        // Ignores null or empty keywords but not blank ones, since nothing is trimmed. Example:
        // "shoes" puts shoes in the input and the label, moves the cursor to index 5 and passes
        // presenter.search an entry with act 1 and name and describe "shoes".
        if (keyword != null && !keyword.equals("") && keyword.length() > 0) {
            Goods_Search_Hot_New gshn = new Goods_Search_Hot_New();
            gshn.setAct(1);
            gshn.setName(keyword);
            gshn.setDescribe(keyword);
            edtSearchKeyword.setText(keyword);
            tvSearchKeyword.setText(keyword);
            edtSearchKeyword.setSelection(keyword.length());
            presenter.search(gshn);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, which is why getKeyword and the back handler check
        // edtSearchKeyword for null.
        ButterKnife.unbind(this);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
