/*
 * An image banner: a ViewPager fills the frame and shows one centre-cropped ImageView per URI,
 * each loaded through xUtils. A runnable on the main looper turns to the next page every INTERVAL
 * ms, wraps to the first page after the last, and reposts itself. The uris list is shared by the
 * adapter and that runnable. setImageUris replaces the list and restarts the timer, attaching
 * restarts the timer, and detaching stops it. setEffect picks the transformer used for page
 * changes, and a tap on a page sends its index to the CodeCallback.
 */
package com.mc.developmentkit.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mc.developmentkit.callback.CodeCallback;
import com.mc.developmentkit.transformer.ReverseVerticalFadePageTransformer;
import com.mc.developmentkit.transformer.RotatePageTransformer;
import com.mc.developmentkit.transformer.SpinPageTransformer;
import com.mc.developmentkit.transformer.VerticalFadePageTransformer;
import com.mc.developmentkit.transformer.ZoomPageTransformer;

import org.xutils.x;

import java.util.ArrayList;

/**
 * Banner: pages through images by itself every few seconds; a tap reports the image's index.
 */
public class FlashView extends FrameLayout {

    /**
     * Milliseconds to the first automatic turn after any restart of the timer, and then between
     * turns.
     */
    private static final long INTERVAL = 4000;

    private final ViewPager pager;
    /**
     * Owned by this view and filled only by copying in setImageUris, so later edits to the
     * caller's list reach neither the adapter nor the runnable.
     */
    private final ArrayList<String> uris = new ArrayList<>();
    private CodeCallback pageClickListener;
    /**
     * Bound to the main looper so the runnable always moves the pager on the UI thread, whichever
     * thread posted it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With 0 or 1 image nothing moves, but the runnable still reposts below. Example: 3
            // images on page 2 gives (2 + 1) % 3 = 0, a smooth scroll back to the first.
            if (uris.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % uris.size(), true);
            }
            // Reposting makes a chain that only handler.removeCallbacks(next) breaks, which is why
            // every restart removes it first.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public FlashView(Context context) {
        this(context, null);
    }

    public FlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return uris.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page's key object is its ImageView itself, as instantiateItem returns it.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Hands the URI at this index to xUtils' image loader to fill the view.
                x.image().bind(image, uris.get(position));
                // position is captured per page instance; it stays correct because POSITION_NONE
                // below makes every page get rebuilt when the list changes.
                image.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pageClickListener != null) {
                            pageClickListener.onCode(position);
                        }
                    }
                });
                // The view must be added to the container and returned, or isViewFromObject could
                // never match it to a page.
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so a
                // new list never keeps old images or stale click indexes.
                return POSITION_NONE;
            }
        });
    }

    public void setImageUris(ArrayList<String> imageUris) {
        uris.clear();
        if (imageUris != null) {
            uris.addAll(imageUris);
        }
        // Notifying before setCurrentItem lets the pager know the new count before it jumps. A
        // null or empty list leaves an empty pager whose timer ticks and does nothing.
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        // Removing first keeps a single chain, and the first turn comes a full INTERVAL after the
        // new images appear.
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL);
    }

    /** Page change animation: 0 plain slide, 1 zoom, 2 rotate, 3 spin, 4 vertical fade, 5 reverse vertical fade. */
    public void setEffect(int effect) {
        ViewPager.PageTransformer transformer;
        switch (effect) {
            case 1:
                transformer = new ZoomPageTransformer();
                break;
            case 2:
                transformer = new RotatePageTransformer();
                break;
            case 3:
                transformer = new SpinPageTransformer();
                break;
            case 4:
                transformer = new VerticalFadePageTransformer();
                break;
            case 5:
                transformer = new ReverseVerticalFadePageTransformer();
                break;
            // 0 and any unknown value land here; a null transformer gives the plain slide.
            default:
                transformer = null;
        }
        // true asks ViewPager to draw pages in reverse order while the transformer animates them.
        pager.setPageTransformer(true, transformer);
    }

    public void setOnPageClickListener(CodeCallback listener) {
        this.pageClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before posting means that attaching twice, or attaching after setImageUris,
        // still leaves one chain running.
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The chain stops before super runs, so no page turn reaches a detached view.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
