// Stand-in for ShareSDK's Platform (a share/sign-in service): no network; each action is reported done to the listener.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    /** What to share: type, title, text, image and link. */
    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setShareType(int shareType) { values.put("shareType", shareType); }

        public void setTitle(String title) { values.put("title", title); }

        public void setTitleUrl(String titleUrl) { values.put("titleUrl", titleUrl); }

        public void setText(String text) { values.put("text", text); }

        public void setImageUrl(String imageUrl) { values.put("imageUrl", imageUrl); }

        public void setUrl(String url) { values.put("url", url); }
    }

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    public Platform(String name) {
        this.name = name;
        db.data.put("platform", name);
    }

    public String getName() { return name; }

    public PlatformDb getDb() { return db; }

    public void removeAccount(boolean removeCookie) {
        db.data.clear();
        db.data.put("platform", name);
    }

    public void setPlatformActionListener(PlatformActionListener listener) { this.listener = listener; }

    /**
     * Empty here; in ShareSDK, SSOSetting(true) turns off sign-in through the platform's installed
     * client.
     */
    public void SSOSetting(boolean disable) {
    }

    public void showUser(String account) {
        // The result map is always empty, whereas ShareSDK reports the fetched user's profile in
        // it.
        reportDone(ACTION_USER_INFOR, new HashMap<String, Object>());
    }

    /** Takes the share; no network: it is reported done to the listener. */
    public void share(ShareParams params) {
        reportDone(ACTION_SHARE, new HashMap<>(params.values));
    }

    private void reportDone(final int action, final HashMap<String, Object> res) {
        final PlatformActionListener l = listener;
        if (l == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onComplete(Platform.this, action, res);
            }
        });
    }
}
