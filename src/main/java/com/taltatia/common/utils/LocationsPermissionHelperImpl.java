/*
 * Answers location-permission queries and runs runtime permission requests, splitting its
 * behaviour at API 29 (Build.VERSION_CODES.Q), where background location is a separate permission.
 * Queries go through hasPermission, a ContextCompat check. Requests go through the Dexter library:
 * fine plus background location on API 29 and above, fine location alone below it. Results come
 * back through the caller's callbacks: grantedCallback takes no argument, and deniedCallback
 * receives whether a permission was permanently denied. Dexter errors go only to
 * Hipster.e(...).send().
 */
package com.taltatia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.MainApplication;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LocationsPermissionHelperImpl implements LocationsPermissionHelper {

    @Override
    public LocationPermissionOptInState getLocationPermissionOptInState(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The result starts as DENIED, and only a granted coarse-location permission can raise it.
        LocationPermissionOptInState locationPermissionOptInState = LocationPermissionOptInState.DENIED;
        if (hasPermission(context, "android.permission.ACCESS_COARSE_LOCATION")) {
            // Below API 29 coarse location alone yields ALLOWED_ALWAYS, and from API 29 on it does
            // so only if background location is also granted. For example, on API 30 with coarse
            // granted and background refused, the result is ALLOWED_WHILE_APP_IN_USE. The level is
            // based on coarse location, whereas isLocationEnabled and both request paths use fine
            // location.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    && !hasPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                locationPermissionOptInState = LocationPermissionOptInState.ALLOWED_WHILE_APP_IN_USE;
            } else {
                locationPermissionOptInState = LocationPermissionOptInState.ALLOWED_ALWAYS;
            }
        }
        return locationPermissionOptInState;
    }

    @Override
    public boolean isLocationEnabled(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? isLocationEnabled29(context) : isLocationEnabledOld(context);
    }

    @Override
    public void requestPermissions(Activity activity, Function0<Unit> grantedCallback,
            Function1<? super Boolean, Unit> deniedCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(grantedCallback, "grantedCallback");
        Intrinsics.checkNotNullParameter(deniedCallback, "deniedCallback");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            requestPermissions29(activity, grantedCallback, deniedCallback);
        } else {
            requestPermissionsOld(activity, grantedCallback, deniedCallback);
        }
    }

    private final boolean hasPermission(Context context, String permission) {
        // The value 0 is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    /**
     * Fine location is enough while the app is in the foreground. Once MainApplication reports
     * that the app is in the background, the background-location permission is also required. For
     * example, with fine granted, background refused and the app backgrounded, the result is
     * false.
     */
    private final boolean isLocationEnabled29(Context context) {
        return hasPermission(context, "android.permission.ACCESS_FINE_LOCATION")
                && (!MainApplication.isAppInBackground() || hasPermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION"));
    }

    private final boolean isLocationEnabledOld(Context context) {
        return hasPermission(context, "android.permission.ACCESS_FINE_LOCATION");
    }

    /**
     * Applies the same foreground/background rule as isLocationEnabled29, but to the permissions
     * Dexter lists as granted. A null list, which means there was no report, counts as not
     * granted.
     */
    private final boolean isLocationPermissionGranted(List<PermissionGrantedResponse> list) {
        if (list == null || !containsPermission(list, "android.permission.ACCESS_FINE_LOCATION")) {
            return false;
        }
        return !MainApplication.isAppInBackground() || containsPermission(list, "android.permission.ACCESS_BACKGROUND_LOCATION");
    }

    private final void requestPermissions29(Activity activity, Function0<Unit> grantedCallback, Function1<? super Boolean, Unit> deniedCallback) {
        // Both permissions are requested in one Dexter check, so a single report covers them.
        Dexter.withActivity(activity).withPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION")
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continuing without showing any rationale lets the system dialog appear
                        // at once, and a null token is ignored.
                        if (permissionToken != null) {
                            permissionToken.continuePermissionRequest();
                        }
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // grantedCallback runs only if the granted list passes
                        // isLocationPermissionGranted. So fine granted but background refused
                        // while the app is backgrounded still goes to deniedCallback.
                        if (LocationsPermissionHelperImpl.this.isLocationPermissionGranted(multiplePermissionsReport != null ? multiplePermissionsReport.getGrantedPermissionResponses() : null)) {
                            grantedCallback.invoke();
                        }
                        else {
                            // A null report is passed on as false, meaning not permanently denied.
                            deniedCallback.invoke(multiplePermissionsReport != null ? multiplePermissionsReport.isAnyPermissionPermanentlyDenied() : false);
                        }
                    }
                }).withErrorListener(Permissions29ErrorListener.INSTANCE).check();
    }

    private final void requestPermissionsOld(Activity activity, final Function0<Unit> grantedCallback,
            final Function1<? super Boolean, Unit> deniedCallback) {
        Dexter.withActivity(activity).withPermission("android.permission.ACCESS_FINE_LOCATION")
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                        Intrinsics.checkNotNullParameter(permissionDeniedResponse, "response");
                        // The callback gets Dexter's permanently-denied flag, so the caller can
                        // tell an ordinary refusal from a permanent one.
                        deniedCallback.invoke(Boolean.valueOf(permissionDeniedResponse.isPermanentlyDenied()));
                    }

                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        Intrinsics.checkNotNullParameter(permissionGrantedResponse, "response");
                        grantedCallback.invoke();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
                        Intrinsics.checkNotNullParameter(permissionRequest, "permission");
                        Intrinsics.checkNotNullParameter(permissionToken, "token");
                        // The request continues straight to the system dialog, with no rationale
                        // shown.
                        permissionToken.continuePermissionRequest();
                    }
                }).withErrorListener(PermissionsOldErrorListener.INSTANCE).check();
    }

    private final boolean containsPermission(List<PermissionGrantedResponse> list, String permissionName) {
        // The empty check is only a shortcut, since the loop would return false for an empty list
        // anyway.
        if (list.isEmpty()) {
            return false;
        }
        for (PermissionGrantedResponse response : list) {
            // Intrinsics.areEqual compares with equals and also accepts a null permission name.
            if (Intrinsics.areEqual((Object) response.getPermissionName(), (Object) permissionName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each request path has its own stateless singleton error listener, and both send the
     * DexterError's string form through Hipster.e.
     */
    static final class Permissions29ErrorListener implements PermissionRequestErrorListener {
        static final Permissions29ErrorListener INSTANCE = new Permissions29ErrorListener();

        @Override
        public final void onError(DexterError dexterError) {
            Hipster.e(dexterError.toString()).send();
        }
    }

    static final class PermissionsOldErrorListener implements PermissionRequestErrorListener {
        static final PermissionsOldErrorListener INSTANCE = new PermissionsOldErrorListener();

        @Override
        public final void onError(DexterError dexterError) {
            Hipster.e(dexterError.toString()).send();
        }
    }
}
