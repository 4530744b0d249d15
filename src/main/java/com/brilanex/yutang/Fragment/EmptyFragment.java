/*
 * Shows a fixed empty-data screen by inflating fragment_empty with a null parent, so the
 * container's layout parameters are not applied to the root.
 */
package com.brilanex.yutang.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragment;

/**
 * 无数据界面
 */

public class EmptyFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_empty, null);
        return view;
    }
}
