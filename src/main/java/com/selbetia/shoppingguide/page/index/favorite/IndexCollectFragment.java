/*
 * Runs a goods-list page with manage, delete, select-all, error, loading and not-logged-in panels,
 * and hands itself to a CollectPresenterImpl as the CollectView whose getters expose each bound
 * view. initViews wires pull-to-refresh and the login button, sets the title, calls presenter.init
 * and issues a first request with code 70002. Each later visit through onVisible, and each
 * pull-to-refresh, requests again with code 70001. On the first visible pass it also opens
 * UserLoginActivity if LoginUtil reports no login. Views are usable only between ButterKnife.bind
 * in onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.selbetia.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.page.favorite.CollectView;
import com.selbetia.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.selbetia.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.selbetia.shoppingguide.page.personal.login.UserLoginActivity;
import com.selbetia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.selbetia.shoppingguide.util.PageStatUtil;
import com.selbetia.shoppingguide.util.common.LoginUtil;
import com.selbetia.shoppingguide.util.common.LogUtil;

import rx.subscriptions.CompositeSubscription;

/**
 * 首页：我的收藏 ui 搭建
 */

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, CollectView {
    /**
     * Stays "Title" until initViews sets the real heading, so a visit tracked in onVisible before
     * initViews runs is reported under "Title".
     */
    private String title = "Title";
    @Bind(R.id.ns)
    LinearLayout linearRightBack; // 标题右侧返回按钮区域
    @Bind(R.id.li)
    LinearLayout linear_collect_delete; // 收藏：底部删除按钮
    @Bind(R.id.vh)
    RecyclerView recyclerGoodsList; // 商品列表
    @Bind(R.id.ve)
    SwipeToLoadLayout mSwipeToLoadLayout; // Swipe控件
    //========悬浮按钮====================================================================
    @Bind(R.id.t3)
    RelativeLayout relativeFloatBtn; // 悬浮按钮
    @Bind(R.id.m2)
    LinearLayout linearFloatBtnNum; // 悬浮按钮-数量区
    //=====Loading============================================================================
    @Bind(R.id.nv)
    LinearLayout linearLoading;
    @Bind(R.id.bq)
    TextView tvLoadingMessage;
    // 收藏-管理页面元素
    @Bind(R.id.lj)
    LinearLayout linear_collect_manage; // 收藏管理按钮
    @Bind(R.id.ws)
    TextView tv_collect_manage; // 收藏管理按钮
    // 收藏-失效商品页面元素
    @Bind(R.id.nb)
    LinearLayout linear_invalid_base; //失效布局
    @Bind(R.id.nc)
    LinearLayout linear_invalid_cbx; // 全选区域
    @Bind(R.id.aw)
    CheckBox checkbox_collect_invalid; // 全选按钮
    @Bind(R.id.wr)
    TextView tv_collect_invalid_remind; // 说明
    @Bind(R.id.wo)
    TextView tv_collect_invalid_bracket1;//（
    @Bind(R.id.wq)
    TextView tv_collect_invalid_num; //个数
    @Bind(R.id.wp)
    TextView tv_collect_invalid_bracket2;//）
    // 收藏：全部商品
    @Bind(R.id.av)
    CheckBox checkbox_collect_all; // 全选按钮
    @Bind(R.id.l9)
    LinearLayout linear_all_base; // 全部商品
    @Bind(R.id.l_)
    LinearLayout linear_all_cbx;// 全部商品布局
    @Bind(R.id.wn)
    TextView tv_collect_all_remind;//说明
    @Bind(R.id.wk)
    TextView tv_collect_all_bracket1;//（
    @Bind(R.id.wm)
    TextView tv_collect_all_num; //个数
    @Bind(R.id.wl)
    TextView tv_collect_all_bracket2;//）
    // 居中单行文字提示
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload; // 重新加载布局
    @Bind(R.id.ag)
    Button btnErrorReload; // 重新加载按钮
    // 收藏-未登录
    @Bind(R.id.o3)
    LinearLayout linear_not_login; //未登录布局
    @Bind(R.id.al)
    TextView btn_to_login;
    @Bind(R.id.m3)
    LinearLayout linearFloatBtnToTop; // 悬浮按钮-返回顶部
    @Bind(R.id.xj)
    TextView tvFloatBtnNumCurrent; // 悬浮按钮-当前数量
    @Bind(R.id.xk)
    TextView tvFloatBtnNumTotal; // 悬浮按钮-总数量
    // 商品列表-标题栏
    @Bind(R.id.xz)
    TextView tvGoodsListTitle;
    /**
     * Created anew each time inflateLayout inflates the layout.
     */
    protected CompositeSubscription helper;
    /**
     * Set to true on the first checkLogin call whatever the login result, so the login screen
     * opens automatically at most once per fragment instance, even if the user returns without
     * signing in.
     */
    private boolean loginChecked = false;
    /**
     * Assigned only in initPresenter; initViews and onVisible call it without a null check, so
     * initPresenter must have run before either of them.
     */
    private CollectPresenter presenter;

    /**
     * Reads the login state once. When LoginUtil.isLogin is false it starts UserLoginActivity from
     * the host activity; in both branches the flag is then set, so every later call returns at
     * once.
     */
    private void checkLogin() {
        if (!loginChecked) {
            boolean login = LoginUtil.isLogin(getContext());
            if (!login) {
                Intent intent = new Intent(getActivity(),
                        UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * The tag is stored in the arguments Bundle under the key "tag"; nothing in this class reads
     * it back.
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexCollectFragment fragment = new IndexCollectFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * This getter and the others like it implement CollectView by returning the field bound by
     * ButterKnife. That field is null before bind and after onDestroyView. The presenter receives
     * this fragment in initPresenter.
     */
    @Override
    public TextView getTvCollectAllNum() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getTvCollectAllRemind() {
        return tv_collect_all_remind;
    }

    @Override
    public CheckBox getCheckboxCollectInvalid() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getTvCollectInvalidBracket1() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public RecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public TextView getTvCollectInvalidNum() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getTvLoadingMessage() {
        return tvLoadingMessage;
    }

    @Override
    public TextView getTvCollectManage() {
        return tv_collect_manage;
    }

    /**
     * Adds only a debug log to the base onResume; the isViewCreated check leads to no action.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isViewCreated) {
        }
        LogUtil.debug("IndexPersonalFragment-onResume->");
    }

    @Override
    public LinearLayout getLinearNotLogin() {
        return linear_not_login;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayout getLinearAllBase() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getLinearAllCbx() {
        return linear_all_cbx;
    }

    @Override
    public CheckBox getCheckboxCollectAll() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getTvCollectInvalidBracket2() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getLinearInvalidBase() {
        return linear_invalid_base;
    }

    @Override
    public TextView getTvCollectInvalidRemind() {
        return tv_collect_invalid_remind;
    }

    @Override
    public LinearLayout getLinearInvalidCbx() {
        return linear_invalid_cbx;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public TextView getTvCollectAllBracket1() {
        return tv_collect_all_bracket1;
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public LinearLayout getLinearCollectManage() {
        return linear_collect_manage;
    }

    /**
     * Passes this fragment as the view, so the presenter reaches the screen only through the
     * getters above.
     */
    @Override
    public void initPresenter() {
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    public LinearLayout getLinearCollectDelete() {
        return linear_collect_delete;
    }

    @Override
    public TextView getTvCollectAllBracket2() {
        return tv_collect_all_bracket2;
    }

    /**
     * The root view comes from the base class's onCreateView. Binding must follow it because the
     * binder searches that view for every id, so a layout lacking any bound id fails here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // 绑定framgent
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Sets isPrepared, registers the refresh and click listeners, and replaces the "Title"
     * placeholder, so page tracking after this uses the real heading. Only then does it call
     * presenter.init and send the first request, with code 70002.
     */
    @Override
    protected void initViews() {
        isPrepared = true;
        // 商品列表-刷新与加载更多初始化控件
        mSwipeToLoadLayout.setOnRefreshListener(this);
        btn_to_login.setOnClickListener(this);
        // 初始化标题
        title = "我的收藏";
        tvGoodsListTitle.setText(title);
        presenter.init();
        //=====<初始化数据>======================================================================
        presenter.requestData(70002);
        lazyLoad();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // R.layout.be must contain every id the binder looks up. A new CompositeSubscription is
        // made for each inflation, so a recreated view gets its own.
        rootView = inflater.inflate(R.layout.be, container, false);
        helper = new CompositeSubscription();
    }

    /**
     * Acts only when mHasLoadedOnce and isPrepared are both already true, and then only sets
     * mHasLoadedOnce to true again. initViews calls it right after setting isPrepared.
     */
    @Override
    protected void lazyLoad() {
        if (mHasLoadedOnce && isPrepared) {
            try {
                mHasLoadedOnce = true;
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    /**
     * With the view created, each pass requests data with 70001, runs the one-time login check and
     * starts page tracking under the current title. The request goes out before the login check,
     * so it is sent even when the login screen is about to open.
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isViewCreated) {
            // 请求刷新数据
            presenter.requestData(70001);
            LogUtil.debug("IndexPersonalFragment-onVisible->");
            // 跳转登录页面
            checkLogin();
            PageStatUtil.onPageStart(getContext(), title);
        }
    }

    /**
     * Only logs when the view exists; it neither cancels requests nor touches the views.
     */
    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isViewCreated) {
            LogUtil.debug("IndexPersonalFragment-onInvisible->");
        }
    }

    /**
     * Unbinding after super nulls every bound field through the binder's unbind, so any later
     * callback that reaches a getter gets null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Pull-to-refresh sends the same 70001 request as a visit; this method does not stop the
     * refresh indicator itself.
     */
    @Override
    public void onRefresh() {
        // 刷新数据
        presenter.requestData(70001);
    }

    /**
     * Only R.id.al, the login view registered in initViews, is handled; clicks from any other view
     * are ignored. Unlike checkLogin, this opens the login screen every time and does not consult
     * loginChecked.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.al:
                startActivity(new Intent(getActivity(), UserLoginActivity.class));
                break;
        }
    }

    /**
     * Only logs after the base class pauses.
     */
    @Override
    public void onPause() {
        super.onPause();
        LogUtil.debug("IndexPersonalFragment-onPause->");
    }
}
