/*
 * Decides whether to enqueue a push registration job or an unregistration job, and hands out the
 * push token. updateGcmRegistration compares a token-sent flag in AppSettings with the user's
 * notification preference. forceGcmRegistration clears that flag so the next update enqueues a job
 * again. Both token getters read from a Single made by the same generator.
 */
package com.taltatia.zenrorix.gcm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.taltatia.common.log.Hipster;
import com.taltatia.common.settings.UserSettings;
import com.taltatia.settings.AppSettings;

import io.reactivex.Single;

public class GcmManagerImpl implements GcmManager {

    final AppSettings appSettings;
    final UserSettings mUserSettings;
    final Context mContext;
    final GcmTokenObservableGenerator mTokenObservableGenerator;
    final ManifestValidator mManifestValidator;

    GcmManagerImpl(Context context,
                   AppSettings appSettings,
                   UserSettings userSettings,
                   GcmTokenObservableGenerator tokenObservableGenerator,
                   ManifestValidator manifestValidator) {

        mContext = context;
        this.appSettings = appSettings;
        mUserSettings = userSettings;
        mTokenObservableGenerator = tokenObservableGenerator;
        mManifestValidator = manifestValidator;
    }

    /**
     * Reads the notification_activated key from UserSettings. Both the registration choice and the
     * synchronous token depend on this value.
     */
    private boolean arePushNotificationsEnabledInUserPrefs() {
        return mUserSettings.readBooleanValue("notification_activated");
    }

    /**
     * Register and unregister share one enqueueWork path and differ only in the intent action.
     */
    private void startRegisterJob() {
        Intent intent = new Intent();
        intent.setAction("com.taltatia.zenrorix.gcm.RegistrationIntentService.REGISTER");
        RegistrationIntentService.enqueueWork(mContext, intent);
    }

    private void startUnregisterJob() {
        Intent intent = new Intent();
        intent.setAction("com.taltatia.zenrorix.gcm.RegistrationIntentService.UNREGISTER");
        RegistrationIntentService.enqueueWork(mContext, intent);
    }

    @Override
    public void forceGcmRegistration() {
        appSettings.getPreferences().setPushNotificationTokenWasSent(false);
    }

    @Override
    public Single<String> getGcmTokenAsynchronous() {
        return mTokenObservableGenerator.generate();
    }

    /**
     * blockingGet runs the lookup on the caller's thread. A failed lookup becomes an empty string.
     * An empty or null token, or disabled notifications, both end as "0000", so callers never get
     * null.
     */
    @Override
    public String getGcmTokenSyncrhonous() {
        String gcmToken;
        try {
            gcmToken = mTokenObservableGenerator.generate().blockingGet();
        } catch (Exception e) {
            Hipster.e(e, "failed to retrieve gcm token. ");
            gcmToken = "";
        }
        if (TextUtils.isEmpty(gcmToken) || !arePushNotificationsEnabledInUserPrefs()) {
            gcmToken = "0000"; // this equals "no token"
        }

        return gcmToken;
    }

    /**
     * Synchronized, so concurrent calls run one after another. Nothing happens while the sent flag
     * is true. With the flag false, notifications on enqueue REGISTER and notifications off
     * enqueue UNREGISTER. The flag itself is not changed here.
     */
    @Override
    public synchronized void updateGcmRegistration() {
        boolean pushNotificationsEnabledForAppInUserPref = arePushNotificationsEnabledInUserPrefs();
        boolean pushNotificationTokenWasSent = appSettings.getPreferences().getPushNotificationTokenWasSent();
        if (!pushNotificationTokenWasSent) {
            if (pushNotificationsEnabledForAppInUserPref) {
                startRegisterJob();
                Hipster.d("handleGcmRegistration register");
            } else {
                startUnregisterJob();
                Hipster.d("handleGcmRegistration unregister");
            }
        }
    }
}
