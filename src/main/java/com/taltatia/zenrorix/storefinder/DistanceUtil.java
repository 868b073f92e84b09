package com.taltatia.zenrorix.storefinder;

import com.google.android.gms.maps.model.LatLng;

public class DistanceUtil {

  /**
   * Returns the distance between two locations (haversine formula)
   *
   * @param from start
   * @param to   end
   * @return the distance in meters
   */
  public static float distanceInMeters(final LatLng from, final LatLng to) {

    // Mean Earth radius in meters. The result scales linearly with it, so the returned unit
    // follows this constant.
    final int R = 6371000;
    double latDistance = Math.toRadians(to.latitude - from.latitude);
    double lonDistance = Math.toRadians(to.longitude - from.longitude);
    double haversine = Math.sin(latDistance / 2) * Math.sin(latDistance / 2)
        + Math.cos(Math.toRadians(from.latitude)) * Math.cos(Math.toRadians(to.latitude))
        * Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
    // c is the central angle in radians. For example, a quarter of the globe gives about 1.571, so
    // about 10,007,543 m.
    double c = 2 * Math.atan2(Math.sqrt(haversine), Math.sqrt(1 - haversine));
    return (float) (R * c);
  }
}
