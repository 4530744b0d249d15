package com.flyco.tablayout.b;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class a_2 {
    private FragmentManager a;
    private ArrayList<Fragment> b;
    private int c;

    public void a(int position) {
        // 显示选中位置的Fragment，隐藏其余的
        for (int i = 0; i < b.size(); i++) {
            FragmentTransaction transaction = a
                    .beginTransaction();
            Fragment fragment = b.get(i);
            if(i == position){
                transaction.show(fragment);
            }else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
        c = position;
    }
}
