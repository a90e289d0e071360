/*
 * Shows a single progress-reporting web view laid out in fragment_me.
 */
package com.sytanex.thermometryble.me.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseFragment;
import com.sytanex.thermometryble.view.ProgressWebView;

public class MeFragment extends BaseFragment {

    @BindView(R.id.webView)
    ProgressWebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView, inherited from BaseFragment, is inflated and bound only on the first call.
        // Later calls return the same view, so ButterKnife binds webView once and the page is not
        // reloaded when the view is recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_me, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }
}
