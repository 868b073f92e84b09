/*
 * Handles shared work across a screen's lifecycle. onCreate keeps the view. Each onResume clears
 * experiments on a new session, sends a resume event and shows at most one of the survey or rating
 * dialogs; it then refreshes tracking, records the resume time and shows queued in-app messages.
 * onPause sends the pause event and calls facebookWrapper.deactivateApp, and onBrochureActionUrl
 * saves a survey url that a later onResume may show.
 */
package com.taltatia.zenrorix.navigation.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taltatia.common.installation.session.Session;
import com.taltatia.common.installation.session.SessionManager;
import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.settings.SettingsStorage;
import com.taltatia.common.tracking.notifier.TrackingEventNotifier;
import com.taltatia.common.tracking.platforms.facebook.FacebookWrapper;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsInAppMessageQueue;
import com.taltatia.zenrorix.app_rating.RatingDialogManager;
import com.taltatia.zenrorix.repository.experiments.ExperimentsRepository;
import com.taltatia.zenrorix.surveys.SurveyManager;
import com.taltatia.zenrorix.tracking.events.ActivityPaused;
import com.taltatia.zenrorix.tracking.events.ActivityResumed;
import com.taltatia.zenrorix.tracking.platforms.adjust.AdjustEventRegisterer;
import com.taltatia.zenrorix.tracking.platforms.localytics.LocalyticsTracker;
import com.taltatia.zenrorix.tracking.platforms.mam.MamTrackingStarter;

public class BasePresenter implements Base.Presenter {
    private final Context context;
    private final RatingDialogManager ratingDialogManager;
    private final SurveyManager surveyManager;
    private final TrackingEventNotifier trackingEventNotifier;
    private final LocalyticsTracker localyticsTracker;
    private final LocationHelper locationHelper;
    private final FacebookWrapper facebookWrapper;
    private final SettingsStorage settingsStorage;
    private final MamTrackingStarter mamTrackingStarter;
    private final LocalyticsInAppMessageQueue inAppMessageQueue;
    private final ExperimentsRepository experimentsRepository;
    /**
     * Null until onCreate; the dialog helpers check it, so a resume before onCreate skips the
     * dialogs but still runs all the tracking.
     */
    private Base.View view;

    BasePresenter(Context context, RatingDialogManager ratingDialogManager, SurveyManager surveyManager,
                  AdjustEventRegisterer adjustEventRegisterer,
                  TrackingEventNotifier trackingEventNotifier,
                  LocalyticsTracker localyticsTracker,
                  LocationHelper locationHelper,
                  FacebookWrapper facebookWrapper,
                  SettingsStorage settingsStorage,
                  MamTrackingStarter mamTrackingStarter,
                  LocalyticsInAppMessageQueue inAppMessageQueue,
                  ExperimentsRepository experimentsRepository) {
        this.context = context;
        this.ratingDialogManager = ratingDialogManager;
        this.surveyManager = surveyManager;
        this.trackingEventNotifier = trackingEventNotifier;
        this.localyticsTracker = localyticsTracker;
        this.locationHelper = locationHelper;
        this.facebookWrapper = facebookWrapper;
        this.settingsStorage = settingsStorage;
        this.mamTrackingStarter = mamTrackingStarter;
        this.inAppMessageQueue = inAppMessageQueue;
        this.experimentsRepository = experimentsRepository;
    }

    @Override
    public void onCreate(Base.View view) {
        this.view = view;
    }

    @Override
    public void onResume(Intent intent) {
        Session session = SessionManager.INSTANCE.getSession();
        // Experiments are cleared only for a new session, and this happens before the resume event
        // is sent; that event carries the same new-session flag.
        if (session.isNewSession()) {
            experimentsRepository.clearExperiments();
        }
        trackingEventNotifier.notifyEvent(new ActivityResumed(session.isNewSession()));

        // The survey takes precedence: when both the survey and the rating are due, only the
        // survey shows on this resume, and the rating check is never made.
        if (shouldShowSurveyDialog()) {
            Hipster.d("Show survey dialog");
            showSurveyDialogAndMarkSurvey();
        } else if (shouldShowRatingDialog()) {
            Hipster.d("Show rating dialog");
            showRatingDialog();
        }

        localyticsTracker.setLocation(locationHelper);
        localyticsTracker.setCustomDimensions();

        //facebook event tracking
        facebookWrapper.activateApp(context);

        // Overwrites the stored value on every resume with the current time in milliseconds, so it
        // always holds the latest resume.
        settingsStorage.saveLongValue("last_activity_launched", System.currentTimeMillis());

        mamTrackingStarter.startIntentToTrackAppStart();

        inAppMessageQueue.pollAndShow();
    }

    @Override
    public void onPause() {
        // Mirrors onResume, which sends the resume event and calls activateApp; both of these
        // calls run on every pause.
        trackingEventNotifier.notifyEvent(new ActivityPaused());
        //facebook event tracking
        facebookWrapper.deactivateApp(context);
    }

    @Override
    public void onBrochureActionUrl(String surveyUrl) {
        // The url is kept only when it is non-empty (null counts as empty) and the survey manager
        // says its waiting time has passed; otherwise it is dropped.
        if (!TextUtils.isEmpty(surveyUrl) && surveyManager.isSurveyTimeElapsed()) {
            surveyManager.saveSurveyUrl(surveyUrl);
        }
    }

    /**
     * The survey is marked as shown only after the view has received it, so with no view attached
     * it is not marked.
     */
    private void showSurveyDialogAndMarkSurvey() {
        if (view != null) {
            view.showSurveyFragment(surveyManager.getSurveyUrl());
            surveyManager.markSurveyAsShown();
        }
    }

    private boolean shouldShowSurveyDialog() {
        return surveyManager.shouldShowSurvey();
    }

    private boolean shouldShowRatingDialog() {
        return ratingDialogManager.shouldShowRatingDialog();
    }

    private void showRatingDialog() {
        if (view != null) {
            view.showAppRatingFirstDialog();
        }
    }
}
