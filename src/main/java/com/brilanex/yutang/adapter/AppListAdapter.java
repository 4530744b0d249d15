/*
 * Feeds a RecyclerView with at most ten game rows, each showing an icon, a shortened name and a
 * start button. Icons come from an in-memory LruCache keyed by icon URL. On a miss, an
 * ImageLoadTask downloads the image on a background thread, stores it in that same cache, and
 * shows it only if the row's ImageView is still tagged with that URL. The start button either asks
 * the user to log in or opens XiaohaoActivity with the game's tag. The context passed in must be
 * an Activity, because binding reads the screen size through it.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.XiaohaoActivity;
import com.mchsdk.paysdk.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 名称：AppListAdapter<br>
 * 描述：游戏列表Adapter<br>
 */

public class AppListAdapter extends RecyclerView.Adapter{

    /**
     * Used for screen metrics, toasts, starting activities and building drawables; bindAppView
     * casts it to Activity.
     */
    public Context context;                  //上下文对象
    /**
     * Kept by reference rather than copied, so changes the caller makes to this list show up on
     * the next bind; getItemCount treats null as empty.
     */
    private List<AppInfo> appList;           //游戏列表集合
    /**
     * Shared by every bind and every ImageLoadTask; keys are icon URLs and values are the decoded
     * drawables.
     */
    private final LruCache<String, BitmapDrawable> bitmapCache; //对图片作的缓存池

    public AppListAdapter(List<AppInfo> myList, Context context) {
        this.context = context;
        appList = myList;
        //使用LruCache算法对有限的内存进行缓存
        int maxMemory = (int) Runtime.getRuntime().maxMemory();    //获得应用程序最大可用内存
        // The budget is a fifth of the heap limit in bytes, which matches sizeOf measuring bitmaps
        // in bytes. For example, a 256 MB limit allows about 51 MB of icons before
        // least-recently-used entries are evicted.
        int cacheSize = maxMemory / 5;                              //定义缓存
        bitmapCache = new  LruCache<String, BitmapDrawable>(cacheSize) {
            @Override
            protected int sizeOf(String key, BitmapDrawable value) {
                // Weighs each entry by its bitmap's byte count, so eviction follows real memory
                // use instead of LruCache's default of one unit per entry.
                return getDrawableSize(key,value);
            }

            /**
             * sizeOf自定义缓存对象大小
             * @param key
             * @param drawable
             * @return
             */
            protected int getDrawableSize(String key, BitmapDrawable drawable) {
                Bitmap bitmap = drawable.getBitmap();
                // The byte count is width times height times bytes per pixel, so a 100×100
                // ARGB_8888 icon counts as 40,000.
                return bitmap.getByteCount();
            }
        };
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAppView(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindAppView((AppViewHolder)holder, position);
    }

    /**
     * 创建游戏项view
     * @param parent
     * @param viewType
     * @return
     */
    public AppViewHolder createAppView(ViewGroup parent, int viewType) {
        //设置item的布局
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.jp_list_item, parent, false);
        //声明viewHolder 并找到item里面的控件
        AppViewHolder holder = new AppViewHolder(view);
        //将刚才的view 放到viewHolder之中，viewHolder就相当于一个容器
        return holder;
    }

