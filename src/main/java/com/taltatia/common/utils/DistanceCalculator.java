/*
 * Computes the great-circle distance in kilometres between two points given in degrees.
 */
package com.taltatia.common.utils;

public class DistanceCalculator {

    private static final int EARTH_RADIUS = 6371; // Radius of the earth in km

    public double calculateDistance(double user_latitude, final double user_longitude, final double besttip_latitude,
                                    final double besttip_longitude) {
        double dLat = Math.toRadians(besttip_latitude - user_latitude);
        double dLon = Math.toRadians(besttip_longitude - user_longitude);
        // Haversine formula with an earth radius of 6371 km. Two points one degree of latitude
        // apart on the same meridian come out at about 111.2 km.
        double a =
                Math.sin(dLat / 2) * Math.sin(dLat / 2) +
                        Math.cos(Math.toRadians(user_latitude)) * Math.cos(Math.toRadians(besttip_latitude)) *
                        Math.sin(dLon / 2) * Math.sin(dLon / 2)
                ;
        double c = 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        double d = EARTH_RADIUS * c; // Distance in km
        return d;
    }

}
