/*
 * Fragment for a two-level category screen: a vertical tab list of top categories beside a
 * vertical pager of content pages, both filled from one network request. inflateLayout finds the
 * tab layout and pager, stores them and the activity in static fields, marks the fragment prepared
 * and calls lazyLoad. lazyLoad sets the search hint and calls loadCategories while the pager has
 * no adapter. loadCategories installs an empty adapter and requests the category data on an io
 * thread. On the main thread it turns each response entry into one tab and one page, then passes
 * both lists to setTabData and setContentData. Listeners keep tab and page in step, and a failure
 * shows a reload button that repeats the load.
 */
package com.selbetia.shoppingguide.page.index.category1;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.net.ApiClient;
import com.selbetia.shoppingguide.net.ApiParams;
import com.selbetia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selbetia.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.selbetia.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.selbetia.shoppingguide.page.index.category1.adapter.CategoryLevel2FgAdapter;
import com.selbetia.shoppingguide.page.index.category1.adapter.CategoryTabAdapter;
import com.selbetia.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.selbetia.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.selbetia.shoppingguide.page.index.category1.widget.VerticalViewPager;
import com.selbetia.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabItem;
import com.selbetia.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabLayout;
import com.selbetia.shoppingguide.page.index.home.presenter.HotSearchCache;
import com.selbetia.shoppingguide.page.search.GoodsSearchProActivity;
import com.selbetia.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.selbetia.shoppingguide.util.common.DensityUtil;
import com.selbetia.shoppingguide.util.common.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing OnRefreshListener lets onRefresh force a reload. The View.OnClickListener method
 * has no effect for either id it handles.
 */
