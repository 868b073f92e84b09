/*
 * Background work service that reads a task code from an intent extra and, unless the user has
 * opted out of tracking, dispatches it to the injected MamTracker. Work is queued through
 * enqueueWork under a fixed job id. Dependencies are injected in onCreate, so they are set before
 * onHandleWork runs. IDLE, unknown codes and tasks with missing extras do nothing.
 */
package com.taltatia.zenrorix.tracking.platforms.mam;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.tracking.TrackingPreferences;
import com.taltatia.settings.AppSettings;

public class MamTrackingService extends JobIntentService {

    /**
     * JobIntentService requires the same job id for every enqueue of this service class.
     */
    public static final int JOB_ID = 1001;
    public static final String PARAM_TASK_TYPE = "task_type";
    public static final int ACTION_TRACK_START_EVERY_30_MIN = 1;
    public static final int ACTION_TRACK_BROCHURE_VIEW = 2;
    public static final int ACTION_TRACK_AB_INFO = 3;
    public static final int IDLE = 0;

    /**
     * These fields are package-private so the generated members injector can assign them directly.
     */
    MamTracker mamTracker;
    AppSettings appSettings;
    TrackingPreferences trackingPreferences;

    public static void enqueueWork(Context context, Intent work) {
        JobIntentService.enqueueWork(context, MamTrackingService.class, JOB_ID, work);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen before any work is handled, because onHandleWork reads every one
        // of these fields.
        AppDependencyInjection.getComponent(this).inject(this);
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        int requestedTask = IDLE;
        try {
            requestedTask = intent.getIntExtra(PARAM_TASK_TYPE, IDLE);
        } catch (NullPointerException e) {
            Hipster.e(e).send();
        }
        if (isMamTrackingEnabled()) {
            switch (requestedTask) {
                case IDLE:
                    // no-op
                    break;
                case ACTION_TRACK_START_EVERY_30_MIN:
                    // blockingGet waits for the stored install referrer on the work thread.
                    // trackInstallation receives it before trackAppStart is called.
                    String installReferrer = trackingPreferences.getInstallReferrer().blockingGet();
                    mamTracker.trackInstallation("appStart", installReferrer);
                    mamTracker.trackAppStart();
                    break;
                case ACTION_TRACK_BROCHURE_VIEW:
                    long brochureId = intent.getLongExtra(MamTrackingApi.KEY_BROCHURE_ID, -1);
                    int pageNr = intent.getIntExtra(MamTrackingApi.KEY_PAGE_NR, -1);
                    // -1 is the default for a missing extra, so both the brochure id and the page
                    // must be present. For example, brochure 42 without a page number sends
                    // nothing.
                    if (brochureId != -1 && pageNr != -1) {
                        mamTracker.trackBrochureView(brochureId, pageNr);
                    }
                    break;
                case ACTION_TRACK_AB_INFO:
                    // Test name and variation are required. The user id may be absent, in which
                    // case getStringExtra yields null and that null is passed on.
                    if (!intent.hasExtra(MamTrackingApi.KEY_TEST_NAME) || !intent.hasExtra(MamTrackingApi.KEY_TEST_VARIATION)) {
                        break;
                    }
                    String testName = intent.getStringExtra(MamTrackingApi.KEY_TEST_NAME);
                    String testVariation = intent.getStringExtra(MamTrackingApi.KEY_TEST_VARIATION);
                    String apptimizeUserId = intent.getStringExtra(MamTrackingApi.KEY_APPTIMIZE_USER_ID);
                    mamTracker.trackABTest(testName, testVariation, apptimizeUserId);
                    break;
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // Requests that the last intent be redelivered if the process is killed while this runs as
        // a started service.
        return START_REDELIVER_INTENT;
    }

    private boolean isMamTrackingEnabled() {
        return !appSettings.getTracking().isTrackingOptOut();
    }
}
