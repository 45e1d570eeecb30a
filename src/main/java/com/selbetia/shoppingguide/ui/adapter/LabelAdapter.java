/*
 * Binds each string of labels to an item_label row. Each row gets its text, a color chosen by
 * whether its position equals marked, and a label_icon that withIcon shows or hides for every row
 * alike. A tap passes the row's position to onTap. The caller decides what follows and calls
 * setMarked to move the mark, which rebinds every row.
 */
package com.selbetia.shoppingguide.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1217035.R;

import java.util.List;

import rx.functions.Action1;

/**
 * A row of labels (the ddq sessions, the 9.9 navigation): a text, an optional placeholder icon, the
 * marked one in light text; a tap reports its position.
 */
public class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<String> labels;
    private final boolean withIcon;
    private final Action1<Integer> onTap;
    /**
     * -1 marks no row, since positions start at 0.
     */
    private int marked = -1;

    public LabelAdapter(List<String> labels, boolean withIcon, Action1<Integer> onTap) {
        this.labels = labels;
        this.withIcon = withIcon;
        this.onTap = onTap;
    }

    public void setMarked(int position) {
        marked = position;
        // Rebinding every row clears the old mark and paints the new one in one pass; a position
        // outside the list marks nothing.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, hence the empty anonymous subclass; views are looked up by id on
        // each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TextView text = (TextView) holder.itemView.findViewById(R.id.label_text);
        text.setText(labels.get(position));
        text.setTextColor(holder.itemView.getResources().getColor(position == marked ? R.color.page_background : R.color.ab));
        holder.itemView.findViewById(R.id.label_icon).setVisibility(withIcon ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTap.call(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return labels.size();
    }
}
