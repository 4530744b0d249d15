/*
 * A started service that keeps a draggable floating icon with a pop-up menu over other apps.
 * onCreate inflates the layout, adds it through WindowManager and wires its views; onStart makes
 * the service foreground; onDestroy unregisters the receiver and removes the view. A touch
 * listener drags the window with the finger and treats a touch that moves under 5 pixels as a tap
 * that toggles the menu. A shared Handler snaps the icon to a screen edge 3 seconds after drags
 * and menu changes, and closes an opened menu after 3 seconds.
 */
package com.brilanex.yutang.server;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanex.yutang.receive.HomeKeyEventBroadCastReceiver;
import com.mchsdk.paysdk.utils.Logger;
import com.mchsdk.paysdk.util.ResourceUtil;
import com.mchsdk.paysdk.util.ScreenUtil;
import com.mc.developmentkit.util.ToastUtils;

public class MCHFloatService extends Service {
    private final String TAG = "MCHFloatService";

    View floatView;

    RelativeLayout menuList;
    TextView channelName;
    WindowManager windowManager = null;
    WindowManager.LayoutParams layoutParams = null;

    private int screenWidth;
    private int screenHeight;
    private int statusBarHeight;
    /**
     * Latest touch position in screen pixels, with Y taken below the status bar; snapRunnable also
     * overwrites rawX.
     */
    private float rawX;
    private float rawY;
    /**
     * Position at ACTION_DOWN, compared against later positions to tell a tap from a drag.
     */
    private float downRawX;
    private float downRawY;
    /**
     * Touch point inside the view, subtracted so the window keeps its grip point under the finger.
     * Example: raw 300,500, status bar 60, offset 20,30 gives rawY 440 and window x 280, y 410.
     */
    private float touchOffsetX;
    private float touchOffsetY;
    /**
     * Mirrors whether the menu is open for toggleMenu; only resetMenuState, showMenu and hideMenu
     * change it.
     */
    private boolean menuVisible;
    final int sdkVersion = Build.VERSION.SDK_INT;
    HomeKeyEventBroadCastReceiver homeKeyReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Logger.info(TAG, "fun#onCreate--------");
        super.onCreate();
        // No parent is given because the view becomes the root of its own window in
        // addFloatWindow.
        floatView = LayoutInflater.from(this).inflate(ResourceUtil.getLayoutId(this, "floating_mch_menu"), null);
        addFloatWindow();
        resetMenuState();
        initView();
    }

    private void resetMenuState() {
        menuVisible = false;
    }

    private void initView() {
        if (floatView == null) {
            Logger.info(TAG, "fun#initView view is null");
            return;
        }
        // The menu starts hidden, matching menuVisible being false after resetMenuState.
        menuList = (RelativeLayout) floatView.findViewById(ResourceUtil.getId(this, "ll_mch_menu_list"));
        menuList.setVisibility(View.GONE);

        channelName = (TextView) floatView.findViewById(ResourceUtil.getId(this, "txt_mch_channel_name"));
        channelName.setBackgroundResource(ResourceUtil.getDrawableId(this, "mch_float_ico"));
        channelName.setText("1");
        // The text is transparent, so only the background drawable is visible.
        channelName.setTextColor(Color.TRANSPARENT);

        LinearLayout llPack = (LinearLayout) floatView.findViewById(ResourceUtil.getId(this, "ll_mch_floating_pack"));
        // All three items share clickListener, which tells them apart by view id.
        llPack.setOnClickListener(clickListener);
        LinearLayout llPersonal = (LinearLayout) floatView.findViewById(ResourceUtil.getId(this, "ll_mch_floating_personal"));
        llPersonal.setOnClickListener(clickListener);
        LinearLayout llSocial = (LinearLayout) floatView.findViewById(ResourceUtil.getId(this, "ll_mch_floating_social"));
        llSocial.setOnClickListener(clickListener);

        // 监听HOME键
        homeKeyReceiver = new HomeKeyEventBroadCastReceiver();
        // ACTION_CLOSE_SYSTEM_DIALOGS is broadcast when the Home key is pressed; onDestroy
        // unregisters this receiver.
        registerReceiver(homeKeyReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // A foreground service needs a non-zero id and a notification, on a channel from API 26.
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel(TAG, TAG, NotificationManager.IMPORTANCE_LOW));
        }
        // The builder uses TAG as the channel id, matching the channel created above, and id 1 is
        // non-zero as startForeground requires.
        startForeground(1, new NotificationCompat.Builder(this, TAG).setSmallIcon(ResourceUtil.getDrawableId(this, "mch_float_ico")).build());
        super.onStart(intent, startId);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(homeKeyReceiver);
        // 移除悬浮按钮
        windowManager.removeView(floatView);
        super.onDestroy();
    }

    private void addFloatWindow() {
        if (floatView == null) {
            Logger.info(TAG, "fun#createView view is null");
            return;
        }
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // The screen size is read once here; snapRunnable uses it to pick an edge.
        screenWidth = windowManager.getDefaultDisplay().getWidth();
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        statusBarHeight = ScreenUtil.getStatusBarHeight(this);
        layoutParams = new WindowManager.LayoutParams();
        // API 19 to 24 gets TYPE_TOAST and every other level gets TYPE_PHONE; for example, API 23
        // uses TYPE_TOAST.
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT > 24) {
                layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
            } else {
                layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
            }
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // FLAG_NOT_FOCUSABLE leaves key input with the app underneath.
        layoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        // With LEFT|TOP gravity, x and y are offsets from the top-left corner, which is how
        // updatePosition sets them.
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        layoutParams.x = 0;
        layoutParams.y = 0;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.RGBA_8888;
        windowManager.addView(floatView, layoutParams);
        statusBarHeight = ScreenUtil.getStatusBarHeight(this);
        floatView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                rawX = event.getRawX();
                rawY = event.getRawY() - statusBarHeight;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Clears the half-width shift that snapRunnable applies, so the whole icon
                        // shows while touched.
                        channelName.setX(0);
                        channelName.setY(0);
                        downRawX = rawX;
                        downRawY = rawY;
                        touchOffsetX = event.getX();
                        touchOffsetY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // A move beyond 5 pixels on either axis counts as a drag. It closes the
                        // menu, restores the normal icon and restarts the snap timer.
                        if (Math.abs(rawX - downRawX) > 5 || Math.abs(rawY - downRawY) > 5) {
                            hideMenu();
                            channelName.setBackgroundResource(ResourceUtil.getDrawableId(MCHFloatService.this, "mch_float_ico"));
                            scheduleAutoHide();
                        }
                        updatePosition();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Under 5 pixels of travel on both axes counts as a tap.
                        if (Math.abs(rawX - downRawX) < 5 && Math.abs(rawY - downRawY) < 5) {
                            toggleMenu();
                        }
                        updatePosition();
                        // Offsets are cleared so a later snap places the window's left edge at
                        // rawX itself.
                        touchOffsetX = touchOffsetY = 0;
                        break;
                }
                // Returning false lets the view's own touch handling run as well.
                return false;
            }
        });
    }

    private void hideMenu() {
        // Acts only when the menu is open. It schedules the edge snap in 3 seconds and cancels any
        // pending auto-close.
        if (menuList.isShown()) {
            menuVisible = false;
            menuList.setVisibility(View.GONE);
            handler.removeCallbacks(snapRunnable);
            handler.postDelayed(snapRunnable, 3000);
            if (handler != null && autoHideRunnable != null) {
                handler.removeCallbacks(autoHideRunnable);
            }
        }
    }

    private void showMenu() {
        // Opening also restarts the snap timer and posts autoHideRunnable to close the menu after
        // 3 seconds.
        if (!menuList.isShown()) {
            menuVisible = true;
            menuList.setVisibility(View.VISIBLE);
            channelName.setBackgroundResource(ResourceUtil.getDrawableId(this, "mch_float_ico"));
            scheduleAutoHide();
            if (handler != null && autoHideRunnable != null) {
                handler.postDelayed(autoHideRunnable, 3000);
            }
        }
    }

    private void toggleMenu() {
        if (menuVisible) {
            hideMenu();
        } else {
            showMenu();
        }
    }

    private void updatePosition() {
        // Below KitKat, the status bar height subtracted in onTouch is added back before the
        // window is placed.
        if (sdkVersion < Build.VERSION_CODES.KITKAT) {
            rawY = rawY + statusBarHeight;
        }
        try {
            layoutParams.x = (int) (rawX - touchOffsetX);
            layoutParams.y = (int) (rawY - touchOffsetY);
            // Errors from the window manager are caught and only logged, so a failed move is
            // skipped.
            windowManager.updateViewLayout(floatView, layoutParams);
        } catch (Exception e) {
            Logger.debug(TAG, "fun # updateViewPosition " + e);
        }
    }

    // 吸附到屏幕边缘
    private Runnable snapRunnable = new Runnable() {
        @Override
        public void run() {
            // On the left half, the window goes to x 0 with the icon shifted half its width to the
            // left. Otherwise rawX becomes the larger screen dimension and the icon shifts half
            // its width right. Example: width 1080, height 1920, rawX 700 gives rawX 1920.
            if (Math.abs(rawX) < screenWidth / 2) {
                rawX = 0;
                channelName.setX(-channelName.getWidth() / 2);
            } else {
                if (screenWidth > screenHeight) {
                    rawX = screenWidth;
                } else {
                    rawX = screenHeight;
                }
                channelName.setX(channelName.getWidth() / 2);
            }
            updatePosition();
            // The icon switches to the _h drawable until a drag, a tap or showMenu restores the
            // normal one.
            channelName.setBackgroundResource(ResourceUtil.getDrawableId(MCHFloatService.this, "mch_float_ico_h"));
        }
    };

    private void scheduleAutoHide() {
        // Removing first keeps only one snap pending, so each call restarts the 3 second wait.
        handler.removeCallbacks(snapRunnable);
        handler.postDelayed(snapRunnable, 3000);
    }

    /**
     * Created when the service is constructed, so its runnables run on that thread's looper.
     */
    Handler handler = new Handler();
    /**
     * Closes the menu only if it is still showing when the delay ends.
     */
    Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            if (menuList.isShown()) {
                hideMenu();
            }
        }
    };

    /**
     * 点击响应事件
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            // Only the personal item is matched here; ids are resolved by resource name on each
            // click.
            if (viewId == ResourceUtil.getId(getApplicationContext(), "ll_mch_floating_personal")) {
                Intent intent = new Intent();
                // NEW_TASK is required because the activity is started from a Service context, not
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DYOUR_QQ_GROUP_KEY"));
                // startActivity throws when no installed app handles the URI; the catch shows a
                // toast instead.
                try {
                    startActivity(intent);
                } catch (Exception e) {
                    ToastUtils.showToast("本机未安装QQ应用");
                }
            }
        }
    };
}
