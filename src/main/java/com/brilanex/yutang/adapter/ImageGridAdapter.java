/*
 * Shows picked images in a RecyclerView grid, plus a trailing "add" cell while fewer than maxCount
 * images are present. setData copies the input and decides whether to append the placeholder, and
 * getData hands back the images without it. Each ImageViewHolder binds either the add icon or the
 * image through ImagePicker's loader. It then reports taps to the OnItemClickListener2 with the
 * image index, or -1 for the add cell.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brilanex.yutang.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {
    private Context context;
    private List<ImageItem> data;
    private int maxCount;
    private boolean showAddButton;
    private LayoutInflater inflater;
    private OnItemClickListener2 listener;

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        this.listener = listener;
    }

    public void setData(List<ImageItem> data) {
        // The input is copied, so later changes to the caller's list are not seen, and a null list
        // throws here.
        this.data = new ArrayList<>(data);
        // a trailing empty item serves as the "add image" button
        if (getItemCount() < maxCount) {
            // Example: maxCount 9 with 3 images gives 4 items, the fourth being the placeholder; 9
            // images give 9 items and no placeholder.
            this.data.add(new ImageItem());
            showAddButton = true;
        } else {
            showAddButton = false;
        }
        notifyDataSetChanged();
    }

    public List<ImageItem> getData() {
        // With the placeholder present a fresh list without the last entry is returned; otherwise
        // it is the internal list itself.
        return showAddButton ? new ArrayList<>(data.subList(0, data.size() - 1)) : data;
    }

    public ImageGridAdapter(Context mContext, List<ImageItem> data, int maxImgCount) {
        context = mContext;
        // maxCount must be set before setData runs, because setData compares the item count
        // against it.
        maxCount = maxImgCount;
        inflater = LayoutInflater.from(mContext);
        setData(data);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ImageViewHolder(inflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView imageView;

        private int position;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);
            ImageItem imageItem = data.get(position);
            // Only the last cell is the placeholder, and only when setData appended one.
            if (showAddButton && position == getItemCount() - 1) {
                imageView.setImageResource(R.drawable.selector_image_add);
                // A position of -1 tells the listener that the add cell was tapped rather than an
                // image.
                this.position = -1;
            } else {
                // The cast requires the adapter to have been built with an Activity as its
                // context.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, imageItem.path, imageView, 0, 0);
                this.position = position;
            }
        }

        @Override
        public void onClick(View v) {
            if (listener != null) listener.onItemClick(v, position);
        }
    }

    public interface OnItemClickListener2 {

        public void onItemClick(View view, int position);
    }

}
