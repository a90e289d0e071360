/*
 * Base fragment that keeps the host activity as context, a log tag and a foreground flag, and
 * offers shortcuts for server reply checks, RecyclerView layout managers and starting activities.
 * context is filled in onAttach, so the helpers that use it work only once the fragment is
 * attached.
 */
package com.sytanex.thermometryble.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.sytanex.thermometryble.utils.ResultUtils;

/**
 * Base of the app's fragments, with BaseActivity's helpers. Subclasses inflate rootView once and
 * keep it; they register on EventBus themselves when they need it.
 */
public class BaseFragment extends Fragment {
    protected Activity context;
    protected View rootView;
    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    protected String tag = getClass().getSimpleName();
    /**
     * True only between onResume and onPause.
     */
    protected boolean isForeground = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = getActivity();
    }

    @Override
    public void onResume() {
        isForeground = true;
        super.onResume();
    }

    @Override
    public void onPause() {
        isForeground = false;
        super.onPause();
    }

    /**
     * Passes the reply and the msg flag to ResultUtils.onResult along with this fragment's tag,
     * and returns its answer.
     */
    public boolean onResult(JSONObject resultObject, boolean msg) {
        return ResultUtils.onResult(resultObject, msg, null, tag);
    }

    /**
     * RecyclerView 添加布局管理器
     */
    public void initXRecyclerView(RecyclerView rv_lists) {
        // Same as initRecyclerView(rv_lists): a vertical LinearLayoutManager.
        initRecyclerView(rv_lists, RecyclerView.VERTICAL);
    }

    public void initRecyclerView(RecyclerView rv_lists) {
        initRecyclerView(rv_lists, RecyclerView.VERTICAL);
    }

    public void initRecyclerView(RecyclerView rv_lists, int orientation) {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(orientation);
        rv_lists.setLayoutManager(manager);
    }

    public void initRecyclerViewWithGrid(RecyclerView rv_lists, int span_num) {
        rv_lists.setLayoutManager(new GridLayoutManager(context, span_num));
    }

    public void startActivity(Class<?> aClass) {
        // Builds an explicit Intent from the host activity to aClass.
        startActivity(new Intent(context, aClass));
    }
}
