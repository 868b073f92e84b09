// Stand-in for the Localytics SDK's lifecycle callbacks (not served on Maven Central): it hands
// the intents of created and resumed activities to {@link Localytics#onNewIntent} so that opened
// pushes are counted.
package com.localytics.android;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class LocalyticsActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    private final boolean handleIntents;

    public LocalyticsActivityLifecycleCallbacks(boolean handleIntents) {
        this.handleIntents = handleIntents;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (handleIntents) {
            Localytics.onNewIntent(activity, activity.getIntent());
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
