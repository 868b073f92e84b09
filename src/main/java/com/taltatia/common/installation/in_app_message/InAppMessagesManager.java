/*
 * Asynchronous access to the in-app messages, plus checks for blocking and flash messages.
 */
package com.taltatia.common.installation.in_app_message;

import io.reactivex.Single;

public interface InAppMessagesManager {

    Single<InAppMessages> getMessages();

    Single<Boolean> hasBlockingMessages();

    Single<Boolean> hasFlashMessages();
}
