/*
 * Schedules repeated starts of a service with AlarmManager and cancels them. Both the start and
 * the stop build their PendingIntent through pollingIntent from the same class and action, with
 * request code 0, which is what lets cancel find the alarm set earlier. A different action gives a
 * separate alarm.
 */
package com.brilanex.Tools;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Starts a service now and again every few seconds through AlarmManager, and stops it.
 */
public class ServiceUtils {

    public static void startPollingService(Context context, int seconds, Class<?> cls, String action) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = pollingIntent(context, cls, action);
        // ELAPSED_REALTIME counts from boot and does not wake the device. The first start is
        // immediate, then one follows every seconds×1000 ms; the long literal keeps the product
        // from overflowing an int.
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime(),
                seconds * 1000L, pendingIntent);
    }

    public static void stopPollingService(Context context, Class<?> cls, String action) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(pollingIntent(context, cls, action));
        // cancel stops future starts, and stopService ends the instance that is already running.
        context.stopService(new Intent(context, cls));
    }

    private static PendingIntent pollingIntent(Context context, Class<?> cls, String action) {
        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        // FLAG_UPDATE_CURRENT refreshes an existing matching PendingIntent instead of creating a
        // second one; FLAG_IMMUTABLE stops the receiver from altering it.
        return PendingIntent.getService(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
