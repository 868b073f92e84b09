/*
 * Receives Firebase push messages and token changes for the app. A message reaches the
 * notification generator only when its install_id equals the stored installation or session id and
 * it carries a brochures entry. A new token enqueues a REGISTER job for RegistrationIntentService.
 */
package com.taltatia.zenrorix.gcm;

import android.content.Intent;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import javax.inject.Inject;

public class WatcherGcmListenerService extends FirebaseMessagingService {

    private static final String INTENT_KEY_BROCHURES = "brochures";
    private static final String INTENT_KEY_INSTALL_ID = "install_id";

    @Inject InstallationManager installationManager;

    @Inject StatefulNotificationGenerator notificationGenerator;

    /**
     * Injects dependencies on first use.
     */
    private void lazyInject() {
        // Injection repeats until both fields are non-null, and is then skipped on later messages.
        if (installationManager != null && notificationGenerator != null) {
            return;
        }
        AppDependencyInjection.getComponent(getApplicationContext()).inject(this);
    }

    /**
     * Synchronized on the service, so messages handled by this instance reach the generator one at
     * a time.
     */
    private synchronized void processMessage(final Map<String, String> data) {

        final String installId = data.get(INTENT_KEY_INSTALL_ID);
        final String storedInstallId = installationManager.getInstallationOrSessionId();

        // A message without install_id, or with one for another installation, is dropped without
        // any notification.
        if (installId == null || !installId.equals(storedInstallId)) {
            return;
        }

        final String jsonString = data.get(INTENT_KEY_BROCHURES);

        if (jsonString != null) {
            notificationGenerator.generateFromJsonString(jsonString);
        }
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Must run before processMessage, which dereferences installationManager immediately.
        lazyInject();
        super.onMessageReceived(message);
        processMessage(message.getData());
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        // Notify own application.
        final Intent serviceIntent = new Intent(this, RegistrationIntentService.class);
        // The new token is not forwarded; the registration job fetches the token again itself.
        serviceIntent.setAction(RegistrationIntentService.ACTION_REGISTER);

        RegistrationIntentService.enqueueWork(getApplicationContext(), serviceIntent);
    }

    @Override
    public void onSendError(String s, Exception e) {
        super.onSendError(s, e);
    }
}
