/*
 * Shows each temperature record as one image tile, red when the record's isExceedMax flag is set
 * and green otherwise, with no time or value shown. initRecyclerView sets a LinearLayoutManager
 * with the given orientation, so passing HORIZONTAL lays the tiles out in a row.
 */
package com.sytanex.thermometryble.third.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseRecyclerViewAdapter;
import com.sytanex.thermometryble.third.bean.RecordInfo;

public class RecordCommentAdapter extends BaseRecyclerViewAdapter<RecordInfo, RecordCommentAdapter.MyHolder> {


    public RecordCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates this same layout, since viewType is not read.
        View view = inflater.inflate(R.layout.item_vertical_progress, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // Only isExceedMax is read from the record, and both branches set an image, so a recycled
        // holder never keeps the previous record's colour.
        RecordInfo recordInfo = list.get(position);
        if (recordInfo.isExceedMax()){
            holder.iv_temp.setImageResource(R.drawable.bg_color_red);
        }else {
            holder.iv_temp.setImageResource(R.drawable.bg_color_green);
        }
    }

    static public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_temp)
        ImageView iv_temp;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * orientation must be a LinearLayoutManager orientation constant, since it is passed straight to
     * setOrientation.
     */
    public static void initRecyclerView(RecyclerView recyclerView, int orientation, Context context) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(orientation);
        recyclerView.setLayoutManager(manager);
    }
}
