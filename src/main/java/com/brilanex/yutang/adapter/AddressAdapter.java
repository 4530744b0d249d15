/*
 * Backs a ListView of AddressBean entries. getCount reads the public addresses list, and getView
 * hands each entry, its position and the Activity to an AddressHolder, whose view becomes the row.
 * setAddresses swaps in a new list and refreshes the list.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.AddressBean;
import com.brilanex.yutang.holder.AddressHolder;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseAdapter {
    private final Activity activity;
    public List<AddressBean> addresses=new ArrayList<>();
    public AddressAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return addresses.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      AddressHolder holder;
        // A new holder is made only when there is no recycled view. Otherwise the holder is read
        // from the view's tag, so a recycled row must carry its AddressHolder as the tag.
        if (convertView==null){
             holder=new AddressHolder();

        }else {
            holder= (AddressHolder) convertView.getTag();

        }
        AddressBean addressBean=addresses.get(position);
        holder.bind(addressBean,position, activity);
        return holder.getView();
    }


    /**
     * Keeps the caller's list rather than a copy, so later changes to it appear after the next
     * refresh.
     */
    public void setAddresses(List<AddressBean> addresses) {
        this.addresses = addresses;
        notifyDataSetChanged();

    }

}
