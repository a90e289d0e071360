package com.sytanex.thermometryble.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Base adapter holding the list of items. Subclasses create their holder in onCreateViewHolder and
 * fill it in BindViewHolder; a click on an item reaches the OnItemClickListener with the holder's
 * layout position (under an XRecyclerView its header rows count too).
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context context;
    protected LayoutInflater inflater;
    protected List<T> list = new ArrayList<>();
    protected OnItemClickListener mOnItemClickListener;
    protected OnViewClickListener mOnViewClickListener;

    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        BindViewHolder(holder, position);
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
    }

    protected abstract void BindViewHolder(VH holder, int position);

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public void addData(T data) {
        list.add(data);
    }

    public void addDataList(Collection<? extends T> dataList) {
        list.addAll(dataList);
    }

    public void clear() {
        list.clear();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setOnViewClickListener(OnViewClickListener listener) {
        this.mOnViewClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * A click on a view inside an item; type tells apart kinds of click when an adapter has several.
     */
    public interface OnViewClickListener {
        void onViewClick(View view, int position, int type);
    }
}
