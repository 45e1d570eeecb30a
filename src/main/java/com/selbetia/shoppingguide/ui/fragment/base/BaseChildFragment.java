package com.selbetia.shoppingguide.ui.fragment.base;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the five tabs of IndexActivity. The host is also kept in a static field, which the tabs'
 * static helpers use.
 */
public abstract class BaseChildFragment extends BaseFragment {

    protected static FragmentActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }
}
