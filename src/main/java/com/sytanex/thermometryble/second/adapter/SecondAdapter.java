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
        SecondAdapter.MyHolder holder1 = (SecondAdapter.MyHolder) holder;
        SecondInfo s1 = list.get(position);
        int sellType = s1.getSellType();
        switch (sellType) {
            case 1:
                holder1.tv_name.setText("社区设备 " + s1.getMachineNumber());
                break;
            case 2:
                holder1.tv_name.setText("个人设备 " + s1.getMachineNumber());
                break;
            case 3:
                holder1.tv_name.setText("方舱设备 " + s1.getMachineNumber());
                break;
        }
        ProgressAdapter progressAdapter;
        if (holder1.rv.getAdapter() == null) {
            progressAdapter = new ProgressAdapter(context);
            holder1.rv.setAdapter(progressAdapter);
        } else {
            progressAdapter = (ProgressAdapter) holder1.rv.getAdapter();
        }
        List<ProgressInfo> list_Progress = s1.getRecordList();
        List<ProgressInfo> list_Progress1 = new ArrayList<>();
        if (!ListUtil.isEmpty(list_Progress)) {
            // 时间取显示的前10次中的最后一次
            ProgressInfo p = list_Progress.get(Math.min(list_Progress.size(), 10) - 1);
            Date date = DateUtils.parseDate(p.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
            String date1 = DateUtils.formatDate(date, "MM-dd HH:mm");
            holder1.tv_time.setText(date1);
            holder1.tv_time.setVisibility(View.VISIBLE);
            int size = list_Progress.size();
            if (size >= 10) {
                size = 10;
            }
            String hint_text = "过去" + size + "次温度监测中，体温正常。";
            if (isFaShao(list_Progress)) {
                hint_text = "过去" + size + "次温度监测中，有发烧情况。";
            }
            holder1.tv_hint.setText(hint_text);
            for (int i = 0; i < list_Progress.size(); i++) {
                if (i < 10) {
                    ProgressInfo p1 = list_Progress.get(i);
                    list_Progress1.add(p1);
                } else {
                    break;
                }
            }
        } else {
            holder1.tv_time.setVisibility(View.GONE);
            holder1.tv_hint.setText("暂无数据");
        }
        progressAdapter.setList(list_Progress1);
        progressAdapter.notifyDataSetChanged();
    }

    public boolean isFaShao(List<ProgressInfo> list_Progress1) {
        boolean isFaShao = false;
        for (int i = 0; i < list_Progress1.size(); i++) {
            if (i < 10) {
                ProgressInfo p1 = list_Progress1.get(i);
                isFaShao = p1.isExceedMax();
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
            initRecyclerView(rv, OrientationHelper.HORIZONTAL, itemView.getContext());
        }
    }

    public static void initRecyclerView(RecyclerView recyclerView, int orientation, Context context) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(orientation);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
}
