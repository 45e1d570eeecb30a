/*
 * Hosts the snap-up screen: a title bar with a back button, a tab layout and a view pager. The
 * presenter, started from initViews, reaches the pager and tabs through getViewPager and
 * getTabLayout. onCreate publishes several widgets of its layout through static fields, so
 * SnapUpListFragment can reach them without a reference to the activity, and onDestroy clears them
 * again. Each resume records a page start for statistics.
 */
package com.selbetia.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.page.rank.presenter.SnapUpActivityContract;
import com.selbetia.shoppingguide.page.rank.presenter.SnapUpActivityPresenter;
import com.selbetia.shoppingguide.ui.activity.base.BaseActivity;
import com.selbetia.shoppingguide.ui.widget.HackyViewPager;
import com.selbetia.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.selbetia.shoppingguide.util.PageStatUtil;

public class SnapUpNewActivity extends BaseActivity implements SnapUpActivityView {

    @Bind(R.id.q1)
    LinearLayout linear_snap_up_back;
    @Bind(R.id.a1s)
    TextView tv_snap_up_new_title;
    @Bind(R.id.g7)
    ImageView img_snap_up_new_title;
    @Bind(R.id.vi)
    FrameLayout tab;

    /**
     * These are static: each new instance's onCreate overwrites them, and that instance's onDestroy
     * clears them. SnapUpListFragment reads them through the static getters.
     */
    public static HackyViewPager viewPager;
    private SnapUpActivityContract activityPresenter;
    private CustomTabLayout tabLayout;
    /**
     * Placeholder that initViews replaces with the "intent_title" extra. A missing extra leaves it
     * null, and showTitle then shows an empty title.
     */
    private String title = "Title";
    private static TextView titleTextView, secondTextView;
    private static LinearLayout topContainer, bottomContainer;
    private static RelativeLayout snapUpLayout;

    public static RelativeLayout getSnapUpLayout(){
        return snapUpLayout;
    }

    public static LinearLayout getTopContainer(){
        return topContainer;
    }

    public static TextView getTitleTextView(){
        return titleTextView;
    }

    public static TextView getSecondTextView(){
        return secondTextView;
    }

    public static LinearLayout getBottomContainer(){
        return bottomContainer;
    }


    @Override
    public BaseActivity getBaseActivity() {
        return this;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvents() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // The tab layout lives in a separate layout file that is inflated into the bound frame.
        // CustomTabLayout is looked up inside that frame, so the inflation must come first.
        tab.addView(LayoutInflater.from
                (this).inflate(R.layout.gq, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.bs);
        tabLayout.setTextSizes(15.0F, 15.0F);

        // Read before the presenter is initialised, so the title is already in place if init leads
        // to showTitle.
        title = intent.getStringExtra("intent_title");
        // activityPresenter must already exist; createPresenter is what assigns it.
        activityPresenter.init();
        linear_snap_up_back.setOnClickListener(this);

    }


    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public void showTitle() {
        tv_snap_up_new_title.setText(title);
    }

    public void closeActivity() {
        finish();
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            //点击返回
            case R.id.q1:
                closeActivity();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups run after super.onCreate. findViewById finds nothing until a content view
        // has been set, so they depend on the base class setting the layout there.
        viewPager = (HackyViewPager) findViewById(R.id.a3x);
        titleTextView = (TextView) findViewById(R.id.xj);
        secondTextView = (TextView) findViewById(R.id.xk);
        topContainer = (LinearLayout) findViewById(R.id.m2);
        bottomContainer = (LinearLayout) findViewById(R.id.m3);
        snapUpLayout = (RelativeLayout) findViewById(R.id.t3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the statics only when they still hold this instance's pager. If a newer instance
        // has already overwritten them in its onCreate, its widgets are left in place.
        if (viewPager == findViewById(R.id.a3x)) {
            viewPager = null;
            titleTextView = secondTextView = null;
            topContainer = bottomContainer = null;
            snapUpLayout = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        PageStatUtil.onPageStart(getApplicationContext(), "榜单");
    }

    @Override
    public int getLayoutId() {
        return R.layout.as;
    }

    @Override
    public void createPresenter() {
        activityPresenter = new SnapUpActivityPresenter(this);
    }
}
