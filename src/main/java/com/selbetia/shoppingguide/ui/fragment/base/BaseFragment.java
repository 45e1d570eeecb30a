package com.selbetia.shoppingguide.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Lazy-loading template of every page: onCreateView runs initPresenter, inflateLayout, binds the
 * views, then initViews and initData; setUserVisibleHint tells the page it is shown or hidden, and
 * a shown page calls lazyLoad, which loads once the page is both visible and prepared.
 */
public abstract class BaseFragment extends Fragment {

    protected View rootView;
    protected FragmentActivity activity;
    protected boolean isVisibleToUser;
    protected boolean isPrepared;
    protected boolean isViewCreated;
    protected boolean isPageStarted;
    protected boolean mHasLoadedOnce;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initPresenter();
        inflateLayout(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initViews();
        initData();
        isViewCreated = true;
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        if (isVisibleToUser) {
            onVisible();
        } else {
            onInvisible();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        resetVisibility();
    }

    protected void initPresenter() {
    }

    protected abstract void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initViews();

    protected void initData() {
    }

    protected void lazyLoad() {
    }

    protected void onVisible() {
        isPageStarted = true;
        onPreLoad();
        lazyLoad();
    }

    protected void onInvisible() {
    }

    /**
     * Runs on every show, just before lazyLoad.
     */
    protected void onPreLoad() {
    }

    /**
     * Runs when the view goes: the page is prepared, created and loaded again with the next view.
     */
    public void resetVisibility() {
        isPrepared = false;
        isViewCreated = false;
        mHasLoadedOnce = false;
    }
}
