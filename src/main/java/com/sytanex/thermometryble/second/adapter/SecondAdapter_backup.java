/*
 * Fills one list row per SecondInfo with the device number, the time of its last record, a nested
 * horizontal list of up to ten progress records, and a hint that shows when any of those ten
 * exceeds its maximum. Each row holder gets its horizontal layout manager when it is built.
 * BindViewHolder reuses a nested ProgressAdapter already attached to a recycled holder rather than
 * making a new one.
 */
package com.sytanex.thermometryble.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.satsna.utils.utils.DateUtils;
import com.satsna.utils.utils.ListUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseRecyclerViewAdapter;
import com.sytanex.thermometryble.second.bean.ProgressInfo;
import com.sytanex.thermometryble.second.bean.SecondInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SecondAdapter_backup extends BaseRecyclerViewAdapter<SecondInfo, SecondAdapter_backup.MyHolder> {
    public SecondAdapter_backup(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_second_adapter, parent, false);
        MyHolder holder = new MyHolder(view);
        return holder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        SecondInfo secondInfo = list.get(position);
        holder.tv_name.setText("设备：" + secondInfo.getMachineNumber());//设置设备编号

        ProgressAdapter adapter;
        // Holders are recycled, so the nested adapter is created only the first time a holder is
        // bound and is reused afterwards.
        if (holder.rv.getAdapter() == null) {
            adapter = new ProgressAdapter(context);
            holder.rv.setAdapter(adapter);
        } else {
            adapter = (ProgressAdapter) holder.rv.getAdapter();
        }

        List<ProgressInfo> progressInfoList = secondInfo.getRecordList();
        if (!ListUtil.isEmpty(progressInfoList)) {
            // The shown time comes from the last record in the list, parsed from its full
            // timestamp and reformatted to month, day, hour and minute.
            Date date = DateUtils.parseDate(progressInfoList.get(progressInfoList.size() - 1).getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            String time = DateUtils.formatDate(date, "MM-dd HH:mm");
            holder.tv_time.setText(time);//设置时间
        } else {
            holder.tv_time.setText("");
        }

        List<ProgressInfo> list = new ArrayList<>();
        // The hint is reset on every bind so a recycled holder does not keep it from a previous
        // row.
        holder.tv_hint.setVisibility(View.GONE);
        if (!ListUtil.isEmpty(progressInfoList)) {
            for (int i = 0; i < progressInfoList.size(); i++) {
                // Only indexes 0 to 9 are copied, so a device with 15 records shows 10, and the
                // hint looks only at those 10.
                if (i < 10) {
                    ProgressInfo progressInfo = progressInfoList.get(i);
                    boolean exceedMax = progressInfo.isExceedMax();
                    if (exceedMax) {
                        holder.tv_hint.setVisibility(View.VISIBLE);
                    }
                    list.add(progressInfo);
                }
            }
        }
        adapter.setList(list);
        // After setList, a full refresh notification makes the nested list redraw with the new
        // items.
        adapter.notifyDataSetChanged();
    }

    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv)
        RecyclerView rv;
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_hint)
        TextView tv_hint;

        @BindView(R.id.tv_time)
        TextView tv_time;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initRecyclerView(rv, RecyclerView.HORIZONTAL, itemView.getContext());
        }
    }


    public static void initRecyclerView(RecyclerView recyclerView, int direction, Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(direction);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
}
