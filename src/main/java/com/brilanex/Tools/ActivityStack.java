/*
 * Keeps a static name-to-activity registry so code can finish a screen by name; each entry holds
 * its activity until unregister removes it, and registering the same name again replaces the
 * earlier activity.
 */
package com.brilanex.Tools;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ActivityStack {

    private static Map<String,Activity> activityMap = new HashMap<>();
    /**
     * 注册
     */
    public static void register(Activity activity,String activityName){
        activityMap.put(activityName, activity);
    }
    /**
     * 注销
     */
    public static void unregister(String activityName){
        activityMap.remove(activityName);
    }
    /**
     * 从activityMap中找到对应的活动，结束之
     */
    public static void finishActivity(String param){
        // Finishes the entry whose key equals param; an unknown or null name matches no key, so
        // nothing is finished.
        Set<String> keys = activityMap.keySet();
        if (keys != null) {
            for(String key : keys) {
                if (key.equals(param)){
                    Activity activity= activityMap.get(key);
                    activity.finish();
                }
            }
        }
    }
}
