/*
 * Background job that registers or unregisters this install for push messages, chosen by the
 * intent action. For REGISTER it fetches a Firebase token, triggers a favorites reload toward the
 * backend, and hands the token to Localytics and Adjust. For UNREGISTER it deletes the instance
 * token and triggers the same reload. The reload runs on the IO scheduler and records its outcome
 * in the push-token-sent preference.
 */
package com.taltatia.zenrorix.gcm;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.adjust.sdk.Adjust;
import com.taltatia.common.log.Hipster;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.taltatia.zenrorix.favorites.FavoriteReloader;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.settings.AppSettings;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class RegistrationIntentService extends JobIntentService {
    static final String ACTION_REGISTER = "com.taltatia.zenrorix.gcm.RegistrationIntentService.REGISTER";

    static final String ACTION_UNREGISTER = "com.taltatia.zenrorix.gcm.RegistrationIntentService.UNREGISTER";

    /**
     * JobIntentService requires every enqueue for one service class to use the same job ID, so
     * callers go through enqueueWork, which passes this value.
     */
    static final int REGISTRATION_JOB_ID = 100;

    @Inject GoogleInstanceId instanceId;

    @Inject AppSettings appSettings;

    @Inject SchedulersProvider schedulersProvider;

    @Inject LocalyticsWrapper localyticsWrapper;

    private FavoriteReloader favoriteReloader;

    private void markTokenSent(List<?> favorites) throws Exception {
        appSettings.getPreferences().setPushNotificationTokenWasSent(true);
    }

    private void markTokenNotSent(Throwable throwable) throws Exception {
        Hipster.e(throwable, "failed to send registration token. ");
        appSettings.getPreferences().setPushNotificationTokenWasSent(false);
    }

    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, RegistrationIntentService.class, REGISTRATION_JOB_ID, intent);
    }

    private void register() {
        try {

            // Get the FCM token.
            final String token = FirebaseInstanceId.getInstance().getToken("YOUR_FCM_SENDER_ID", "FCM");

            // Send the token to API.
            Hipster.d("Send GCM/FCM token to API");
            // If getToken throws, none of the three sends run and the catch clears the sent flag;
            // an error inside the reload arrives later through markTokenNotSent instead.
            sendTokenToTaltatiaServer();
            sendTokenToLocalytics(token);
            sendTokenToAdjust(token);

        } catch (Exception e) {
            Hipster.d(e, "Failed to complete token refresh");
            appSettings.getPreferences().setPushNotificationTokenWasSent(false);
        }
    }

    private void sendTokenToAdjust(String token) {
        Adjust.setPushToken(token, getApplicationContext());
    }

    private void sendTokenToTaltatiaServer() {
        if (favoriteReloader == null) {
            favoriteReloader = new FavoriteReloader(getApplicationContext(), false);
        }
        // The token is not passed here; the reloaded list is ignored, and only the success or
        // failure of the reload sets the flag.
        favoriteReloader.reloadFavorites()
                .subscribeOn(schedulersProvider.getIo())
                .subscribe(favorites -> markTokenSent(favorites),
                        throwable -> markTokenNotSent(throwable));
    }

    private void sendTokenToLocalytics(String token) {
        localyticsWrapper.setPushRegistrationId(token);
    }

    private void unregister() {
        try {
            instanceId.deleteToken();
        } catch (IOException e) {
            // A failed delete is only logged; the backend reload below still runs.
            Hipster.e(e);
        }

        // Notify the backend, so the invalid tokens can be removed.
        Hipster.d("Send invalidation GCM token to API");
        sendTokenToTaltatiaServer();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, before onHandleWork, because both actions read injected
        // members.
        AppDependencyInjection.getComponent(this).inject(this);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Any other action, or a null one, is ignored.
        if (ACTION_REGISTER.equals(intent.getAction())) {
            register();
        } else if (ACTION_UNREGISTER.equals(intent.getAction())) {
            unregister();
        }
    }
}
