/*
 * PagerAdapter for the usage-instructions pages. Views are appended with addData, and each page
 * adds its stored view to the container. destroyItem removes the view object that the pager hands
 * back rather than looking it up by position.
 */
package com.sytanex.thermometryble.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 使用说明界面ViewPager适配器
 */
public class TipViewPagerAdapter extends PagerAdapter {

    List<View> list = new ArrayList<>();


    @Override
    public int getCount() {
        return list.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = list.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void addData(View view) {
        // Null views are ignored, so getCount counts only views that were actually added.
        if (view == null) {
            return;
        }
        list.add(view);
    }
}
