/*
 * Shows temperature records as rows of date, time and reading, colouring readings above the limit
 * red. Each row is built in BindViewHolder from the record's createTime string and number.
 * initRecyclerView gives a RecyclerView a LinearLayoutManager with the requested orientation.
 */
package com.sytanex.thermometryble.third.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.satsna.utils.utils.DateUtils;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseRecyclerViewAdapter;
import com.sytanex.thermometryble.third.bean.RecordInfo;

import java.util.Date;

public class RecordAdapter extends BaseRecyclerViewAdapter<RecordInfo, RecordAdapter.MyHolder> {

    public RecordAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.scan_resuit_adapter, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        RecordInfo item = list.get(position);
        Date date = null;
        // A createTime that does not match the pattern leaves date null, because the exception is
        // swallowed, and that null is then passed on to formatDate.
        try {
            date = DateUtils.stringToDate(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
        } catch (Exception e) {
        }

        // The two formats rebuild the time without seconds, so a value in the form yyyy-MM-dd
        // HH:mm:ss shows as yyyy-MM-dd HH:mm.
        String str_date = DateUtils.formatDate(date, "yyyy-MM-dd");
        String str_time = DateUtils.formatDate(date, "HH:mm");
        holder.tv_time.setText(str_date + " " + str_time);
        // The reading is shown as stored with a ℃ suffix, e.g. 37.5 becomes 37.5℃. Both colour
        // branches set a colour, so a recycled row never keeps the previous record's colour.
        holder.tv_temp.setText(item.getNumber() + "℃");
        if (item.isExceedMax()) {
            holder.tv_temp.setTextColor(context.getResources().getColor(R.color.text_color_fe5274));//超过显示红色
        } else {
            holder.tv_temp.setTextColor(context.getResources().getColor(R.color.color_ff393939));
        }
    }

    static public class MyHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_temp)
        TextView tv_temp;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    /**
     * orientation goes straight to setOrientation, so it must be LinearLayoutManager.VERTICAL or
     * HORIZONTAL. Any other value makes it throw IllegalArgumentException.
     */
    public static void initRecyclerView(RecyclerView recyclerView, int orientation, Context context) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(orientation);
        recyclerView.setLayoutManager(manager);
    }
}
