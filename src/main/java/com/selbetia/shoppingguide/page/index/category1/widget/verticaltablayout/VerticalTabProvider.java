package com.selbetia.shoppingguide.page.index.category1.widget.verticaltablayout;

/**
 * Vertical Tab Provider, to provide the {@link TabView.TabItem}
 *
 */
public interface VerticalTabProvider {

    /**
     * @return count of tabs
     */
    int getTabCount();
    /**
     * @return type of a tab at the given position
     */
    int getTabType(int position);
    /**
     * @return TabView.TabItem of a tab at the given position
     */
    TabView.TabItem getTabItem(int position);
    /**
     * @return height of a tab at the given position
     */
    int getTabHeight(int position);
    /**
     * @return TabView.Badge of a tab at the given position
     */
    TabView.Badge getBadge(int position);
}