    /**
     * 绑定游戏项Item数据
     * @param holder
     * @param position
     */
    public void bindAppView(final AppViewHolder holder, int position) {

        /*--------------------------重新适配分辨率-------------------------*/
        // 获取屏幕 宽度 高度
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        // Rows on screens 1080 pixels wide or narrower get a 10sp button label; wider screens keep
        // the layout's size.
        if(screenWidth <= 1080){
            holder.actionButton.setTextSize(10);
        }

        /*---------------前加载，后显示-----------------*/
        //根据position 从appList拿到相对应的数据
        final AppInfo appInfo = appList.get(position);
        String url = appInfo.iconurl;
        // The tag is set on both paths. Any earlier download still pending for this recycled
        // ImageView then sees a different URL and leaves the new image alone.
        BitmapDrawable drawable = getCachedBitmap(appInfo.iconurl);
        if (drawable != null) {
            holder.icon.setTag(url);
            holder.icon.setImageDrawable(drawable);
        } else {
            holder.icon.setTag(url);
            // The task keeps the URL it was created with; showDrawable compares it against the
            // view's tag when the download finishes.
            ImageLoadTask task = new ImageLoadTask(holder.icon, url);
            task.execute(appInfo.iconurl);
        }
        String jieQu = AppUtils2.formatGameName(appInfo.name);
        holder.name.setText(jieQu);

        // 设置点击事件
        holder.actionButton.setText("开始游戏");
        // A new listener is set on every bind, so a recycled button always acts on the game of the
        // row it now shows.
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未登录时提示先登录
                if (AppUtils2.getLoginUser() == null) {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent();
                    // Appending an empty string passes the tag as its String form, whatever its
                    // type.
                    intent.putExtra("tag", appInfo.tag + "");
                    Logger.debug("tag是啥", appInfo.tag);
                    intent.setClass(context, XiaohaoActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }
    /**
     * 将Drawable对象存入内存缓存
     *
     * @param key
     * @param drawable
     */
    public void cacheBitmap(String key,BitmapDrawable drawable) {
        // Only the first drawable stored for a URL is kept; a later download of the same URL
        // returns its own drawable but does not replace the cached one.
        if (getCachedBitmap(key) == null) {
            bitmapCache.put(key, drawable);
        }
    }

    /**
     * 从内存中取出Drawable对象
     *
     * @param key
     * @return
     */
    public BitmapDrawable getCachedBitmap(String key) {
        // A hit also marks the entry as most recently used, which protects it from the next
        // eviction.
        return bitmapCache.get(key);
    }

    /**
     * 游戏项列表数 最多取前10个
     * @return
     */
    @Override
    public int getItemCount() {
        // Caps the list at ten rows: 25 items give 10, 7 give 7, and a null list gives 0.
        return appList == null ? 0 : appList.size()>9?10:appList.size();
    }

    /**
     * 声明AppViewHolder继承于RecyclerView.ViewHolder
     * 里面有item的控件
     */
    static class AppViewHolder extends RecyclerView.ViewHolder{

        View itemView;  //item视图
        ImageView icon; //游戏icon
        TextView name;  //游戏名称
        TextView actionButton;  //游戏开始按钮

        /**
         * AppViewHolder实例化
         * @param view
         */
        public AppViewHolder(View view) {
            super(view);
            itemView = view;

            // All three ids must exist in jp_list_item; otherwise these fields are null and
            // bindAppView fails on them.
            icon = (ImageView) view.findViewById(R.id.quality_iamge);
            name = (TextView) view.findViewById(R.id.quality_name);
            actionButton = (TextView) view.findViewById(R.id.quality_type);
        }

    }


    /**
     * 异步线程加载图片
     * 详解：
     * 执行顺序：onPreExecute() -> doInBackground(String...params) -> onPostExecute(BitmapDrawable result）
     * onPreExecute（）：这个方法会在后台任务开始执行之间调用，在主线程执行。
     * doInBackground(String...params):这个方法在onPreExecute（）执行完后运行在后台线程，因此不能在这里做UI操作，但可以调用publishProgress(Progress... values)更新任务执行进度。
     * onPostExecute(BitmapDrawable result):后台任务执行完以后返回结果的处理方法，此方法在主线程执行，任务的结果参数result作为该方法的参数传递。
     * 总的来说 异步线程里面的 第一和第三个代码块 onPreExecute（）和onPostExecute(BitmapDrawable result)都是处理UI的代码 而 doInBackground(String...params）就是去加载图片数据
     *
     */
    class ImageLoadTask extends AsyncTask<String, Void, BitmapDrawable> {
        /**
         * The row's icon view; the task writes to it only if the view's tag still equals url.
         */
        private ImageView imageView;  // icon图标控件
        String url;                   // icon的链接
        /**
         * Set from the execute argument in loadDrawable and used as the cache key; bindAppView
         * passes the same string that it gives as url.
         */
        String currentUrl;            // 每次执行时传入的链接

        //构造函数
        public ImageLoadTask(ImageView imageView, String url) {
            this.imageView = imageView;
            this.url = url;  // 这个url不会变，已经固定了
        }

        @Override
        protected BitmapDrawable doInBackground(String... params) {
            return loadDrawable(params);
        }

        //异步线程中key值加载图片
        protected BitmapDrawable loadDrawable(String... params) {
            // Runs on the background thread: download, wrap, then cache before returning. The next
            // bind of this URL then hits memory even if this view has moved on to another row.
            currentUrl = params[0];
            Bitmap bitmap = downloadBitmap(currentUrl);
            // A failed request or an undecodable body yields null, which skips caching and leaves
            // the view's current image in place.
            if (bitmap == null) {
                return null;
            }
            BitmapDrawable drawable = new BitmapDrawable(context.getResources(), bitmap);
            cacheBitmap(currentUrl, drawable);
            return drawable;
        }
        /**
         * 通过网络请求下载图片
         * @param url
         * @return
         */
        private Bitmap downloadBitmap(final String url) {
            Bitmap bitmap = null;
            // A new client is built for each download, and the call runs synchronously on the
            // task's background thread.
            okhttp3.OkHttpClient okHttpClient = new okhttp3.OkHttpClient();
            //创建一个Request
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(url)
                    .build();

            try {
                okhttp3.Response response = okHttpClient.newCall(request).execute();
                InputStream inputStream = response.body().byteStream();
                bitmap = BitmapFactory.decodeStream(inputStream);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;

        }

        @Override
        protected void onPostExecute(BitmapDrawable result) {
            showDrawable(result);
        }

        protected void showDrawable(BitmapDrawable result) {
            super.onPostExecute(result);
            // Stale results are dropped. If the ImageView was rebound to another URL during the
            // download, its tag no longer matches and the image is not set, although it is already
            // in the cache.
            if (imageView != null && result != null&& imageView.getTag().equals(url)) {
                imageView.setImageDrawable(result);
            }
        }
    }

}
