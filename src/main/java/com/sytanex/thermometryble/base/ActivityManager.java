package com.sytanex.thermometryble.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the app's open activities. BaseActivity adds itself in onCreate and removes itself in
 * onDestroy, so the top of the stack is the activity opened last.
 */
public class ActivityManager {
    private static ActivityManager activityManager;
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityManager() {
    }

    public static ActivityManager getInstance() {
        if (activityManager == null) {
            activityManager = new ActivityManager();
        }
        return activityManager;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The activity opened last. Throws when no activity is open.
     */
    public Activity currentActivity() {
        return activityStack.lastElement();
    }

    public void finishAllActivity() {
        // Iterates over a copy: a finished activity removes itself from the stack in onDestroy.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }
}
