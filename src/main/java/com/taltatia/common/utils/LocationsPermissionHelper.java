package com.taltatia.common.utils;

import android.app.Activity;
import android.content.Context;

import l.r;
import l.x.b.a;
import l.x.b.b;

public interface LocationsPermissionHelper {
    LocationPermissionOptInState getLocationPermissionOptInState(Context context);
    boolean isLocationEnabled(Context context);
    /**
     * grantedCallback takes no arguments. deniedCallback receives true when a permission was
     * permanently denied.
     */
    void requestPermissions(Activity activity, a<r> grantedCallback, b<? super Boolean, r> deniedCallback);
}
