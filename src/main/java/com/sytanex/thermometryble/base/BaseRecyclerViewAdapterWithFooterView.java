/*
 * Adapter that shows a list of items and, when a footer view is set, one extra row after them. Row
 * types are decided by position: with 3 items and a footer, getItemCount gives 4 and position 3
 * becomes TYPE_FOOTER, while positions 0 to 2 go through CreateViewHolder and BindViewHolder. The
 * footer row is neither bound nor clickable.
 */
package com.sytanex.thermometryble.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Like BaseRecyclerViewAdapter, with an optional footer view shown after the last item. Subclasses
 * create item holders in CreateViewHolder and fill them in BindViewHolder.
 */
public abstract class BaseRecyclerViewAdapterWithFooterView<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> list = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;
    private View footerView;

    public BaseRecyclerViewAdapterWithFooterView(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The footer can only sit at index list.size(), one past the last item.
        return footerView != null && position == list.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // ViewHolder is abstract, so the footer view is wrapped in an empty anonymous
            // subclass.
            return new RecyclerView.ViewHolder(footerView) {
            };
        }
        return CreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            // Returning here keeps the footer out of BindViewHolder and gives it no click
            // listener.
            return;
        }
        BindViewHolder(holder, position);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the row was bound.
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
    }

    public abstract RecyclerView.ViewHolder CreateViewHolder(ViewGroup parent, int viewType);

    protected abstract void BindViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return footerView == null ? list.size() : list.size() + 1;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
        // Setting or removing the footer changes the row count by one, so the whole list is
        // redrawn.
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    /**
     * Does not notify the RecyclerView; the caller must do so after changing the list.
     */
    public void addDataList(Collection<? extends T> dataList) {
        list.addAll(dataList);
    }

    public void clear() {
        list.clear();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int pos);
    }
}
