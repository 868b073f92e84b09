package com.taltatia.common.installation;

import android.content.Context;

/**
 * Reads values that identify the installed app.
 */
public final class MetaDataUtil {

    private MetaDataUtil() {
    }

    /**
     * The application id the app is installed under, which its content authorities start with.
     */
    public static String extractAppId(Context context) {
        return context.getPackageName();
    }
}
