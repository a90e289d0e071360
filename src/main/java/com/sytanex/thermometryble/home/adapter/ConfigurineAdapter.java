/*
 * RecyclerView adapter for the thermometer configuration list. Rows are inflated from
 * configurine_adapter, and the holder binds tv_name through ButterKnife. Each row shows the name
 * of the ConfigurineInfo at its position.
 */
package com.sytanex.thermometryble.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseRecyclerViewAdapter;
import com.sytanex.thermometryble.home.bean.ConfigurineInfo;

/**
 * 配置体温计页面适配器
 */
public class ConfigurineAdapter extends BaseRecyclerViewAdapter<ConfigurineInfo, ConfigurineAdapter.MyHolder> {

    public ConfigurineAdapter(Context context) {
        super(context);
    }

    @Override
    public ConfigurineAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.configurine_adapter,parent,false);
        return new ConfigurineAdapter.MyHolder(view);
    }

    @Override
    protected void BindViewHolder(ConfigurineAdapter.MyHolder holder, int position) {
        ConfigurineInfo info = list.get(position);
        // Unlike the device search list, there is no empty-name branch here: whatever getName
        // returns goes straight to the TextView and replaces any text left over from a recycled
        // row.
        holder.tv_name.setText(info.getName());
    }
    

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
