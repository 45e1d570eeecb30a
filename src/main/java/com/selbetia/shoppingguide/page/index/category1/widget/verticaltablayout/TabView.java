/*
 * Builds one tab of the vertical tab column: a centred TextView that fills the tab shows the
 * TabItem's title, and a checked flag drives the colours. setChecked is the only writer of that
 * flag and repaints whenever it runs, and toggle goes through it too, so the colours always follow
 * isChecked.
 */
package com.selbetia.shoppingguide.page.index.category1.widget.verticaltablayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * One tab of VerticalTabLayout: its title, highlighted while checked.
 */
public class TabView extends VerticalTabItem {

    private final TextView titleView;
    private boolean checked;

    public TabView(Context context, TabItem item) {
        super(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(item.getTitle());
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starting unchecked means the colours are set before the layout checks any tab.
        setChecked(false);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        // A checked tab gets a white background and the accent title colour; an unchecked one gets
        // a light grey background and a darker title colour.
        setBackgroundColor(checked ? Color.WHITE : Color.parseColor("#F2F2F2"));
        titleView.setTextColor(checked ? Color.parseColor("#E8383D") : Color.parseColor("#333333"));
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    /**
     * What a tab shows.
     */
    public static class TabItem {
        private final String title;

        public TabItem(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A count shown on a tab; a provider returns null for a tab without one.
     */
    public static class Badge {
    }
}
