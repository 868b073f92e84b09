/*
 * Builds a URL query string as an RxJava Single. run first reads the tracking opt-out flag from
 * AppSettings inside fromCallable. It then maps that flag to a string that combines the user's
 * coordinates, the installation or session id, the showTitle flag, the partner name read once from
 * resources, and an optional opt-out marker.
 */
package com.taltatia.zenrorix.interests.usecase;

import android.content.Context;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.location.LocationHelper;
import com.taltatia.common.location.UserLocation;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.settings.AppSettings;

import fr.taltatia.android.R;

import h.a.a.a.a;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

public final class GetParametersUseCase {
  private final LocationHelper locationHelper;

  private final InstallationManager installationManager;

  private final AppSettings appSettings;

  private final SchedulersProvider schedulersProvider;

  private final String partnerName;

  public GetParametersUseCase(Context context, LocationHelper locationHelper,
      InstallationManager installationManager, AppSettings appSettings,
      SchedulersProvider schedulersProvider) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(locationHelper, "locationHelper");
    Intrinsics.checkNotNullParameter(installationManager, "installationManager");
    Intrinsics.checkNotNullParameter(appSettings, "appSettings");
    Intrinsics.checkNotNullParameter(schedulersProvider, "schedulersProvider");
    
    this.locationHelper = locationHelper;
    this.installationManager = installationManager;
    this.appSettings = appSettings;
    this.schedulersProvider = schedulersProvider;

    // The partner name is resolved once here and reused for every run, so a change of resources
    // after construction is not picked up.
    String string = context.getString(R.string.dynamic_brochure_viewer_partner);
    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_brochure_viewer_partner)");
    partnerName = string;
  }

  /**
   * URL-encodes the toString of any value with UTF-8, so a Double 48.8566 stays "48.8566" and a
   * space becomes '+'.
   */
  private final String encode(Object value) throws UnsupportedEncodingException {
    String encode = URLEncoder.encode(value.toString(), "UTF-8");
    Intrinsics.checkNotNullExpressionValue(encode, "URLEncoder.encode(this.toString(), \"UTF-8\")");
    return encode;
  }

  /**
   * Nothing runs until subscription, and each subscriber re-reads the opt-out flag, the location
   * and the session id.
   */
  public final Single<String> run(boolean showTitle) {
    Single fromCallable = Single.fromCallable(new Callable<Boolean>() {
      public final Boolean call() {
        return appSettings.getTracking().isTrackingOptOut();
      }
    }).map(new Function<Boolean, String>() {
      public final String apply(Boolean trackingOptOut) throws UnsupportedEncodingException {
        Intrinsics.checkNotNullParameter(trackingOptOut, "it");
        StringBuilder parameters = new StringBuilder().append("?lat=");
        UserLocation userLocation = locationHelper.getUserLocation();
        Object encode;
        // Without a known location the coordinate is written as 0, which gives "?lat=0".
        if (userLocation != null) {
          encode = encode(userLocation.getLatitude());
          if (encode == null) {
            encode = 0;
          }
        } else {
          encode = 0;
        }

        StringBuilder builder = parameters.append(encode).append("&lng=");
        // The location is read again for longitude, so lat and lng come from two separate
        // getUserLocation calls.
        UserLocation userLocation2 = locationHelper.getUserLocation();
        if (userLocation2 != null) {
          encode = encode(userLocation2.getLongitude());
          if (encode == null) {
            encode = 0;
          }
        } else {
          encode = 0;
        }

        // Example: latitude 48.85, longitude 2.35, session id abc, showTitle true and opt-out true
        // give
        // ?lat=48.85&lng=2.35&sessionId=abc&showTitle=true&partner=<partner>&trackingOptOut=true.
        // With opt-out false the last pair is dropped entirely. The partner name is appended
        // without passing through encode.
        return builder.append(encode).append("&sessionId=")
            .append(encode(installationManager.getInstallationOrSessionId())).append("&showTitle=")
            .append(encode(showTitle)).append("&partner=").append(partnerName)
            .append((Object) (trackingOptOut.booleanValue() ? "&trackingOptOut=true" : "")).toString();
      }
    });
    // The returned Single comes from a.a, which receives the schedulers provider together with the
    // chain built above.
    return a.a(this.schedulersProvider, fromCallable, "Single.fromCallable {\n  …(schedulersProvider.io())");
  }
}
