/*
 * Sets a layout manager on a RecyclerView: a vertical list, a list in a chosen orientation, or a
 * grid with a set column count. Each call replaces any layout manager already set.
 */
package com.sytanex.thermometryble.utils;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewUtils {

    /**
     * @param context      上下文
     * @param recyclerView RecyclerView
     *                     设置为纵向
     */
    public static void initRecyclerView(Context context, RecyclerView recyclerView){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    public static void initRecyclerViewWithGrid(Context context, RecyclerView recyclerView,int spanCount){
        // spanCount is the number of columns in the vertical grid and must be at least 1, or
        // GridLayoutManager throws.
        recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
    }
    /**
     * @param context      上下文
     * @param recyclerView RecyclerView
     * @param Orientation  排列方式
     */
    public static void initRecyclerView(Context context, RecyclerView recyclerView,int Orientation){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        // Expects LinearLayoutManager.HORIZONTAL or VERTICAL; other values throw
        // IllegalArgumentException.
        linearLayoutManager.setOrientation(Orientation);
        recyclerView.setLayoutManager(linearLayoutManager);
    }
}
