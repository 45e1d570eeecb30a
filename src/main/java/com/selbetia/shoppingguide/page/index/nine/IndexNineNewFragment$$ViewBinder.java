/*
 * Fills and clears the eight view fields of IndexNineNewFragment as a ButterKnife ViewBinder. bind
 * finds each id in source through the Finder and casts it to the field's type; unbind sets the
 * same eight fields to null. The ids here and the fragment's @Bind annotations must agree, and
 * both methods must name the same fields.
 */
package com.selbetia.shoppingguide.page.index.nine;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1217035.R;

public class IndexNineNewFragment$$ViewBinder<T extends IndexNineNewFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws if the id is absent, and castView throws if the view has the
        // wrong type, both quoting the field text. A mismatched layout therefore fails at bind
        // time rather than leaving a null field.
        target.recyclerNineNewNavigation = finder.castView(finder.findRequiredView(source, R.id.sx, "field 'recyclerNineNewNavigation'"), R.id.sx, "field 'recyclerNineNewNavigation'");
        target.indicatorBase = finder.castView(finder.findRequiredView(source, R.id.vi, "field 'indicatorBase'"), R.id.vi, "field 'indicatorBase'");
        target.viewpager = finder.castView(finder.findRequiredView(source, R.id.a3x, "field 'viewpager'"), R.id.a3x, "field 'viewpager'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.nv, "field 'linearLoading'"), R.id.nv, "field 'linearLoading'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'"), R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'"), R.id.xc, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'"), R.id.ag, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        // Runs through ButterKnife.unbind in the fragment's onDestroyView, after which every bound
        // getter there returns null.
        target.recyclerNineNewNavigation = null;
        target.indicatorBase = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
