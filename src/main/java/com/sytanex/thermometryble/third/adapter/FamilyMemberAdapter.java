/*
 * Adapts a list of family members into round avatar tiles with a name under each. An entry with
 * neither an icon URL nor a local image path stands for an add tile. The constructor and clear
 * seed that empty entry, addData caps the list at maxSize, addDataList moves the empty entry to
 * the end, and remove and removeJiaHao restore or drop it. setClickPosition marks one tile as
 * selected, and BindViewHolder sizes each tile and draws its rings from clickPosition and the
 * member's abnormal flag. No notify call is made by the list methods here.
 */
package com.sytanex.thermometryble.third.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.satsna.utils.glide.GlideUtil;
import com.satsna.utils.utils.ListUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseRecyclerViewAdapter;
import com.sytanex.thermometryble.third.bean.FamilyMemberInfo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collection;

public class FamilyMemberAdapter extends BaseRecyclerViewAdapter<FamilyMemberInfo, FamilyMemberAdapter.MyHolder> {
    /**
     * Upper bound on list size, add tile included; at this size addData overwrites the last entry
     * instead of growing the list.
     */
    private int maxSize = 10;
    /**
     * Drawn for the add tile, that is, an entry with both image fields empty.
     */
    private int defaultImgRes = R.mipmap.iv_family_add;
    /**
     * Index of the selected tile; -1 selects none, so every tile is drawn at the small size.
     */
    private int clickPosition = -1;

    public FamilyMemberAdapter(Context context) {
        super(context);
        init();
    }

    @Override
    public void clear() {
        super.clear();
        // Clearing would otherwise leave no add tile; the size is 0 here, so addData just appends
        // it.
        addData(new FamilyMemberInfo());
    }

