/*
 * Binds a list of ShopBean entries to a ListView and lets ShopItemHolder build and fill each row.
 * setShops replaces the list and refreshes, and getShops returns the list currently shown.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.ShopBean;
import com.brilanex.yutang.holder.ShopItemHolder;

import java.util.ArrayList;

/**
 * 名称：ShopListAdapter<br>
 * 描述：商品列表 Adapter<br>
 */

public class ShopListAdapter extends BaseAdapter {

    private ArrayList<ShopBean> shops = new ArrayList<ShopBean>(); //商品列表数据源
    private Activity activity;                               //上下文对象

    public ShopListAdapter(Activity act) {
        activity = act;
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // 对于每一个item使用ShopItemHolder去存放, 有则拿之不用重新创建
        ShopItemHolder view;
        if (convertView == null){
            view = new ShopItemHolder();

        }else {
            // The cast requires the view from ShopItemHolder.getView to have its holder set as its
            // tag.
            view = (ShopItemHolder) convertView.getTag();
        }
        //设置和展示自己的view，这里是具体的逻辑实现
        ShopBean shop = shops.get(position);
        // bind receives the position and activity as well as the shop entry.
        view.bind(shop,position,activity);
        return view.getView();
    }


    /**
     * 更新商品数据并刷新列表
     * @param dnsShopbean
     */
    public void setShops(ArrayList<ShopBean> dnsShopbean) {
        this.shops = dnsShopbean;
        this.notifyDataSetChanged();
    }

    public ArrayList<ShopBean> getShops() {
        // Returns the adapter's own list, so changes made through it appear after the next
        // notifyDataSetChanged.
        return shops;
    }
}
