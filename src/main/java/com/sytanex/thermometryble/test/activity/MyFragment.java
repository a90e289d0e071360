/*
 * Fragment that only inflates the fragment_my layout; passing false leaves attaching the view to
 * container to the fragment manager, as onCreateView expects.
 */
package com.sytanex.thermometryble.test.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.sytanex.thermometryble.R;

public class MyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }
}
