/*
 * Static helpers shared by the screens; they keep no state of their own. The logged-in user and
 * the settings are rows read through DbUtils from the xUtils database. Request parameters are
 * copied into a TreeMap so that getSign walks their values in ascending key order; the map that is
 * posted must be that same map, including the added token, time and sign. Server times, whether
 * seconds or "yyyy-MM-dd HH:mm:ss" text, are normalised to seconds before formatting. The download
 * helpers ask HttpCom for an address, build the local APK path under StorageUtils' download folder
 * and hand the file to the system installer.
 */
package com.brilanex.Tools;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.brilanex.bean.SettingInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.google.gson.Gson;
import com.mc.developmentkit.util.ToastUtils;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import http.HttpCom;

/**
 * App-wide helpers: logged-in user, transitions, status bar, formatting, request signing,
 * downloads.
 */
public class AppUtils2 {

    /**
     * The application context that xUtils was initialised with, so these helpers need no activity.
     */
    public static Context getContext() {
        return x.app();
    }

    /** The logged-in user is the UserInfo row with id 1; null when nobody is logged in. */
    public static UserInfo getLoginUser() {
        try {
            // findById gives null when there is no row 1, which is how "nobody logged in" shows
            // up; a database error also gives null.
            return DbUtils.getDb().findById(UserInfo.class, 1);
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The settings row with id 1, saved with defaults the first time it is asked for. */
    public static SettingInfo getSettingInfo() {
        try {
            DbManager db = DbUtils.getDb();
            SettingInfo settingInfo = db.findById(SettingInfo.class, 1);
            // On a fresh database, creates row 1 with the field defaults of SettingInfo and saves
            // it, so later reads find it and see the same values.
            if (settingInfo == null) {
                settingInfo = new SettingInfo();
                settingInfo.id = 1;
                db.saveOrUpdate(settingInfo);
            }
            return settingInfo;
        } catch (DbException e) {
            e.printStackTrace();
            // Null only on a database error, never because the row is missing.
            return null;
        }
    }

    // ---- transitions ----

    /** Call right after startActivity: the new screen slides in from the right. */
    public static void applyTransition(Activity activity) {
        if (activity != null) {
            // overridePendingTransition applies to the transition just requested, which is why it
            // must follow startActivity; the old screen stays still under the incoming one.
            activity.overridePendingTransition(R.anim.anim_right_in, R.anim.anim_stay);
        }
    }

    /** Call right after finish: the screen slides out to the right. */
    public static void exitTransition(Activity activity) {
        // The reverse pair: the screen below stays still while the closing one leaves with
        // anim_right_out.
        activity.overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
    }

    // ---- status bar ----

    /**
     * Makes the status bar translucent and sizes the placeholder view at the top of the layout to
     * the status bar height, so the content starts below it.
     */
    public static void setStatusBar(Activity activity, ImageView statusBar) {
        if (activity == null || statusBar == null) {
            return;
        }
        // The window is made translucent first, so the placeholder then reserves exactly the space
        // the status bar covers.
        WindowUtils.initWindow(activity);
        ViewGroup.LayoutParams params = statusBar.getLayoutParams();
        // A view without layout params keeps its layout height unchanged.
        if (params != null) {
            params.height = WindowUtils.getStatusBarHeight(activity);
            statusBar.setLayoutParams(params);
        }
    }

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // plus 0.5 is 5.0, which gives 5 instead of 4.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(float dp) {
        // Uses the application context, so it can be called where no activity is at hand.
        return dip2px(x.app(), dp);
    }

    // ---- names ----

    /** The game name without the part in brackets, e.g. "Game(Android)" gives "Game". */
    public static String formatGameName(String name) {
        if (name == null) {
            return null;
        }
        int end = name.length();
        // Cuts at whichever bracket comes first, the ASCII '(' or the full-width '（':
        // "Game（iOS）(v2)" ends at the full-width one and gives "Game". A name with neither bracket
        // is only trimmed.
        int half = name.indexOf('(');
        int full = name.indexOf('（');
        if (half >= 0) {
            end = half;
        }
        if (full >= 0 && full < end) {
            end = full;
        }
        return name.substring(0, end).trim();
    }

    /** name(suffix), or name alone when the suffix is empty. */
    public static String appendSuffix(String name, String suffix) {
        if (suffix == null || suffix.equals("")) {
            return name;
        }
        return name + "(" + suffix + ")";
    }

    /** Keeps a long name on one line, scrolling as a marquee. */
    public static void styleTextView(TextView textView) {
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        textView.setMarqueeRepeatLimit(-1);
        // A marquee scrolls only while the view is selected, so selecting it starts the scrolling.
        textView.setSelected(true);
    }

    // ---- time (server times are seconds since the epoch) ----

    /** Current time in seconds, as text. */
    public static String getTimestamp() {
        // Integer division drops the milliseconds.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static String formatDateTime(String seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDay(String seconds) {
        return formatSeconds(seconds, "yyyy-MM-dd");
    }

    public static String formatTime(String seconds) {
        return formatSeconds(seconds, "HH:mm");
    }

    public static String formatDateHM(String seconds) {
        return formatSeconds(seconds, "MM-dd HH:mm");
    }

    /** Takes seconds, or a "yyyy-MM-dd HH:mm:ss" time (some replies send that form). */
    private static String formatSeconds(String seconds, String pattern) {
        String time = seconds.trim();
        // Text that is all digits is taken as seconds as it stands; anything else is first
        // converted by toTimestamp.
        if (!time.matches("\\d+")) {
            time = toTimestamp(time);
        }
        // Seconds times 1000 gives the Date's milliseconds; SimpleDateFormat formats in the
        // device's default time zone and locale.
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(time) * 1000));
    }

    /** "yyyy-MM-dd HH:mm:ss" to seconds since the epoch, as text. */
    public static String toTimestamp(String dateTime) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateTime);
            return String.valueOf(date.getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            // If parsing fails, the input comes back unchanged.
            return dateTime;
        }
    }

    /** Whether the time (seconds) is now or in the past. */
    public static boolean isTimePassed(String seconds) {
        // Compares whole seconds, and a time equal to now counts as passed. Only plain digits are
        // accepted here; date text throws NumberFormatException.
        return Long.parseLong(seconds.trim()) <= System.currentTimeMillis() / 1000;
    }

    // ---- request parameters and signing ----

    /** The parameters as JSON, keys in sorted order (the order getSign signs them in). */
    public static String buildParamJson(Map<String, String> params, Activity activity) {
        // A TreeMap orders the keys by String order, so {b=2, a=1} serialises as
        // {"a":"1","b":"2"}.
        return new Gson().toJson(new TreeMap<>(params));
    }

    /** Adds the user's token and the time to the parameters and signs them. */
    public static Map<String, String> buildParams(Map<String, String> params) {
        // The copy leaves the caller's map untouched and supplies the sorted order that getSign
        // relies on.
        Map<String, String> result = new TreeMap<>(params);
        UserInfo user = getLoginUser();
        // A token the caller already set is kept. When nobody is logged in, no token is added.
        if (user != null && !result.containsKey("token")) {
            result.put("token", user.token);
        }
        if (!result.containsKey("time")) {
            result.put("time", getTimestamp());
        }
        // The signature is computed before "sign" is put into the map, so its own value is not
        // part of its input.
        result.put("sign", getSign(x.app(), result));
        return result;
    }

    /**
     * md5 of the values in the map's order joined with '#', followed by the app's sign key (a
     * string resource), as PayRecordActivity signs its request.
     */
    public static String getSign(Context context, Map params) {
        StringBuilder builder = new StringBuilder();
        // Only the values are signed, not the keys, in the map's iteration order. For a TreeMap
        // {game_id=5, time=100, token=t} the string is "5#100#t", and the key resource is then
        // appended with no separator.
        for (Object value : params.values()) {
            if (builder.length() > 0) {
                builder.append("#");
            }
            builder.append(value);
        }
        // Md5Utils returns 32 lower-case hex characters.
        return Md5Utils.md5(builder + context.getString(R.string.S_part4));
    }

    /** The device id: the IMEI where the app may read it, otherwise ANDROID_ID. */
    public static String getImei(Context context) {
        String id = null;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Any exception here, for example a missing permission, is logged and treated the same
            // as an empty id.
            id = telephonyManager.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(id)) {
            // The result can still be null when neither source yields a value.
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return id;
    }

    // ---- download and install ----

    /** Asks for a game's download address; the reply (what 1) is read by HttpUtils.DNSdownUrl. */
    public static void requestDownloadUrl(Handler handler, int gameId) {
        Map<String, String> params = new HashMap<>();
        params.put("game_id", String.valueOf(gameId));
        HttpCom.POST(handler, HttpCom.GetdownURL, params, false);
    }

    public static File getApkFile(String name) {
        // Only builds the path from the name plus ".apk"; the file itself is not created here.
        // Downloading and installing must use the same name to reach the same file.
        return new File(StorageUtils.getDownloadDir(), name + ".apk");
    }

    public static void installApk(Context context, File apkFile) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= 24) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // Older versions accept the plain file address.
            uri = Uri.fromFile(apkFile);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /** "done/total", e.g. "1.50MB/10.00MB". */
    public static String formatProgressSize(long progress, long total) {
        return AppUtils.formatSize(progress) + "/" + AppUtils.formatSize(total);
    }

    /**
     * Returns 1 when the server version is newer than the local one, 2 when equal, 3 when either
     * is not dotted numbers, 4 when the server version is older.
     */
    public static int compareVersion(String serverVersion, String localVersion) {
        // Accepts only whole numbers joined by dots: "1.2.10" passes, while "v1.2", "1.2-beta" and
        // "" return 3.
        String pattern = "\\d+(\\.\\d+)*";
        if (serverVersion == null || localVersion == null
                || !serverVersion.trim().matches(pattern) || !localVersion.trim().matches(pattern)) {
            return 3;
        }
        String[] server = serverVersion.trim().split("\\.");
        String[] local = localVersion.trim().split("\\.");
        // A missing part counts as 0, so "1.2" against "1.2.0" gives 2. Parts compare as numbers,
        // not text, so "1.10" against "1.9" gives 1.
        for (int i = 0; i < Math.max(server.length, local.length); i++) {
            long s = i < server.length ? Long.parseLong(server[i]) : 0;
            long l = i < local.length ? Long.parseLong(local[i]) : 0;
            if (s > l) {
                return 1;
            }
            if (s < l) {
                return 4;
            }
        }
        return 2;
    }

    // ---- UI misc ----

    /** Loads an image sized to the given target. */
    public static void loadImage(Context context, String url, ImageView imageView, int width, int height) {
        // override makes Glide decode the image at width×height px instead of measuring the view.
        Glide.with(context).load(url).override(width, height).into(imageView);
    }

    /** Sets the list's height to the sum of its rows, now and whenever its data changes. */
    public static void setupListView(final ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter != null) {
            // Measures again after every notifyDataSetChanged, so the height follows the data.
            adapter.registerDataSetObserver(new DataSetObserver() {
                @Override
                public void onChanged() {
                    setListViewHeight(listView);
                }
            });
        }
        setListViewHeight(listView);
    }

    /** Sets the list's height to the sum of its rows, for a list inside a scroll view. */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh, with no convertView, and measured without limits, which
            // gives its natural height.
            View item = adapter.getView(i, null, listView);
            item.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // The dividers sit only between rows: 3 rows of 100px with 2px dividers give 300 + 2×2 =
        // 304. An empty list gets 0.
        params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        listView.setLayoutParams(params);
    }

    /** Keeps up to cacheSize off-screen rows ready for reuse. */
    public static void setupRecyclerView(RecyclerView recyclerView, int cacheSize) {
        recyclerView.setItemViewCacheSize(cacheSize);
    }

    public static void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) x.app().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        // Shows a toast confirming the copy.
        ToastUtils.showToast("复制成功");
    }

    // ---- VIP ----

    /** Letter part of a ticket such as "2A" (the ticket type). */
    public static String getTicketCode(String ticket) {
        // countLeadingDigits splits at the first non-digit: "12AB" gives the code "AB" and the
        // amount "12". With no leading digit, the code is the whole text and the amount is empty.
        return ticket.substring(countLeadingDigits(ticket));
    }

    /** Number part of a ticket such as "2A" (how many). */
    public static String getTicketAmount(String ticket) {
        return ticket.substring(0, countLeadingDigits(ticket));
    }

    private static int countLeadingDigits(String text) {
        int i = 0;
        while (i < text.length() && Character.isDigit(text.charAt(i))) {
            i++;
        }
        return i;
    }

    /** "1-A,3-B" gives [1, A, 3, B]. */
    public static List<String> splitToList(String text) {
        List<String> list = new ArrayList<>();
        // Splits on either '-' or ','. The pieces are trimmed, and empty ones, such as those from
        // ",," or a trailing comma, are dropped.
        for (String part : text.split("[-,]")) {
            if (!part.trim().isEmpty()) {
                list.add(part.trim());
            }
        }
        return list;
    }

    /** The digits of a VIP level, one image each: "12" gives [1, 2]. */
    public static List<Integer> parseLevelList(String level) {
        List<Integer> digits = new ArrayList<>();
        for (char c : level.trim().toCharArray()) {
            if (Character.isDigit(c)) {
                // c - '0' turns a digit character into its value; other characters, such as the
                // "V" in "V12", are skipped.
                digits.add(c - '0');
            }
        }
        return digits;
    }

    /** A birthday ("MM-dd") is only known after real-name verification. */
    public static boolean isRealNameVerified(String birthday) {
        // The literal text "null" counts as missing, the same as null or blank.
        return birthday != null && !birthday.trim().isEmpty() && !birthday.equals("null");
    }

    /** Whether the birthday ("MM-dd" or "yyyy-MM-dd") falls in the current month. */
    public static boolean isBirthdayMonth(String birthday) {
        if (!isRealNameVerified(birthday)) {
            return false;
        }
        String[] parts = birthday.trim().split("-");
        if (parts.length < 2) {
            return false;
        }
        try {
            // The month is the second-to-last part, so the same index works for both forms:
            // parts[0] of "MM-dd" and parts[1] of "yyyy-MM-dd".
            int month = Integer.parseInt(parts[parts.length - 2]);
            // Calendar.MONTH counts from 0, hence the +1.
            return month == Calendar.getInstance().get(Calendar.MONTH) + 1;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
