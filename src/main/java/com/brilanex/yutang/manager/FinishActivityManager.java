/*
 * Keeps a process-wide list of open activities so that any screen can close others by class.
 * addActivity and removeActivity keep the list current, and finishActivity finishes every entry
 * whose runtime class matches. All access goes through synchronized methods on the single
 * instance.
 */
package com.brilanex.yutang.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the open activities (the base activities add and remove themselves) so that a screen
 * can close another one by its class.
 */
public class FinishActivityManager {

    private static FinishActivityManager manager;
    /**
     * Holds strong references; an activity stays listed until removeActivity is called or
     * finishActivity closes it.
     */
    private final List<Activity> activities = new ArrayList<>();

    private FinishActivityManager() {
    }

    /**
     * Created on first call; synchronizing the method keeps two threads from making separate
     * instances.
     */
    public static synchronized FinishActivityManager getManager() {
        if (manager == null) {
            manager = new FinishActivityManager();
        }
        return manager;
    }

    public synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public synchronized void removeActivity(Activity activity) {
        // Removes one matching entry; an activity that was never added is ignored.
        activities.remove(activity);
    }

    /**
     * Finishes every open activity of the given class.
     */
    public synchronized void finishActivity(Class<?> cls) {
        // Removing through the iterator lets entries leave the list during the loop without a
        // ConcurrentModificationException.
        Iterator<Activity> it = activities.iterator();
        while (it.hasNext()) {
            Activity activity = it.next();
            // The match is exact, so subclasses of cls are left open.
            if (activity.getClass().equals(cls)) {
                it.remove();
                activity.finish();
            }
        }
    }
}
