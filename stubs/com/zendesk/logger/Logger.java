// Stand-in for the Zendesk SDK logger (com.zendesk.logger, not served by Maven Central): whether
// the support screens write their steps to the log.
package com.zendesk.logger;

import android.util.Log;

public final class Logger {
    private static volatile boolean loggable;

    private Logger() {
    }

    public static void setLoggable(boolean isLoggable) {
        loggable = isLoggable;
    }

    public static boolean isLoggable() {
        return loggable;
    }

    static void d(String tag, String message) {
        if (loggable) {
            Log.d(tag, message);
        }
    }
}
