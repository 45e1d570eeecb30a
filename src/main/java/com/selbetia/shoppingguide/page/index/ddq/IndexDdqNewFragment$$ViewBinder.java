/*
 * Fills and clears the fragment's view fields for ButterKnife. bind looks up eight views by
 * resource id in the given source and casts each one to its field's type. unbind nulls the same
 * eight fields so the fragment no longer holds the view tree.
 */
package com.selbetia.shoppingguide.page.index.ddq;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1217035.R;

public class IndexDdqNewFragment$$ViewBinder<T extends IndexDdqNewFragment> implements ButterKnife.ViewBinder<T> {
    public IndexDdqNewFragment$$ViewBinder() {
    }

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.relativeTabBac = finder.castView(finder.findRequiredView(source, R.id.tp, "field 'relativeTabBac'"), R.id.tp, "field 'relativeTabBac'");
        target.recIndicator = finder.castView(finder.findRequiredView(source, R.id.su, "field 'recIndicator'"), R.id.su, "field 'recIndicator'");
        target.viewpager = finder.castView(finder.findRequiredView(source, R.id.a3x, "field 'viewpager'"), R.id.a3x, "field 'viewpager'");
        target.linearLoading = finder.castView(finder.findRequiredView(source, R.id.nv, "field 'linearLoading'"), R.id.nv, "field 'linearLoading'");
        target.imageErrorReminder = finder.castView(finder.findRequiredView(source, R.id.eh, "field 'imageErrorReminder'"), R.id.eh, "field 'imageErrorReminder'");
        target.tvErrorReminder = finder.castView(finder.findRequiredView(source, R.id.xc, "field 'tvErrorReminder'"), R.id.xc, "field 'tvErrorReminder'");
        target.btnErrorReload = finder.castView(finder.findRequiredView(source, R.id.ag, "field 'btnErrorReload'"), R.id.ag, "field 'btnErrorReload'");
        target.linearErrorReload = finder.castView(finder.findRequiredView(source, R.id.ly, "field 'linearErrorReload'"), R.id.ly, "field 'linearErrorReload'");
    }

    @Override
    public void unbind(T target) {
        target.relativeTabBac = null;
        target.recIndicator = null;
        target.viewpager = null;
        target.linearLoading = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
    }
}
