// Stand-in for the AppNexus SDK's GDPR settings (com.appnexus.opensdk, not served by Maven Central).
// Like the SDK, it keeps the consent flag in the app's shared preferences.
package com.appnexus.opensdk;

import android.content.Context;

public final class ANGDPRSettings {
    private static final String PREFS = "appnexus_gdpr";
    private static final String KEY_CONSENT_REQUIRED = "consent_required";

    private ANGDPRSettings() {
    }

    public static void setConsentRequired(Context context, boolean required) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putBoolean(KEY_CONSENT_REQUIRED, required).apply();
    }

    public static Boolean getConsentRequired(Context context) {
        android.content.SharedPreferences preferences = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        return preferences.contains(KEY_CONSENT_REQUIRED) ? preferences.getBoolean(KEY_CONSENT_REQUIRED, false) : null;
    }
}
