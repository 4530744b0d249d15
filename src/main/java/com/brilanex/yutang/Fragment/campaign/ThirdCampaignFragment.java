/*
 * Shows the static fragment_campagin_3 layout; initView is called after inflation but is empty, so
 * the screen does nothing beyond what the layout itself defines.
 */
package com.brilanex.yutang.Fragment.campaign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragment;

public class ThirdCampaignFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_campagin_3, null);

        initView(view);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    void initView(View view) {

    }
}
