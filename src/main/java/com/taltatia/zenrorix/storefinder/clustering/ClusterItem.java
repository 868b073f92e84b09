package com.taltatia.zenrorix.storefinder.clustering;

import com.google.android.gms.maps.model.LatLng;

/**
 * Definition for all classes which could be clustered.
 */
public interface ClusterItem {
    /**
     * Gets the latitude and longitude of the item.
     *
     * @return The latitude and the longitude.
     */
    LatLng getLatLng();
}
