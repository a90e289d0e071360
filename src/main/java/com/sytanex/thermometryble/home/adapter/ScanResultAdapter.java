/*
 * Adapter for the measurement-mode scan results. Each row, inflated from scan_res_adapter, shows a
 * time string and a temperature rounded to one decimal with a Celsius sign. The temperature's
 * colour depends on whether the reading is flagged as above the maximum.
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
import com.sytanex.thermometryble.home.bean.ScanResultAdapterInfo;

import java.math.BigDecimal;

/**
 * 测温模式扫描结果适配器
 */
public class ScanResultAdapter extends BaseRecyclerViewAdapter<ScanResultAdapterInfo, ScanResultAdapter.MyHolder> {

    public ScanResultAdapter(Context context) {
        super(context);
    }

    @Override
    public ScanResultAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.scan_res_adapter,parent,false);
        return new ScanResultAdapter.MyHolder(view);
    }

    @Override
    protected void BindViewHolder(ScanResultAdapter.MyHolder holder, int position) {
        ScanResultAdapterInfo info = list.get(position);
        holder.tv_time.setText(info.getTime());
        // new BigDecimal(double) keeps the exact binary value, and setScale(1, HALF_UP) then
        // rounds it. For example, 36.75 becomes 36.8, and 37 becomes 37.0, which is shown as
        // "37.0℃".
        BigDecimal bigDecimal = new BigDecimal(info.getTemp().doubleValue());
        BigDecimal result = bigDecimal.setScale(1,BigDecimal.ROUND_HALF_UP);
        holder.tv_temp.setText(result.floatValue()+"℃");
        // Both branches set a colour because holders are recycled; without the else, a normal
        // reading could keep the warning colour from an earlier row.
        if (info.isExceedMax()) {
            holder.tv_temp.setTextColor(context.getResources().getColor(R.color.text_color_fe5274));
        } else {
            holder.tv_temp.setTextColor(context.getResources().getColor(R.color.color_ff393939));
        }
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_temp)
        TextView tv_temp;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
