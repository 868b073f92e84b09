/*
 * Contract for reading the location-permission level, checking whether location is usable, and
 * asking the user for permissions, with one callback for the granted outcome and one for the
 * denied outcome.
 */
package com.taltatia.common.utils;

import android.app.Activity;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface LocationsPermissionHelper {
    LocationPermissionOptInState getLocationPermissionOptInState(Context context);
    boolean isLocationEnabled(Context context);
    void requestPermissions(Activity activity, Function0<Unit> grantedCallback, Function1<? super Boolean, Unit> deniedCallback);
}
