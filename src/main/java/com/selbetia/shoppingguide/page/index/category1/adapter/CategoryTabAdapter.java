/*
 * Supplies the vertical tab bar with one tab per level-1 category, all of one type, 45 dp high and
 * without a badge; each call reads the list it was given, so the current contents of that list
 * decide the tabs.
 */
package com.selbetia.shoppingguide.page.index.category1.adapter;

import android.content.Context;

import com.selbetia.shoppingguide.page.index.category1.bean.CategoryLevel1;
import com.selbetia.shoppingguide.page.index.category1.widget.verticaltablayout.TabView;
import com.selbetia.shoppingguide.page.index.category1.widget.verticaltablayout.VerticalTabProvider;
import com.selbetia.shoppingguide.util.common.DensityUtil;

import java.util.List;

/**
 * One vertical tab per level-1 category, titled with its name.
 */
public class CategoryTabAdapter implements VerticalTabProvider {

    private final List<CategoryLevel1> categories;

    /**
     * The context is not kept; the list is held as given, not copied.
     */
    public CategoryTabAdapter(Context context, List<CategoryLevel1> categories) {
        this.categories = categories;
    }

    @Override
    public int getTabCount() {
        return categories.size();
    }

    @Override
    public int getTabType(int position) {
        return 0;
    }

    @Override
    public TabView.TabItem getTabItem(int position) {
        return new TabView.TabItem(categories.get(position).getTitle());
    }

    @Override
    public int getTabHeight(int position) {
        // Converted to pixels on each call through DensityUtil.
        return DensityUtil.dp2px(45.0);
    }

    @Override
    public TabView.Badge getBadge(int position) {
        return null;
    }
}
