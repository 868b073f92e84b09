/*
 * Sets a fallback user location on the given helper from coordinates kept as string resources,
 * then adds that location to the helper's history.
 */
package com.taltatia.zenrorix.location;

import android.content.res.Resources;

import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.location.UserLocation;

import fr.taltatia.android.R;

public class UserLocationUtils {

    private static UserLocation createDefaultLocationFromResources(Resources resources) {
        // A resource value that is not a number makes Double.parseDouble throw
        // NumberFormatException.
        double defaultLat = Double.parseDouble(resources.getString(R.string.default_lat));
        double defaultLng = Double.parseDouble(resources.getString(R.string.default_lng));
        return new UserLocation.DefaultUserLocation(defaultLat, defaultLng, "");
    }

    public static void setFallbackUserLocation(LocationHelper locationHelper, Resources resources) {
        locationHelper.setUserLocation(createDefaultLocationFromResources(resources));
        locationHelper.addUserLocationToHistory();
    }
}
