package com.selbetia.shoppingguide.net;

import com.selbetia.shoppingguide.model.NormGoodsBean;
import com.selbetia.shoppingguide.model.db.Goods_Search_Hot_New;
import com.selbetia.shoppingguide.model.db.Today_Classify;
import com.selbetia.shoppingguide.page.index.category.bean.ResponseCategoryPro;
import com.selbetia.shoppingguide.page.index.ddq.bean.DdqSession;
import com.selbetia.shoppingguide.page.index.home.bean.HomePageModulesInfoBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The shop API. Every call goes to the same address with the route in the "r" parameter (see
 * ApiParams); each method here is one kind of answer.
 */
public interface ApiService {

    /** home/agg-class */
    @GET(".")
    Observable<ResponseCategoryPro> getAggClass(@QueryMap Map<String, String> params);

    /** home/classify, nine/categories, rank/categories, search/categories */
    @GET(".")
    Observable<ApiResponse<List<Today_Classify>>> getClassify(@QueryMap Map<String, String> params);

    /** search/hot-words, search/suggest */
    @GET(".")
    Observable<ApiResponse<List<Goods_Search_Hot_New>>> getHotWords(@QueryMap Map<String, String> params);

    /** goods/list, favorite/list, favorite/delete */
    @GET(".")
    Observable<ApiResponse<List<NormGoodsBean>>> getGoods(@QueryMap Map<String, String> params);

    /** ddq/sessions */
    @GET(".")
    Observable<ApiResponse<List<DdqSession>>> getDdqSessions(@QueryMap Map<String, String> params);

    /** nine/nav */
    @GET(".")
    Observable<ApiResponse<List<ResponseCategoryPro.DataBean.SubClassBean>>> getNavigation(@QueryMap Map<String, String> params);

    /** home/float: logo is the float image, empty when there is none */
    @GET(".")
    Observable<ApiResponse<HomePageModulesInfoBean>> getModuleInfo(@QueryMap Map<String, String> params);
}
