/*
 * Adapter for a list of devices. Each row shows a type label with the device number, a horizontal
 * strip of record markers, the time of the last shown record and a summary line. Only the first
 * ten records of each device count: they fill the nested ProgressAdapter, and the summary says
 * whether any of them exceeded its limit. The nested RecyclerView gets its layout manager once, in
 * the holder constructor. It gets its adapter on the first bind, and later binds reuse that
 * adapter with a new list.
 */
package com.sytanex.thermometryble.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.satsna.utils.utils.DateUtils;
import com.satsna.utils.utils.ListUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseRecyclerViewAdapterWithFooterView;
import com.sytanex.thermometryble.second.bean.ProgressInfo;
import com.sytanex.thermometryble.second.bean.SecondInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SecondAdapter extends BaseRecyclerViewAdapterWithFooterView<SecondInfo, SecondAdapter.MyHolder> {

    public SecondAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder CreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_second_adapter,
                parent, false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds for rows created by CreateViewHolder, which always returns a MyHolder.
        SecondAdapter.MyHolder myHolder = (SecondAdapter.MyHolder) holder;
        SecondInfo secondInfo = list.get(position);
        int sellType = secondInfo.getSellType();
        // Sell types 1, 2 and 3 choose the label prefix. Any other value leaves tv_name untouched,
        // so a recycled row keeps its previous text.
        switch (sellType) {
            case 1:
                myHolder.tv_name.setText("社区设备 " + secondInfo.getMachineNumber());
                break;
            case 2:
                myHolder.tv_name.setText("个人设备 " + secondInfo.getMachineNumber());
                break;
            case 3:
                myHolder.tv_name.setText("方舱设备 " + secondInfo.getMachineNumber());
                break;
        }
        ProgressAdapter progressAdapter;
        // The nested adapter is created on a holder's first bind and reused when the holder is
        // rebound, so no new adapter is built for each bind.
        if (myHolder.rv.getAdapter() == null) {
            progressAdapter = new ProgressAdapter(context);
            myHolder.rv.setAdapter(progressAdapter);
        } else {
            progressAdapter = (ProgressAdapter) myHolder.rv.getAdapter();
        }
        List<ProgressInfo> recordList = secondInfo.getRecordList();
        List<ProgressInfo> shownRecords = new ArrayList<>();
        if (!ListUtil.isEmpty(recordList)) {
            // 时间取显示的前10次中的最后一次
            ProgressInfo lastShown = recordList.get(Math.min(recordList.size(), 10) - 1);
            Date date = DateUtils.parseDate(lastShown.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            String time = DateUtils.formatDate(date, "MM-dd HH:mm");
            myHolder.tv_time.setText(time);
            myHolder.tv_time.setVisibility(View.VISIBLE);
            // The count is capped to match the markers shown, so 25 records produce a hint about
            // the past 10 checks.
            int size = recordList.size();
            if (size >= 10) {
                size = 10;
            }
            String hintText = "过去" + size + "次温度监测中，体温正常。";
            // The default hint says temperatures were normal. It is replaced only when a record
            // among the first ten exceeded its limit.
            if (isFaShao(recordList)) {
                hintText = "过去" + size + "次温度监测中，有发烧情况。";
            }
            myHolder.tv_hint.setText(hintText);
            // Copies at most the first ten records into shownRecords.
            for (int i = 0; i < recordList.size(); i++) {
                if (i < 10) {
                    ProgressInfo progressInfo = recordList.get(i);
                    shownRecords.add(progressInfo);
                } else {
                    break;
                }
            }
        } else {
            // With no records the time is hidden and shownRecords stays empty. A recycled row
            // therefore loses its old markers.
            myHolder.tv_time.setVisibility(View.GONE);
            myHolder.tv_hint.setText("暂无数据");
        }
        // A fresh list is set on every bind, and notifyDataSetChanged redraws the strip.
        progressAdapter.setList(shownRecords);
        progressAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true as soon as one of the first ten records exceeds its limit, and false for an
     * empty list. Records after the tenth are ignored, so a list whose only high record is at
     * index 12 returns false. The list must not be null; BindViewHolder calls this only after its
     * emptiness check.
     */
    public boolean isFaShao(List<ProgressInfo> recordList) {
        boolean isFaShao = false;
        for (int i = 0; i < recordList.size(); i++) {
            if (i < 10) {
                ProgressInfo progressInfo = recordList.get(i);
                isFaShao = progressInfo.isExceedMax();
                if (isFaShao) {
                    break;
                }
            } else {
                break;
            }
        }
        return isFaShao;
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
            // The horizontal layout manager is attached once here, per holder, so each bind only
            // has to handle the adapter and data.
            initRecyclerView(rv, OrientationHelper.HORIZONTAL, itemView.getContext());
        }
    }

    /**
     * Gives the RecyclerView a LinearLayoutManager in the given orientation. Holders call it with
     * HORIZONTAL.
     */
    public static void initRecyclerView(RecyclerView recyclerView, int orientation, Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
}
