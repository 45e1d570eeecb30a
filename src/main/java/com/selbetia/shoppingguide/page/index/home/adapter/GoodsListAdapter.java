/*
 * Keeps its own list of goods and a set of checked goods ids, and binds each row from them.
 * setGoods replaces the list and addGoods appends to it, and each then redraws the whole list. The
 * ranked and checkable flags show or hide the rank number and the check box. A user's check box
 * change updates the id set without a redraw, while setChecked and setCheckable update it and
 * redraw.
 */
package com.selbetia.shoppingguide.page.index.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1217035.R;
import com.selbetia.shoppingguide.model.NormGoodsBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of goods: title, price, coupon and sales. A ranked list numbers its rows from 1; a checkable
 * list shows a check box per row and keeps the checked goods' ids.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.Holder> {

    private final List<NormGoodsBean> goods = new ArrayList<>();
    /**
     * Checks are kept by goods id, not by row, so they follow an item through recycled rows; goods
     * with the same id share one check state.
     */
    private final Set<String> checkedIds = new HashSet<>();
    /**
     * setRanked calls no notify, so rows already bound keep their old rank visibility until the
     * next redraw.
     */
    private boolean ranked;
    private boolean checkable;

    public void setRanked(boolean ranked) {
        this.ranked = ranked;
    }

    public void setCheckable(boolean checkable) {
        this.checkable = checkable;
        // Turning checks off empties the set, so turning them on again starts with nothing
        // checked.
        if (!checkable) {
            checkedIds.clear();
        }
        notifyDataSetChanged();
    }

    public void setGoods(List<NormGoodsBean> list) {
        goods.clear();
        // Clears and then appends, so both paths end in one notifyDataSetChanged; an empty list
        // leaves the adapter empty.
        addGoods(list);
    }

    public void addGoods(List<NormGoodsBean> list) {
        goods.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Both getters hand out the adapter's own collections, not copies; a change made through them
     * without a notify leaves rows stale.
     */
    public List<NormGoodsBean> getGoods() {
        return goods;
    }

    public Set<String> getCheckedIds() {
        return checkedIds;
    }

    public void setChecked(String id, boolean checked) {
        if (checked) {
            checkedIds.add(id);
        } else {
            checkedIds.remove(id);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final NormGoodsBean item = goods.get(position);
        holder.title.setText(item.getTitle());
        // A goods with invalid == 1 shows the invalid text in place of price, coupon and sales.
        holder.price.setText(item.getInvalid() == 1
                ? holder.itemView.getContext().getString(R.string.goods_invalid)
                : holder.itemView.getContext().getString(R.string.goods_price, item.getPrice(), item.getCoupon(), item.getSales()));
        holder.rank.setVisibility(ranked ? View.VISIBLE : View.GONE);
        // The rank is position + 1, so row 0 shows 1; it is set even while hidden.
        holder.rank.setText(String.valueOf(position + 1));
        holder.check.setVisibility(checkable ? View.VISIBLE : View.GONE);
        // The old listener is removed before the state is restored, so binding a recycled row does
        // not add or remove ids for the goods it showed before.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(checkedIds.contains(item.getId()));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkedIds.add(item.getId());
                } else {
                    checkedIds.remove(item.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final TextView title, price, rank;
        final CheckBox check;

        Holder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.goods_title);
            price = (TextView) itemView.findViewById(R.id.goods_price);
            rank = (TextView) itemView.findViewById(R.id.goods_rank);
            check = (CheckBox) itemView.findViewById(R.id.goods_check);
        }
    }
}
