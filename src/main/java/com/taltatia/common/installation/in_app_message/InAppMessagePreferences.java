/*
 * Reads and writes a view count at a given index of the in-app message history kept in the
 * AppSettings preferences, fetching that list again on every call.
 */
package com.taltatia.common.installation.in_app_message;

import com.taltatia.settings.AppSettings;

public class InAppMessagePreferences {

    private final AppSettings mSettings;

    public InAppMessagePreferences(AppSettings settings) {
        mSettings = settings;
    }

    public int getFlashMsgViewCount(int index) {
        return mSettings.getPreferences().getInAppMessagesHistory().get(index);
    }

    public void setFlashMsgViewCount(int index, int msgViewCount) {
        mSettings.getPreferences().getInAppMessagesHistory().set(index, msgViewCount);
    }
}
