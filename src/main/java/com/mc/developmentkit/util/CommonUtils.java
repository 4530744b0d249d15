/*
 * Static helpers with no shared state. List height is passed on to AppUtils2, and images load
 * through the xUtils image binder. The current user is read as the first UserInfo2 row from the
 * DbUtils database. Several formatters turn epoch-second strings and phone numbers into display
 * text.
 */
package com.mc.developmentkit.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbUtils;
import com.mc.developmentkit.model.UserInfo2;

import org.xutils.ex.DbException;
import org.xutils.image.ImageOptions;
import org.xutils.x;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Small helpers of the development kit: list height, images, times, phone numbers, QQ group,
 * loading dialog and the kit's logged-in user.
 */
public class CommonUtils {

    /** Sets the list's height to the sum of its rows, for a list inside a scroll view. */
    public static void setListViewHeight(ListView listView) {
        AppUtils2.setListViewHeight(listView);
    }

    public static void loadImage(ImageView imageView, String url) {
        x.image().bind(imageView, url, ImageOptionsFactory.defaultImageOptions());
    }

    /** circular: crop the image to a circle (avatars). */
    public static void loadImage(ImageView imageView, String url, boolean circular) {
        // Builds fresh options on each call instead of the default options, so only circular is
        // set.
        x.image().bind(imageView, url, new ImageOptions.Builder().setCircular(circular).build());
    }

    /** The kit's logged-in user, or null. */
    public static UserInfo2 getUserInfo() {
        try {
            // findFirst gives null when the table is empty. A database error also yields null,
            // after the stack trace is printed.
            return DbUtils.getDb().selector(UserInfo2.class).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** Seconds since the epoch as "yyyy-MM-dd HH:mm". */
    public static String formatTime(String seconds) {
        return formatTime(seconds, "yyyy-MM-dd HH:mm");
    }

    /** Seconds since the epoch in the given pattern; text that is not a number comes back as is. */
    public static String formatTime(String seconds, String pattern) {
        // Input that is not all digits, including negatives, blanks and decimals, is returned
        // unchanged, and null stays null.
        if (seconds == null || !seconds.trim().matches("\\d+")) {
            return seconds;
        }
        // Seconds are multiplied by 1000 to get milliseconds for Date. A new formatter is created
        // on each call and uses the device's default time zone and locale. A digit string too long
        // for a long makes parseLong throw.
        return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds.trim()) * 1000));
    }

    /** Seconds since the epoch as "yyyy-MM-dd". */
    public static String formatDate(String seconds) {
        return formatTime(seconds, "yyyy-MM-dd");
    }

    /** Seconds since the epoch as the time passed until now, e.g. "5分钟前". */
    public static String formatInterval(String seconds) {
        if (seconds == null || !seconds.trim().matches("\\d+")) {
            return seconds;
        }
        // A time in the future makes passed negative, which falls into the first branch.
        long passed = System.currentTimeMillis() / 1000 - Long.parseLong(seconds.trim());
        // Integer division rounds down: 59 seconds ago gives the just-now text, 3599 seconds gives
        // 59 minutes, and 7200 seconds gives 2 hours.
        if (passed < 60) {
            return "刚刚";
        } else if (passed < 3600) {
            return passed / 60 + "分钟前";
        } else if (passed < 86400) {
            return passed / 3600 + "小时前";
        } else if (passed < 86400 * 30) {
            return passed / 86400 + "天前";
        }
        // From 30 days (2592000 seconds) onward, the plain date is shown instead.
        return formatDate(seconds);
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String phone) {
        // matches must cover the whole string, so spaces, a +86 prefix or 12 digits fail the
        // check.
        return phone != null && phone.matches("1\\d{10}");
    }

    /** Hides the middle digits: 13812345678 gives 138****5678. */
    public static String formatPhone(String phone) {
        // Input shorter than 11 characters comes back unmasked. A 12-character input loses its
        // five middle characters behind four stars.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** Opens QQ at the group with the given key. */
    public static void joinQQGroup(Activity activity, String key) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showToast("本机未安装QQ应用");
        }
    }

    /** A modal spinner; the caller shows and dismisses it. */
    public static Dialog createLoadingDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        // requestWindowFeature must come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        // Back cannot close the dialog, so it stays up until the caller dismisses it.
        dialog.setCancelable(false);
        return dialog;
    }
}
