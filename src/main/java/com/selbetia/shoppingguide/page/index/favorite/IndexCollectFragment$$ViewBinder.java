/*
 * Copies each view of the fragment's inflated layout into the matching field of an
 * IndexCollectFragment, and clears those fields again later. bind looks up 34 ids under a source
 * view, checks that each is present and of the field's type, and assigns it. unbind sets the same
 * 34 fields to null. The fragment reaches bind through ButterKnife.bind(this, view) in
 * onCreateView and unbind through ButterKnife.unbind(this) in onDestroyView, so the fields hold
 * views only between those two calls.
 */
package com.selbetia.shoppingguide.page.index.favorite;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1217035.R;

public class IndexCollectFragment$$ViewBinder<T extends com.selbetia.shoppingguide.page.index.favorite.IndexCollectFragment> implements ButterKnife.ViewBinder<T> {

  /**
   * source is the root view handed to ButterKnife.bind, and finder searches it. Each pair of calls
   * first finds the view by id and then casts it to the declared type of the field. The quoted
   * text names the field in the error raised if the lookup or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for all 34 lookups; it only carries each found view into the cast on
    // the following line.
    View view;
    // The lookup is required: an id absent from the layout stops binding with an exception at this
    // point. Fields assigned earlier stay set, and later ones keep whatever they held before.
    view = finder.findRequiredView(source, R.id.xz, "field 'tvGoodsListTitle'");
    target.tvGoodsListTitle = finder.castView(view, R.id.xz, "field 'tvGoodsListTitle'");
    view = finder.findRequiredView(source, R.id.ns, "field 'linearRightBack'");
    target.linearRightBack = finder.castView(view, R.id.ns, "field 'linearRightBack'");
    view = finder.findRequiredView(source, R.id.lj, "field 'linear_collect_manage'");
    target.linear_collect_manage = finder.castView(view, R.id.lj, "field 'linear_collect_manage'");
    view = finder.findRequiredView(source, R.id.ws, "field 'tv_collect_manage'");
    target.tv_collect_manage = finder.castView(view, R.id.ws, "field 'tv_collect_manage'");
    view = finder.findRequiredView(source, R.id.nb, "field 'linear_invalid_base'");
    target.linear_invalid_base = finder.castView(view, R.id.nb, "field 'linear_invalid_base'");
    view = finder.findRequiredView(source, R.id.nc, "field 'linear_invalid_cbx'");
    target.linear_invalid_cbx = finder.castView(view, R.id.nc, "field 'linear_invalid_cbx'");
    // Checkbox fields go through the same cast, so an id that points at a view that is not a
    // CheckBox fails here rather than at first use in the fragment.
    view = finder.findRequiredView(source, R.id.aw, "field 'checkbox_collect_invalid'");
    target.checkbox_collect_invalid = finder.castView(view, R.id.aw, "field 'checkbox_collect_invalid'");
    view = finder.findRequiredView(source, R.id.wr, "field 'tv_collect_invalid_remind'");
    target.tv_collect_invalid_remind = finder.castView(view, R.id.wr, "field 'tv_collect_invalid_remind'");
    view = finder.findRequiredView(source, R.id.wo, "field 'tv_collect_invalid_bracket1'");
    target.tv_collect_invalid_bracket1 = finder.castView(view, R.id.wo, "field 'tv_collect_invalid_bracket1'");
    view = finder.findRequiredView(source, R.id.wq, "field 'tv_collect_invalid_num'");
    target.tv_collect_invalid_num = finder.castView(view, R.id.wq, "field 'tv_collect_invalid_num'");
    view = finder.findRequiredView(source, R.id.wp, "field 'tv_collect_invalid_bracket2'");
    target.tv_collect_invalid_bracket2 = finder.castView(view, R.id.wp, "field 'tv_collect_invalid_bracket2'");
    view = finder.findRequiredView(source, R.id.l9, "field 'linear_all_base'");
    target.linear_all_base = finder.castView(view, R.id.l9, "field 'linear_all_base'");
    view = finder.findRequiredView(source, R.id.l_, "field 'linear_all_cbx'");
    target.linear_all_cbx = finder.castView(view, R.id.l_, "field 'linear_all_cbx'");
    view = finder.findRequiredView(source, R.id.av, "field 'checkbox_collect_all'");
    target.checkbox_collect_all = finder.castView(view, R.id.av, "field 'checkbox_collect_all'");
    view = finder.findRequiredView(source, R.id.wn, "field 'tv_collect_all_remind'");
    target.tv_collect_all_remind = finder.castView(view, R.id.wn, "field 'tv_collect_all_remind'");
    view = finder.findRequiredView(source, R.id.wk, "field 'tv_collect_all_bracket1'");
    target.tv_collect_all_bracket1 = finder.castView(view, R.id.wk, "field 'tv_collect_all_bracket1'");
    view = finder.findRequiredView(source, R.id.wm, "field 'tv_collect_all_num'");
    target.tv_collect_all_num = finder.castView(view, R.id.wm, "field 'tv_collect_all_num'");
    view = finder.findRequiredView(source, R.id.wl, "field 'tv_collect_all_bracket2'");
    target.tv_collect_all_bracket2 = finder.castView(view, R.id.wl, "field 'tv_collect_all_bracket2'");
    view = finder.findRequiredView(source, R.id.li, "field 'linear_collect_delete'");
    target.linear_collect_delete = finder.castView(view, R.id.li, "field 'linear_collect_delete'");
    // The list and the swipe layout are bound like the plain views; the fragment and its presenter
    // reach them later through getRecyclerGoodsList and getSwipeToLoadLayout.
    view = finder.findRequiredView(source, R.id.vh, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = finder.castView(view, R.id.vh, "field 'recyclerGoodsList'");
    view = finder.findRequiredView(source, R.id.ve, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.ve, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.t3, "field 'relativeFloatBtn'");
    target.relativeFloatBtn = finder.castView(view, R.id.t3, "field 'relativeFloatBtn'");
    view = finder.findRequiredView(source, R.id.m2, "field 'linearFloatBtnNum'");
    target.linearFloatBtnNum = finder.castView(view, R.id.m2, "field 'linearFloatBtnNum'");
    view = finder.findRequiredView(source, R.id.xj, "field 'tvFloatBtnNumCurrent'");
    target.tvFloatBtnNumCurrent = finder.castView(view, R.id.xj, "field 'tvFloatBtnNumCurrent'");
    view = finder.findRequiredView(source, R.id.xk, "field 'tvFloatBtnNumTotal'");
    target.tvFloatBtnNumTotal = finder.castView(view, R.id.xk, "field 'tvFloatBtnNumTotal'");
    view = finder.findRequiredView(source, R.id.m3, "field 'linearFloatBtnToTop'");
    target.linearFloatBtnToTop = finder.castView(view, R.id.m3, "field 'linearFloatBtnToTop'");
    view = finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.eh, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.xc, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.ag, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.ly, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.nv, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.nv, "field 'linearLoading'");
    view = finder.findRequiredView(source, R.id.bq, "field 'tvLoadingMessage'");
    target.tvLoadingMessage = finder.castView(view, R.id.bq, "field 'tvLoadingMessage'");
    view = finder.findRequiredView(source, R.id.o3, "field 'linear_not_login'");
    target.linear_not_login = finder.castView(view, R.id.o3, "field 'linear_not_login'");
    // The last pair binds the login view that the fragment's onClick recognises by the same id,
    // R.id.al.
    view = finder.findRequiredView(source, R.id.al, "field 'btn_to_login'");
    target.btn_to_login = finder.castView(view, R.id.al, "field 'btn_to_login'");
  }

  /**
   * Drops every reference taken in bind, in the same order, so the fragment no longer holds views
   * of a destroyed layout. Nothing here touches the views themselves or any listener set on them.
   */
  @Override public void unbind(T target) {
    target.tvGoodsListTitle = null;
    target.linearRightBack = null;
    target.linear_collect_manage = null;
    target.tv_collect_manage = null;
    target.linear_invalid_base = null;
    target.linear_invalid_cbx = null;
    target.checkbox_collect_invalid = null;
    target.tv_collect_invalid_remind = null;
    target.tv_collect_invalid_bracket1 = null;
    target.tv_collect_invalid_num = null;
    target.tv_collect_invalid_bracket2 = null;
    target.linear_all_base = null;
    target.linear_all_cbx = null;
    target.checkbox_collect_all = null;
    target.tv_collect_all_remind = null;
    target.tv_collect_all_bracket1 = null;
    target.tv_collect_all_num = null;
    target.tv_collect_all_bracket2 = null;
    target.linear_collect_delete = null;
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.relativeFloatBtn = null;
    target.linearFloatBtnNum = null;
    target.tvFloatBtnNumCurrent = null;
    target.tvFloatBtnNumTotal = null;
    target.linearFloatBtnToTop = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.linearLoading = null;
    target.tvLoadingMessage = null;
    target.linear_not_login = null;
    // From here on, every getter of the fragment that returns a bound view yields null until bind
    // runs again.
    target.btn_to_login = null;
  }
}
