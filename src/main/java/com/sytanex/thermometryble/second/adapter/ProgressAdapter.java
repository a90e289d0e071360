/*
 * Adapter that draws one colored marker per temperature record: red when the record exceeds its
 * limit, green otherwise. SecondAdapter creates one inside each device row and passes it up to ten
 * records, which that row's RecyclerView lays out horizontally.
 */
package com.sytanex.thermometryble.second.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseRecyclerViewAdapter;
import com.sytanex.thermometryble.second.bean.ProgressInfo;

public class ProgressAdapter extends BaseRecyclerViewAdapter<ProgressInfo, ProgressAdapter.MyHolder> {

    public ProgressAdapter(Context context) {
        super(context);
    }

    @Override
    public ProgressAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_second_progress, parent,
                false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(ProgressAdapter.MyHolder holder, int position) {
        ProgressInfo progressInfo = list.get(position);
        boolean isFaShao = progressInfo.isExceedMax();
        // Both branches set the image, so a recycled holder never keeps the previous record's
        // color.
        if (isFaShao) {
            holder.iv_temp.setImageResource(R.drawable.bg_color_red);
        } else {
            holder.iv_temp.setImageResource(R.drawable.bg_color_green);
        }
    }


    public static class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_temp)
        ImageView iv_temp;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
