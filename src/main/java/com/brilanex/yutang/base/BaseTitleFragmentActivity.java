/*
 * FragmentActivity base that stores the support FragmentManager in a private field during
 * onCreate, after the superclass setup.
 */
package com.brilanex.yutang.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

public class BaseTitleFragmentActivity extends FragmentActivity{

    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentManager = getSupportFragmentManager();

    }
}
