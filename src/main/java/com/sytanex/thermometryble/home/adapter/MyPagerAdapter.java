/*
 * PagerAdapter over a caller-supplied list of ready-made views. Pages are added to the ViewPager
 * container on demand and removed again by position, and a page's identity is the view object
 * itself.
 */
package com.sytanex.thermometryble.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    //界面列表
    private List<View> lists;


    public List<View> getLists() {
        return lists;
    }

    public MyPagerAdapter() {
        setLists(new ArrayList<>());
    }

    /**
     * Stores the given list by reference, so getCount and instantiateItem read whatever the caller
     * later puts in it.
     */
    public void setLists(List<View> lists) {
        this.lists = lists;
    }

    //获得size
    @Override
    public int getCount() {
        return lists.size();
    }


    //判断是否由对象生成界面
    @Override
    public boolean isViewFromObject(View view, Object object) {

        return view==object;

    }

    //添加并返回对应位置的界面
    @Override
    public Object instantiateItem(ViewGroup container,int position){

        container.addView(lists.get(position));

        return lists.get(position);

    }

    //Destroy掉滑出的界面，即销毁
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // Removal looks the view up by position, so the list must still hold the same view at that
        // position as when the page was instantiated.
        container.removeView(lists.get(position));

    }

    public void addView(View view){
        lists.add(view);
    }
}
