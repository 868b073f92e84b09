/*
 * Performs Up navigation from an activity, choosing between rebuilding the back stack and
 * returning to an existing parent activity.
 */
package com.taltatia.common.navigation;

import android.app.Activity;
import android.content.Intent;

import androidx.core.app.NavUtils;
import androidx.core.app.TaskStackBuilder;

/**
 * A helper class to ease the navigation between Activities.
 */
public class NavigationHelper {

    private NavigationHelper() {
    }

    public static void handleUp(Activity activity, Intent upIntent) {
        // Rebuilds the stack from upIntent when the parent has to live in a new task, or when
        // nothing sits below this activity in its task to return to.
        if (NavUtils.shouldUpRecreateTask(activity, upIntent) || activity.isTaskRoot()) {
            TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(activity);
            taskStackBuilder.addNextIntent(upIntent);
            taskStackBuilder.startActivities();
        } else {
            NavUtils.navigateUpTo(activity, upIntent);
        }
    }
}
