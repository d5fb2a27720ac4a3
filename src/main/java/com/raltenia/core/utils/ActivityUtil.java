/*
 * Static list of live activities in the order they were added. The last entry counts as the
 * current activity, and exit() finishes all of them and empties the list.
 */
package com.raltenia.core.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 全局Activity栈，CoreBaseActivity在onCreate中加入，onDestroy中移除
 */
public class ActivityUtil {
    private static final List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activityList.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    public static Activity getActivityContext() {
        // Returns null when no activity is registered; otherwise it returns the most recently
        // added one.
        return activityList.isEmpty() ? null : activityList.get(activityList.size() - 1);
    }

    public static List<Activity> getActivityList() {
        return activityList;
    }

    public static void exit() {
        // Loops over a copy, so removals from the shared list during the loop cannot break the
        // iteration. The list is then cleared outright.
        for (Activity activity : new ArrayList<>(activityList)) {
            activity.finish();
        }
        activityList.clear();
    }
}
