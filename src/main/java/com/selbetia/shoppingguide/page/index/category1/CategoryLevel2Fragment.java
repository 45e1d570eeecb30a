/*
 * Builds a category content page by hand from the CategoryLevel2Base in its arguments: each item
 * is inflated and added to one vertical container in list order, with grid cells grouped into
 * horizontal rows. newInstance must be used, since onCreateView reads the page back from the
 * arguments. Every item view gets a listener that hands its jump type and value to JumpHelper.
 */
package com.selbetia.shoppingguide.page.index.category1;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.page.index.category.bean.CategoryLevel2;
import com.selbetia.shoppingguide.page.index.category1.bean.CategoryLevel2Base;
import com.selbetia.shoppingguide.util.JumpHelper;

/**
 * 分类内容页: the page's items in order, the title and banner full width, the cells three to a row;
 * a tap follows the item's jump.
 */
public class CategoryLevel2Fragment extends Fragment {

    public static CategoryLevel2Fragment newInstance(CategoryLevel2Base page) {
        Bundle args = new Bundle();
        args.putSerializable("page", page);
        CategoryLevel2Fragment fragment = new CategoryLevel2Fragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.category_page, container, false);
        LinearLayout items = (LinearLayout) rootView.findViewById(R.id.category_page_items);
        CategoryLevel2Base page = (CategoryLevel2Base) getArguments().getSerializable("page");
        // The current grid row, or null when the next cell must start a new one.
        LinearLayout row = null;
        for (final CategoryLevel2 item : page.getCategoryLevel2()) {
            View itemView;
            if (item.getItem_type() == 1) {
                //网格,每行3个
                if (row == null || row.getChildCount() == 3) {
                    row = new LinearLayout(getContext());
                    row.setWeightSum(3);
                    items.addView(row);
                }
                itemView = inflater.inflate(R.layout.item_category_cell, row, false);
                ((TextView) itemView.findViewById(R.id.category_cell_name)).setText(item.getTitle());
                row.addView(itemView);
            } else {
                // A title or banner closes the open row, so cells after it start a fresh row below
                // it rather than joining the earlier one.
                row = null;
                itemView = inflater.inflate(item.getItem_type() == 4
                        ? R.layout.item_category_title : R.layout.item_category_banner, items, false);
                if (item.getItem_type() == 4) {
                    ((TextView) itemView).setText(item.getTitle());
                }
                items.addView(itemView);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpHelper.jump(getActivity(), item.getJump_type(), item.getJump_value());
                }
            });
        }
        return rootView;
    }
}
