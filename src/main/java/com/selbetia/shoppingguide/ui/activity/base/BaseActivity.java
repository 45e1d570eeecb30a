/*
 * Fixes every screen's start-up order: keep the starting Intent, set the layout, bind views with
 * ButterKnife, then call createPresenter, initViews, initData and initEvents. Binding needs the
 * inflated layout, and the presenter exists before any view or data code runs. Concrete screens
 * must also implement onClick, since View.OnClickListener is declared here but not implemented.
 */
package com.selbetia.shoppingguide.ui.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Template of a screen: its layout, bound views, presenter, then views, data and events.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    protected Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        createPresenter();
        initViews(savedInstanceState);
        initData();
        initEvents();
    }

    public abstract int getLayoutId();

    public abstract void createPresenter();

    public abstract void initViews(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initEvents();
}