    private void init() {
        addData(new FamilyMemberInfo());
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.family_member_adapter, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    protected void BindViewHolder(MyHolder holder, int position) {
        FamilyMemberInfo item = list.get(position);
        ViewGroup.LayoutParams layoutParams = holder.rl_head.getLayoutParams();
        // Selected tile: 60dp head and 16sp name with both rings shown, using a red fill and a 2dp
        // border for an abnormal member and a white fill and a 4dp border otherwise.
        if (clickPosition == position) {
            if (item.isAbnormal()) {
                holder.civ_wbk.setVisibility(View.VISIBLE);
                holder.civ_nbk.setVisibility(View.VISIBLE);
                holder.civ_wbk.setCircleBackgroundColor(context.getResources().getColor(R.color.color_e62424));
                holder.civ_wbk.setBorderWidth(SizeUtils.dp2px(2));
            } else {
                holder.civ_wbk.setVisibility(View.VISIBLE);
                holder.civ_nbk.setVisibility(View.VISIBLE);
                holder.civ_wbk.setCircleBackgroundColor(context.getResources().getColor(R.color.color_ffffff));
                holder.civ_wbk.setBorderWidth(SizeUtils.dp2px(4));
            }
            layoutParams.width = SizeUtils.dp2px(60);
            layoutParams.height = SizeUtils.dp2px(60);
            holder.tv_name.setTextSize(16);
        } else {
            // Unselected tiles are 50dp with a 14sp name and show rings only for an abnormal
            // member, keeping the red 2dp style.
            if (item.isAbnormal()) {
                holder.civ_wbk.setVisibility(View.VISIBLE);
                holder.civ_nbk.setVisibility(View.VISIBLE);
                holder.civ_wbk.setCircleBackgroundColor(context.getResources().getColor(R.color.color_e62424));
                holder.civ_wbk.setBorderWidth(SizeUtils.dp2px(2));
            } else {
                holder.civ_wbk.setVisibility(View.INVISIBLE);
                holder.civ_nbk.setVisibility(View.INVISIBLE);
            }
            layoutParams.width = SizeUtils.dp2px(50);
            layoutParams.height = SizeUtils.dp2px(50);
            holder.tv_name.setTextSize(14);
        }

        // Both image fields empty marks the add tile. A local path with no icon URL shows the
        // default avatar rather than the local file. An icon URL is loaded through GlideUtil with
        // the avatar resource passed as well.
        if (TextUtils.isEmpty(item.getIconPosition()) && TextUtils.isEmpty(item.getLocalImgPah())) {
            Glide.with(context).load(defaultImgRes).into(holder.civ_head);
        }else if (StringUtils.isEmpty(item.getIconPosition())){
            Glide.with(context).load(R.mipmap.iv_avatar).into(holder.civ_head);
        } else {
            GlideUtil.load(context, item.getIconPosition(), R.mipmap.iv_avatar, holder.civ_head);
        }
        // Position 0 always gets a fixed label instead of its comment.
        if (position == 0) {
            holder.tv_name.setText("自己");
        } else {
            holder.tv_name.setText(item.getComment());
        }
    }


    @Override
    public void addDataList(Collection<? extends FamilyMemberInfo> dataList) {
        // Appending puts new members after the add tile, e.g. [add] plus A and B gives [add, A,
        // B]; faultTolerance then moves the add tile, giving [A, B, add].
        for (FamilyMemberInfo info : dataList) {
            addData(info);
        }
        faultTolerance();
    }

    private void faultTolerance() {
        FamilyMemberInfo jiahao = null;
        int jiahaoIndex = 0;
        // Scans all entries and keeps the last empty one, so if several exist only that one is
        // moved to the end.
        for (int i = 0; i < list.size(); i++) {
            FamilyMemberInfo familyMemberInfo = list.get(i);
            boolean emptyUrl = TextUtils.isEmpty(familyMemberInfo.getIconPosition()) && TextUtils.isEmpty(familyMemberInfo.getLocalImgPah());
            if (emptyUrl) {
                jiahaoIndex = i;
                jiahao = familyMemberInfo;
            }
        }
        if (jiahao != null) {
            // An entry that is already last is not moved; otherwise removing and re-appending it
            // shifts the members after it down by one.
            if (jiahaoIndex != list.size() - 1) {
                list.remove(jiahaoIndex);
                list.add(jiahao);
            }
        }
    }


    @Override
    public void addData(FamilyMemberInfo info) {
        int size = list.size();
        if (size == 0) {
            list.add(info);
        } else {
            // At maxSize, the new member's two image fields are copied onto the last entry
            // (usually the add tile), so it becomes a member and no add tile remains; its other
            // fields are not copied. Example: 9 members plus the add tile make 10, so the next
            // member fills that tile.
            if (size == maxSize) {
                getList().get(size - 1).setLocalImgPah(info.getLocalImgPah());
                getList().get(size - 1).setIconPosition(info.getIconPosition());
            } else {
                list.add(info);
            }
        }
    }

    public void remove(int i) {
        list.remove(i);
        // Removing the only entry would leave nothing, so a fresh add tile is put back.
        if (ListUtil.isEmpty(list)) {
            list.add(new FamilyMemberInfo());
        } else {
            FamilyMemberInfo familyMemberInfo = list.get(list.size() - 1);
            // If the last entry now has an image, there is no add tile, as after the list filled
            // up, so one is appended. Example: with 10 members, removing one leaves 9, and the
            // appended add tile brings the size back to 10.
            if (!StringUtils.isEmpty(familyMemberInfo.getLocalImgPah()) || !StringUtils.isEmpty(familyMemberInfo.getIconPosition())) {
                list.add(new FamilyMemberInfo());
            }
        }
    }

    public void removeJiaHao() {
        if (ListUtil.isEmpty(list)) {
            return;
        }
        // Only a trailing empty entry is dropped; an empty entry anywhere else stays.
        FamilyMemberInfo familyMemberInfo = list.get(list.size() - 1);
        if (TextUtils.isEmpty(familyMemberInfo.getIconPosition()) && TextUtils.isEmpty(familyMemberInfo.getLocalImgPah())) {
            list.remove(list.size() - 1);
        }
    }

    public int getClickPosition() {
        return clickPosition;
    }

    /**
     * Only stores the index; the tiles change their look the next time they are bound.
     */
    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    static public class MyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_head)
        RelativeLayout rl_head;
        @BindView(R.id.civ_head)
        CircleImageView civ_head;
        @BindView(R.id.civ_wbk)
        CircleImageView civ_wbk;
        @BindView(R.id.civ_nbk)
        CircleImageView civ_nbk;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.ll_adapter)
        LinearLayout ll_adapter;

        public MyHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
