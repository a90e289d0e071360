/*
 * Adapter that lists temperature records, one row per ProgressInfo, from the equipment_adapter
 * layout. Each row shows the record's creation date and time and its temperature in degrees
 * Celsius. The item list, inflater and context come from the base adapter. A record over its limit
 * gets the red text color; other records get the normal text color.
 */
package com.sytanex.thermometryble.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.satsna.utils.utils.DateUtils;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseRecyclerViewAdapter;
import com.sytanex.thermometryble.second.bean.ProgressInfo;

import java.util.Date;

public class EquipmentRecordAdapter extends BaseRecyclerViewAdapter<ProgressInfo
        , EquipmentRecordAdapter.MyHolder> {
    public EquipmentRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R.layout.equipment_adapter, parent, false);

        return new MyHolder(root);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        ProgressInfo progressInfo = list.get(position);
        Date date = null;
        try {
            // If the creation time can't be parsed, the exception is swallowed and date stays
            // null. What is shown then depends on how formatDate handles null.
            date = DateUtils.stringToDate(progressInfo.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {

        }
        String dateFormat = "yyyy-MM-dd";
        String dateText = DateUtils.formatDate(date, dateFormat);
        String timeText = DateUtils.formatDate(date, "HH:mm");
        // Date and time are formatted separately and joined with a space, giving yyyy-MM-dd HH:mm.
        holder.tv_time.setText(dateText + " " + timeText);
        double temp = progressInfo.getNumber();
        // The color is set in both branches because holders are recycled. Otherwise a reused row
        // could keep red from an earlier record.
        if (progressInfo.isExceedMax()) {
            holder.tv_temp.setTextColor(context.getResources().getColor(R.color.text_color_red));
        } else {
            holder.tv_temp.setTextColor(context.getResources().getColor(R.color.color_ff484848));
        }
        // Uses Java's default double-to-string conversion, so 36.5 shows as "36.5℃" and 37 as
        // "37.0℃".
        holder.tv_temp.setText(temp + "℃");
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
