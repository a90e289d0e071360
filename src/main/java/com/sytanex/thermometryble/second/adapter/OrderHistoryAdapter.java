/*
 * Adapter for order history rows inflated from the order_history_adapter layout, one row per
 * OrderHistoryInfo from the base adapter's list. Each holder binds its name, title and time text
 * views through the generated Butter Knife binding when it is constructed.
 */
package com.sytanex.thermometryble.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseRecyclerViewAdapter;
import com.sytanex.thermometryble.second.bean.OrderHistoryInfo;

public class OrderHistoryAdapter extends BaseRecyclerViewAdapter<OrderHistoryInfo, OrderHistoryAdapter.MyHolder> {
    public OrderHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.order_history_adapter, parent, false);
        return new MyHolder(root);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        OrderHistoryInfo orderHistoryInfo = list.get(position);
    }

    /**
     * The fields are package-private because the generated binding class assigns them from the
     * same package.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;


        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
