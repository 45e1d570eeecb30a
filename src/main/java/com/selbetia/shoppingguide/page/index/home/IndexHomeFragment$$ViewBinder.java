/*
 * Connects IndexHomeFragment's sixteen view fields to views under a given root. bind looks up each
 * field by its resource id and casts the view to the field's type, and unbind sets the same
 * sixteen fields back to null. The fragment starts bind with ButterKnife.bind in onCreateView and
 * unbind with ButterKnife.unbind in onDestroyView, so the fields hold views only between those two
 * calls.
 */
package com.selbetia.shoppingguide.page.index.home;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.ui.widget.DragFloatView;

/**
 * The bound on T admits any IndexHomeFragment subclass; the fields are assigned directly, so they
 * must stay non-private in the fragment.
 */
public class IndexHomeFragment$$ViewBinder<T extends IndexHomeFragment> implements ButterKnife.ViewBinder<T> { 
      /**
       * findRequiredView throws if source lacks the id, naming the quoted field in its message, so
       * a missing view fails at bind time instead of later; castView reports a type mismatch the
       * same way. viewCutLineIndicator is a plain View and needs no cast. unbind clears the same
       * fields bind sets, so a field added to one must be added to the other.
       */
      @Override  public void bind(final ButterKnife.Finder finder, final T target, Object source) {    target.linearTitleSearchBac = finder.castView(finder.findRequiredView(source, R.id.ql, "field 'linearTitleSearchBac'"), R.id.ql, "field 'linearTitleSearchBac'");    target.tvTitleSearchDesc = finder.castView(finder.findRequiredView(source, R.id.a1n, "field 'tvTitleSearchDesc'"), R.id.a1n, "field 'tvTitleSearchDesc'");    target.linearTitleFoot = finder.castView(finder.findRequiredView(source, R.id.qi, "field 'linearTitleFoot'"), R.id.qi, "field 'linearTitleFoot'");    target.linearTodayDeploy = finder.castView(finder.findRequiredView(source, R.id.qu, "field 'linearTodayDeploy'"), R.id.qu, "field 'linearTodayDeploy'");    target.tab = finder.castView(finder.findRequiredView(source, R.id.vi, "field 'tab'"), R.id.vi, "field 'tab'");    target.linearTab = finder.castView(finder.findRequiredView(source, R.id.qd, "field 'linearTab'"), R.id.qd, "field 'linearTab'");    target.linear_tab_pick = finder.castView(finder.findRequiredView(source, R.id.qe, "field 'linear_tab_pick'"), R.id.qe, "field 'linear_tab_pick'");    target.tv_tab_pick = finder.castView(finder.findRequiredView(source, R.id.a28, "field 'tv_tab_pick'"), R.id.a28, "field 'tv_tab_pick'");    target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'"), R.id.eh, "field 'imageErrorReminder'");    target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'"), R.id.xc, "field 'tvErrorReminder'");    target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'"), R.id.ag, "field 'btnErrorReload'");    target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");    target.dragFloatViewBase = finder.castView(finder.findRequiredView(source, R.id.c9, "field 'dragFloatViewBase'"), R.id.c9, "field 'dragFloatViewBase'");    target.linearFloatClose = finder.castView(finder.findRequiredView(source, R.id.m4, "field 'linearFloatClose'"), R.id.m4, "field 'linearFloatClose'");    target.imageFloatContent = finder.castView(finder.findRequiredView(source, R.id.ei, "field 'imageFloatContent'"), R.id.ei, "field 'imageFloatContent'");    target.viewCutLineIndicator = finder.findRequiredView(source, R.id.a3h, "field 'viewCutLineIndicator'");  }  @Override  public void unbind(T target) {    target.linearTitleSearchBac = null;    target.tvTitleSearchDesc = null;    target.linearTitleFoot = null;    target.linearTodayDeploy = null;    target.tab = null;    target.linearTab = null;    target.linear_tab_pick = null;    target.tv_tab_pick = null;    target.imageErrorReminder = null;    target.tvErrorReminder = null;    target.btnErrorReload = null;    target.linearErrorReload = null;    target.dragFloatViewBase = null;    target.linearFloatClose = null;    target.imageFloatContent = null;    target.viewCutLineIndicator = null;  } }
