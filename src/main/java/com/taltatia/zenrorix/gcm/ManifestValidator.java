package com.taltatia.zenrorix.gcm;

import android.content.Context;

/**
 * Checks the app's manifest for the push registration parts; built per Context by Dagger and held
 * by GcmManagerImpl.
 */
public class ManifestValidator {

    private final Context context;

    ManifestValidator(Context context) {
        this.context = context;
    }
}
