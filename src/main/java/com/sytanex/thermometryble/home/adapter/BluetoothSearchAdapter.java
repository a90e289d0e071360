/*
 * RecyclerView adapter that lists scanned BLE devices by name. Each row is inflated from
 * bluetooth_search_adapter, and its holder gets tv_name through ButterKnife. BindViewHolder fills
 * tv_name from the device at that position in the inherited list.
 */
package com.sytanex.thermometryble.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.data.BleDevice;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseRecyclerViewAdapter;

public class BluetoothSearchAdapter extends BaseRecyclerViewAdapter<BleDevice,BluetoothSearchAdapter.MyHolder> {

    public BluetoothSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row to the parent itself; passing
        // the parent still applies its layout params to the row.
        View view = inflater.inflate(R.layout.bluetooth_search_adapter,parent,false);
        return new BluetoothSearchAdapter.MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        // position indexes the inherited list directly, so it must lie within that list's bounds.
        BleDevice info = list.get(position);
        // StringUtils.isEmpty treats null and "" alike, so a device without a name shows no name
        // (a recycled row drops the name it showed before).
        if (!StringUtils.isEmpty(info.getName())) {
            holder.tv_name.setText(info.getName());
        } else {
            holder.tv_name.setText("");
        }
    }
    public static class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name)
        TextView tv_name;

        public MyHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
