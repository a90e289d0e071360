/*
 * Backs a photo grid whose list ends with one blank entry that acts as the add cell until the grid
 * is full. The constructor seeds that blank entry, and addData inserts each new photo just before
 * it. Once the list reaches maxSize entries, addData fills the placeholder itself, and remove
 * appends a new blank entry when one is needed. Binding shows the default image for blank entries,
 * and the photo plus a delete icon for filled ones. Taps on either view go to the base class's
 * click listener with the position and type 0.
 */
package com.sytanex.thermometryble.photo;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.satsna.utils.glide.GlideUtil;
import com.satsna.utils.utils.ListUtil;
import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseRecyclerViewAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 宫格布局图片适配器
 */

public class GridPhotoAdapter extends BaseRecyclerViewAdapter<GridPhotoInfo,GridPhotoAdapter.MyHolder> {

    /**
     * Upper bound on list entries, counting the placeholder; once the list holds maxSize entries,
     * addData overwrites the last slot instead of growing the list.
     */
    private int maxSize = 8;
    private int defaultImgRes = R.mipmap.my_blog;

    public GridPhotoAdapter(Context context) {
        super(context);
        init();
    }

    private void init() {
        addData(new GridPhotoInfo());
    }

    /**
     * Counts only entries with a local or network path, so the placeholder is excluded; for
     * example, two photos plus the blank entry gives 2.
     */
    public int getValidItemCount(){
        int validCount = 0;
        for(GridPhotoInfo gridPhotoInfo : list){
            if(StringUtils.isEmpty(gridPhotoInfo.getLocalImgPah()) && StringUtils.isEmpty(gridPhotoInfo.getNetImgPath())){
                continue;
            }
            validCount++;
        }
        return validCount;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_grid_photo_adapter,parent,false);
        return new MyHolder(view);
    }

    @Override
    protected void BindViewHolder(MyHolder holder, final int position) {
        GridPhotoInfo gridPhotoInfo = list.get(position);
        if(TextUtils.isEmpty(gridPhotoInfo.getNetImgPath()) && TextUtils.isEmpty(gridPhotoInfo.getLocalImgPah())){
            // 表示没有数据,设置默认图片
            Glide.with(context).load(defaultImgRes).into(holder.iv_img);
            holder.iv_delete.setVisibility(View.GONE);
        }else {
            // A local path takes precedence over a network path when both are set.
            if(!StringUtils.isEmpty(gridPhotoInfo.getLocalImgPah())){
                Glide.with(context).load(new File(gridPhotoInfo.getLocalImgPah())).into(holder.iv_img);
            }else if(!StringUtils.isEmpty(gridPhotoInfo.getNetImgPath())){
                GlideUtil.load(context,gridPhotoInfo.getNetImgPath(),holder.iv_img);
            }
            holder.iv_delete.setVisibility(View.VISIBLE);
        }
        // Both views share one listener with the same position and type, so the receiver must
        // check the view id to tell an image tap from a delete tap.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnViewClickListener.onViewClick(view,position,0);
            }
        };
        holder.iv_img.setOnClickListener(listener);
        holder.iv_delete.setOnClickListener(listener);
    }


    public static class MyHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_img)
        RoundedImageView iv_img;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;

        public MyHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

    /**
     * Keeps the placeholder last. With [A, blank] and maxSize 8, adding B gives [A, B, blank].
     * When the size already equals maxSize, the last entry's paths are overwritten, turning the
     * blank into a photo with no add cell left. Data is appended directly only when the list is
     * empty, which is how the constructor seeds the placeholder.
     */
    @Override
    public void addData(GridPhotoInfo data) {
        int listSize = list.size();
        if(listSize == 0){
            list.add(data);
        }else if(listSize == maxSize){
            // 表示改位置对应的数据是添加图标,更新图片
            getList().get(listSize -1).setLocalImgPah(data.getLocalImgPah());
            getList().get(listSize -1).setNetImgPath(data.getNetImgPath());
        }else {
            list.add(listSize - 1,data);
        }
    }

    /**
     * After the removal, a blank entry is added if the list is empty or its last entry holds a
     * photo, which is the case when the grid was full. For example, removing index 0 from 8 photos
     * leaves 7 photos plus a new blank entry.
     */
    public void remove(int position){
        list.remove(position);
        if(ListUtil.isEmpty(list)){
            // 表示集合为空,添加一个空白数据
            list.add(new GridPhotoInfo());
        }else {
            // 表示集合当中含有数据,添加条件判断
            GridPhotoInfo gridPhotoInfo = list.get(list.size() - 1);
            if(!StringUtils.isEmpty(gridPhotoInfo.getLocalImgPah()) || !StringUtils.isEmpty(gridPhotoInfo.getNetImgPath())){
                list.add(new GridPhotoInfo());
            }
        }
    }



    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getDefaultImgRes() {
        return defaultImgRes;
    }

    public void setDefaultImgRes(int defaultImgRes) {
        this.defaultImgRes = defaultImgRes;
    }

    /**
     * Builds a new list with the same path filter as getValidItemCount; the GridPhotoInfo objects
     * themselves are shared with the adapter's list.
     */
    public List<GridPhotoInfo> getValidList() {
        List<GridPhotoInfo> validList = new ArrayList<>();
        for(GridPhotoInfo photoInfo : list){
            if(!StringUtils.isEmpty(photoInfo.getLocalImgPah()) || !StringUtils.isEmpty(photoInfo.getNetImgPath())){
                validList.add(photoInfo);
            }
        }
        return validList;
    }
}
