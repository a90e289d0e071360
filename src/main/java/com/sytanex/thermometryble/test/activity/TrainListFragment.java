/*
 * Fragment that shows the fragment_train_list layout, inflating and binding it only while the
 * inherited rootView is null and returning that same cached view on later onCreateView calls.
 */
package com.sytanex.thermometryble.test.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.sytanex.thermometryble.R;
import com.sytanex.thermometryble.base.BaseFragment;

public class TrainListFragment extends BaseFragment {
    private int status;
    private int order_id;

    public TrainListFragment(){
    }

    /**
     * The system recreates fragments through the empty constructor, so after recreation status and
     * order_id stay 0.
     */
    public TrainListFragment(int status,int order_id){
        this.status=status;
        this.order_id=order_id;
    }
    private int pageNo=1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater,container,savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_train_list, container, false);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }
}
