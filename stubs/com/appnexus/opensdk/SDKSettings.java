// Stand-in for the AppNexus SDK's global settings (com.appnexus.opensdk, not served by Maven
// Central): the location handed to ad requests and the Open Measurement switch.
package com.appnexus.opensdk;

import android.location.Location;

public final class SDKSettings {
    private static Location location;
    private static boolean omEnabled = true;

    private SDKSettings() {
    }

    public static void setLocation(Location value) {
        location = value;
    }

    public static Location getLocation() {
        return location;
    }

    public static void setOMEnabled(boolean enabled) {
        omEnabled = enabled;
    }

    public static boolean getOMEnabled() {
        return omEnabled;
    }
}
