/*
 * Shows a list of images. Each relative path is turned into a full URL by buildImageUrl and loaded
 * through AppUtils2 into the row's ImageView, and rows reuse their views through a holder stored
 * as the tag.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片列表adapter
 */
public class ImageListAdapter extends BaseAdapter {
    /**
     * Replaced by the constructor's list, kept by reference; getItem returns the relative path,
     * not the full URL.
     */
    private List<String> imageUrls = new ArrayList<>();
    private Activity activity;

    public ImageListAdapter(Activity act, List<String> urls) {
        this.activity = act;
        this.imageUrls = urls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ImageItemHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ImageItemHolder();

            convertView = LinearLayout.inflate(activity, R.layout.item_image_list, null);
            //找到控件
            viewHolder.image = (ImageView) convertView.findViewById(R.id.item_imageView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ImageItemHolder) convertView.getTag();
        }
        try {
            // The ImageView's maximum width and height are passed as the load size. Any exception
            // from the load is printed, so one bad entry still lets the row be returned.
            AppUtils2.loadImage(activity,buildImageUrl(imageUrls.get(position)),viewHolder.image,viewHolder.image.getMaxWidth(),viewHolder.image.getMaxHeight());
        }catch(Exception e){

            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * 拼接图片的完整url
     * @param url
     * @return
     */
    public static String buildImageUrl(String url){

        // Static, so other code can build the same full upload URL from a relative file name
        // without an adapter.
        return "http://games.example/Uploads/"+url;
    }

    private class ImageItemHolder {
        ImageView image;
    }


}
