package com.taltatia.zenrorix.host;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.StandInFusedLocationProviderClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's device has Play services' fused location provider: LocationServices hands out its stand-in
 * (stubs/, StandInFusedLocationProviderClient), which answers from the device's LocationManager. The rest
 * of LocationServices stays the library's. Registered in robolectric.properties.
 */
@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class ShadowLocationServices {

    @Implementation
    protected static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new StandInFusedLocationProviderClient(context);
    }
}