public class IndexCategoryPro1Fg extends BaseChildFragment implements View.OnClickListener,
        com.aspsine.swipetoloadlayout.OnRefreshListener {

    /**
     * These are static, so every instance shares them. Each inflateLayout overwrites them, and the
     * static setTabData and setContentData always act on the views and adapter of the most
     * recently created fragment.
     */
    static VerticalTabLayout tabLayout;
    static VerticalViewPager viewPager;
    static CategoryLevel2FgAdapter adapter;
    static FragmentActivity activity;
    //搜索关键词Bar
    @Bind(R.id.ql)
    LinearLayout linearSearchKeywordBac;
    @Bind(R.id.a1n)
    TextView tvSearch;
    //加载中
    @Bind(R.id.nv)
    LinearLayout linearLoading;
    //分类基础
    @Bind(R.id.le)
    LinearLayout linearCategoryBase;
    //异常重新加载
    @Bind(R.id.eh)
    ImageView imageErrorReminder;
    @Bind(R.id.xc)
    TextView tvErrorReminder;
    @Bind(R.id.ag)
    Button btnErrorReload;
    @Bind(R.id.ly)
    LinearLayout linearErrorReload;

    /**
     * Entry shown as the search hint. updateSearchHint replaces it on each call, and the
     * search-bar click sends it to the search page.
     */
    Goods_Search_Hot_New hotSearch;



    /**
     * The argument Bundle is empty, and nothing shown reads it.
     */
    public static IndexCategoryPro1Fg newInstance() {

        Bundle args = new Bundle();
        IndexCategoryPro1Fg fragment = new IndexCategoryPro1Fg();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 更新搜索关键词
     */
    private void updateSearchHint(){
        // tvSearch is null after ButterKnife.unbind, so the hint is only written while the views
        // are bound.
        if(tvSearch!=null){
            //取得最新热搜信息list
            List<Goods_Search_Hot_New> hotSearchList = HotSearchCache.hotSearchList;
            // HotSearchCache.hotSearchList must be non-null here, because size() and the loop
            // dereference it.
            LogUtil.debug("IndexCategoryPro1Fg-hotSearchList-->"+hotSearchList.size());
            //取得最新热搜信息
            hotSearch = new Goods_Search_Hot_New();
            //获得assign=1的热搜信息
            for(Goods_Search_Hot_New aHotSearchList:hotSearchList){
                // Every entry with assign 1 overwrites hotSearch, so the last one wins. For
                // entries with assign 0, 1, 1, the third is used. With none, hotSearch stays the
                // fresh object.
                if(aHotSearchList.getAssign()==1){
                    hotSearch = aHotSearchList;
                }
            }
            //标题
            String name= hotSearch.getName();
            // TextUtils.isEmpty treats null as empty, so an entry without a name falls back to the
            // fixed text.
            if(!TextUtils.isEmpty(name)){
                //获取插入搜索框热搜描述
                tvSearch.setText(name);
            }else{
                tvSearch.setText("搜索");}
        }
    }


    /**
     * 分类Tab监听
     */
    private void bindTabListeners() {

        // Uses the static tabLayout and viewPager, so they must already be set by inflateLayout.
        tabLayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(VerticalTabItem tab, int position) {
                // Selecting tab i shows page i. The page listener below then calls setTabSelected
                // on that same position.
                viewPager.setCurrentItem(position);

            }

            @Override
            public void onTabReselected(VerticalTabItem tab, int position) {

            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the selected tab in step when the page changes by swiping.
                tabLayout.setTabSelected(position);
            }
        });
    }

    /**
     * 加载分类数据
     */
    private void loadCategories() {
        // INVISIBLE hides the category area but keeps its layout space until the response arrives.
        linearLoading.setVisibility(View.VISIBLE);
        linearCategoryBase.setVisibility(View.INVISIBLE);

        //Body
        List<CategoryLevel2Base> categoryLevel2List = new ArrayList<>();
        // The pager starts with an empty adapter, and the response fills it later through
        // setContentData. Since the adapter is set here, lazyLoad will not call this method
        // again. Only the reload button and onRefresh request data again.
        adapter = new CategoryLevel2FgAdapter(activity.getSupportFragmentManager(), categoryLevel2List);
        viewPager.setAdapter(adapter);
        //内容区域左右缩进
        viewPager.setPageMargin(DensityUtil.dp2px(80.0));
        //内容区域缩进间隔分割
        viewPager.setPageMarginDrawable(new ColorDrawable(activity.getResources().getColor(R.color.ei)));
        // Clears any earlier error view, so a call from the reload button returns the screen to
        // the loading state.
        linearErrorReload.setVisibility(View.GONE);
        //加载数据
        Map<String, Object> maps = new HashMap<>();
        // Each value is passed through ApiParams.encode, and the map then goes through
        // ApiParams.buildParams with the activity.
        maps.put("r", ApiParams.encode("home/agg-class"));
        maps.put("type", ApiParams.encode("0"));
        // subscribeOn runs the request on an io thread. observeOn delivers both callbacks on the
        // main thread, so they can change views.
        ApiClient.getApi(ApiClient.BASE_URL).getAggClass(ApiParams.buildParams(maps, getActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<ResponseCategoryPro>() {

            @Override
            public void call(ResponseCategoryPro response) {
                LogUtil.debug("IndexCategoryProFragment--call---->" + response.getStatus());
                if (response != null) {

                    // Each entry is one top-level category. Its index i is both its tab position
                    // and its page position.
                    List<ResponseCategoryPro.DataBean> responseData = response.getData();
                    List<CategoryLevel1> categoryLevel1List = new ArrayList<>();
                    List<CategoryLevel2Base> categoryLevel2BaseList = new ArrayList<>();
                    CategoryLevel1 categoryLevel1;

                    CategoryLevel2 categoryLevel2;

                    for (int i = 0; i < responseData.size(); i++) {

                        ResponseCategoryPro.DataBean responseDataBean = responseData.get(i);
                        //Level1
                        categoryLevel1 = new CategoryLevel1();

                        // The tab keeps the entry's cid and name.
                        categoryLevel1.setC_id(responseDataBean.getCid());
                        categoryLevel1.setTitle(responseDataBean.getName());
                        categoryLevel1List.add(categoryLevel1);

                        //分类名(顶标题)
                        String name = responseDataBean.getName();
                        //内容分类
                        CategoryLevel2Base categoryLevel2Base = new CategoryLevel2Base();
                        //Level2
                        List<CategoryLevel2> categoryLevel2List = new ArrayList<>();
                        //分类名
                        if (!TextUtils.isEmpty(name)) {
                            // A header item (item_type 4) is added only for a named category. An
                            // unnamed one also leaves the page's id and name unset.
                            categoryLevel2Base.setC_id(responseDataBean.getCid());
                            categoryLevel2Base.setC_name(name);

                            categoryLevel2 = new CategoryLevel2();
                            categoryLevel2.setParentPosition(i);
                            categoryLevel2.setC_id(responseDataBean.getCid());
                            categoryLevel2.setItem_type(4);

                            categoryLevel2.setTitle(responseDataBean.getName());

                            categoryLevel2.setJump_type(responseDataBean.getJump_type());
                            categoryLevel2.setJump_value(responseDataBean.getJump_value());

                            categoryLevel2List.add(categoryLevel2);
                        }
                        //大banner
                        String banner = responseDataBean.getBanner();
                        // An optional banner item (item_type 2) follows the header and shares the
                        // entry's jump fields.
                        if (!TextUtils.isEmpty(banner)) {

                            categoryLevel2 = new CategoryLevel2();
                            categoryLevel2.setParentPosition(i);
                            categoryLevel2.setC_id(responseDataBean.getCid());
                            categoryLevel2.setItem_type(2);

                            categoryLevel2.setTitle(responseDataBean.getName());

                            categoryLevel2.setPic(banner);
                            categoryLevel2.setJump_type(responseDataBean.getJump_type());
                            categoryLevel2.setJump_value(responseDataBean.getJump_value());

                            categoryLevel2List.add(categoryLevel2);
                        }
                        //Sub_Class
                        //网格内容
                        List<ResponseCategoryPro.DataBean.SubClassBean> subClassList = responseDataBean.getSub_class();
                        // Each sub-class becomes a grid item (item_type 1) with its own name, icon
                        // and jump, but with the parent's cid. A named category with a banner and
                        // 3 sub-classes yields items 4, 2, 1, 1, 1. getSub_class must be non-null.
                        for (int j = 0; j < subClassList.size(); j++) {
                            ResponseCategoryPro.DataBean.SubClassBean subClass = subClassList.get(j);

                            categoryLevel2 = new CategoryLevel2();
                            // parentPosition ties each item back to its tab position i.
                            categoryLevel2.setParentPosition(i);
                            categoryLevel2.setC_id(responseDataBean.getCid());
                            categoryLevel2.setItem_type(1);

                            categoryLevel2.setTitle(subClass.getName());

                            categoryLevel2.setPic(subClass.getIcon());
                            categoryLevel2.setJump_type(subClass.getJump_type());
                            categoryLevel2.setJump_value(subClass.getJump_value());
                            categoryLevel2List.add(categoryLevel2);
                        }

                        // Every entry adds exactly one page, even one with an empty item list, so
                        // the page count always equals the tab count.
                        categoryLevel2Base.setCategoryLevel2(categoryLevel2List);
                        categoryLevel2BaseList.add(categoryLevel2Base);
                    }
                    //初始化隐藏、显示
                    linearLoading.setVisibility(View.GONE);
                    linearCategoryBase.setVisibility(View.VISIBLE);
                    //刷新数据
                    setTabData(categoryLevel1List);
                    setContentData(categoryLevel2BaseList);
                } else {
                    showErrorReload();
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

                // showErrorReload checks that the views still exist before touching them.
                showErrorReload();

                LogUtil.debug("IndexCategoryProFragment_call---HTTP_ERROR->异常");
                LogUtil.error("IndexCategoryProFragment_call---HTTP_ERROR->" + throwable.toString());
                throwable.printStackTrace();
            }

        });
    }

    /**
     * 异常提醒
     */
    private void showErrorReload() {
        // ButterKnife.unbind nulls these fields, so a late error after onDestroyView() is ignored.
        if (linearErrorReload != null) {
            linearLoading.setVisibility(View.GONE);
            linearErrorReload.setVisibility(View.VISIBLE);
            // setOnClickListener replaces the previous listener, so repeated errors never stack
            // reload calls.
            btnErrorReload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadCategories();
                }
            });
        }
    }

    /**
     * TabData刷新
     */
    public static void setTabData(List<CategoryLevel1> tabStringList) {
        // The tab height of 45 dp is converted to pixels before it is applied.
        tabLayout.setTabHeight(DensityUtil.dp2px(45.0F));

        //每一项的名称
        CategoryTabAdapter adapter = new CategoryTabAdapter(activity
                , tabStringList);
        // A new adapter is set on each call, so a reload rebuilds every tab from the new list.
        tabLayout.setTabAdapter(adapter);

    }

    /**
     * 内容刷新
     */
    public static void setContentData(List<CategoryLevel2Base> contentLevel2sList) {
        // The null check covers a call made before any loadCategories has created the adapter.
        if (adapter != null)
            adapter.setData(contentLevel2sList);
    }

    @Override
    public void onRefresh() {
        // Unlike lazyLoad, this reloads even when the pager already has an adapter.
        loadCategories();
    }

    /**
     * 屏蔽返回按钮
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        // Returns false only for the back key: KEYCODE_BACK gives false, and any other key gives
        // true.
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void lazyLoad() {
        // Both flags must be set. isPrepared becomes true only in inflateLayout, after the pager and
        // tab layout are found.
        if (isVisibleToUser && isPrepared) {
            //初始化搜索关键词
            updateSearchHint();
            // Any exception from the adapter check or the load is logged instead of propagated.
            try {
                if(viewPager.getAdapter()==null){
                    loadCategories();
                }
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Reports the page start under a fixed label. StatAgent gets the class's simple name
        // followed by the same label.
        StatService.onPageStart(
                this.getActivity().getApplicationContext(),
                "超级分类");
        StatAgent.onPageStart(getClass().getSimpleName() + "超级分类");

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Page end is reported only when isPageStarted is set, and any exception is logged.
        if (isPageStarted) {
            try {
                StatService.onPageEnd(
                        this.getActivity().getApplicationContext(),
                        "超级分类");
                StatAgent.onPageEnd();
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater,container,savedInstanceState);
    }

    @Override
    protected void initViews() {
        // The click sends hotSearch under "intent_search_data_from". Without a named entry, it
        // first builds a default with name and describe set to the fixed text, type 0 and assign
        // 1, and keeps it in hotSearch.
        linearSearchKeywordBac.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, GoodsSearchProActivity.class);
                Bundle bundle = new Bundle();
                if (hotSearch != null && hotSearch.getName()!=null && !hotSearch.getName().equals("")) {
                    bundle.putSerializable("intent_search_data_from", hotSearch);
                } else {
                    hotSearch = new Goods_Search_Hot_New();
                    hotSearch.setDescribe("搜索");
                    hotSearch.setName("搜索");
                    hotSearch.setType(0);
                    hotSearch.setAssign(1);
                    bundle.putSerializable("intent_search_data_from", hotSearch);
                }
                intent.putExtras(bundle);
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getDescribe->" + hotSearch.getDescribe());
                LogUtil.debug("IndexTodayFgPresenter_intentSearchPage-intent--getName->" + hotSearch.getName());
                activity.startActivity(intent);
            }
        });
        // The tab and page listeners need the static views that inflateLayout stores.
        bindTabListeners();
    }

    @Override
    protected void inflateLayout(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the parent attaches rootView itself.
        rootView = inflater.inflate(R.layout.bd, container, false);
        tabLayout = (VerticalTabLayout) rootView.findViewById(R.id.vl);

        viewPager = (VerticalViewPager) rootView.findViewById(R.id.a3a);
        // Stored statically for the search click, the adapters and setTabData.
        activity = getActivity();
        // Set only after the views exist, so the following lazyLoad can use them.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onClick(View v) {
        // Both cases break, so clicks on these ids do nothing here. The search bar uses the
        // listener set in initViews.
        switch (v.getId()) {
            case R.id.ql:
                break;
            case R.id.a1n:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound fields, which updateSearchHint and showErrorReload check before
        // using them.
        ButterKnife.unbind(this);
    }
}
