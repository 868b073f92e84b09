/*
 * Produces a form-encoded POST body, returned as an RxJava Single, that carries the installation
 * id and a JSON object of tracking context. The constructor normalizes the app name once. run then
 * gathers session, app, screen, device and network values into a fresh map on an io scheduler. It
 * maps that map into the body string and delivers the result on the ui scheduler.
 */
package com.taltatia.zenrorix.interests.usecase;

import android.content.Context;
import android.os.Build;

import com.taltatia.common.installation.InstallationManager;
import com.taltatia.zenrorix.network.NetworkConfiguration;
import com.taltatia.zenrorix.repository.login.CognitoRepository;
import com.taltatia.zenrorix.rx.SchedulersProvider;
import com.taltatia.zenrorix.tracking.platforms.mam.GoogleAdvertiserIdProvider;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManager;
import com.taltatia.zenrorix.tracking.screen.ScreenTrackingManagerImplKt;
import com.karumi.dexter.R;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.Callable;

import l.E.e;
import l.t.f_2;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class GetPostBodyDataUseCase {
  private final InstallationManager installationManager;

  private final CognitoRepository cognitoRepository;

  private final NetworkConfiguration networkConfiguration;

  private final SchedulersProvider schedulersProvider;

  private final ScreenTrackingManager screenTrackingManager;

  private final GoogleAdvertiserIdProvider googleAdvertiserIdProvider;

  private final String appName;

  private final HashMap<String, Object> params;

  public GetPostBodyDataUseCase(Context context,
      InstallationManager installationManager,
      CognitoRepository cognitoRepository,
      NetworkConfiguration networkConfiguration,
      SchedulersProvider schedulersProvider,
      ScreenTrackingManager screenTrackingManager,
      GoogleAdvertiserIdProvider googleAdvertiserIdProvider) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(installationManager, "installationManager");
    Intrinsics.checkNotNullParameter(cognitoRepository, "cognitoRepository");
    Intrinsics.checkNotNullParameter(networkConfiguration, "networkConfiguration");
    Intrinsics.checkNotNullParameter(schedulersProvider, "schedulersProvider");
    Intrinsics.checkNotNullParameter(screenTrackingManager, "screenTrackingManager");
    Intrinsics.checkNotNullParameter(googleAdvertiserIdProvider, "googleAdvertiserIdProvider");
    
    this.installationManager = installationManager;
    this.cognitoRepository = cognitoRepository;
    this.networkConfiguration = networkConfiguration;
    this.schedulersProvider = schedulersProvider;
    this.screenTrackingManager = screenTrackingManager;
    this.googleAdvertiserIdProvider = googleAdvertiserIdProvider;

    // Example: an app name of "My App" becomes "my app" and, after the whitespace pass below,
    // "myapp".
    String string = context.getString(R.string.app_name);
    Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.app_name)");

    Locale locale = Locale.US;
    Intrinsics.checkNotNullExpressionValue(locale, "Locale.US");

    String lowerName = string.toLowerCase(locale);
    Intrinsics.checkNotNullExpressionValue(lowerName, "(this as java.lang.String).toLowerCase(locale)");

    // strip all whitespace from the lower-cased app name
    appName = new e("\\s").a(lowerName, "");
    // One map per use case instance. Each run() builds its own map per call.
    params = new HashMap<>();
  }

  /**
   * Applies the same UTF-8 URL encoding of toString as the query builder, here to the installation
   * id and the JSON text.
   */
  private final String encode(Object value) throws UnsupportedEncodingException {
    String encode = URLEncoder.encode(value.toString(), "UTF-8");
    Intrinsics.checkNotNullExpressionValue(encode, "URLEncoder.encode(this.toString(), \"UTF-8\")");
    return encode;
  }

  public final Single<String> run() {
    // The callable and the map both run on the io scheduler, and the string is delivered on the ui
    // scheduler. Nothing is read until a subscriber arrives, and each subscription collects every
    // value afresh.
    Single fromCallable = Single.fromCallable(new Callable<HashMap<String, Object>>() {
      public final HashMap<String, Object> call() {
        String string;
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_session.advertising_id", googleAdvertiserIdProvider.getAdvertiserId());
        String cachedCognitoId = cognitoRepository.getCachedCognitoId();
        // A missing cached id is stored as an empty string rather than null, so the map holds a
        // string for this key even before an id is cached.
        map.put("user_session.taltatia_user_id", cachedCognitoId == null ? "" : cachedCognitoId);
        map.put("user_session.taltatia_install_id", installationManager.getInstallationOrSessionId());
        map.put("app.name", appName);
        map.put("app.version", "20.2.3");
        map.put("app.build", "1262");
        // Screen name and uuid both describe the current screen, while screen.source holds the
        // name of the previous one.
        map.put("screen.name", ScreenTrackingManagerImplKt.getScreenName(screenTrackingManager.getCurrentScreen()));
        map.put("screen.uuid", ScreenTrackingManagerImplKt.getScreenId(screenTrackingManager.getCurrentScreen()));
        map.put("screen.source", ScreenTrackingManagerImplKt.getScreenName(screenTrackingManager.getPreviousScreen()));
        map.put("device.manufacturer", Build.MANUFACTURER);
        map.put("device.model", Build.MODEL);
        map.put("device.user_locale", Locale.getDefault().toString());
        // On a mobile connection the type is the mobile network's user-friendly name, or UNKNOWN
        // when either the subtype or its name is null. For any other type it is the enum
        // constant's name.
        if (networkConfiguration.getType() == NetworkConfiguration.Type.Mobile) {
          NetworkConfiguration.MobileNetworkType mobileNetworkType = networkConfiguration.getMobileNetworkType();
          if (mobileNetworkType == null || (string = mobileNetworkType.getUserFriendlyName()) == null)
            string = "UNKNOWN";
        } else {
          string = networkConfiguration.getType().name();
        }

        map.put("network.type", string);
        // network.cellular is true whenever a mobile network type is reported, regardless of the
        // main connection type, so it and network.wifi can both be true.
        map.put("network.cellular", networkConfiguration.getMobileNetworkType() != null);
        map.put("network.wifi", networkConfiguration.getType() == NetworkConfiguration.Type.WiFi);
        String mobileNetworkName = networkConfiguration.getMobileNetworkName();
        map.put("network.carrier", mobileNetworkName == null ? "UNKNOWN" : mobileNetworkName);
        return map;
      }
    }).map(new Function<HashMap<String, Object>, String>() {
      // Example: installation id abc and a map that serializes to {"app.build":"1262"} give
      // userInstallationId=abc&trackingOverride=%7B%22app.build%22%3A%221262%22%7D, because encode
      // URL-encodes the JSONObject's text. The map passes through f_2.a before the JSONObject is
      // built.
      public final String apply(HashMap<String, Object> trackingParams) throws UnsupportedEncodingException {
        Intrinsics.checkNotNullParameter(trackingParams, "it");
        return "userInstallationId=" + encode(installationManager.getInstallationOrSessionId()) + "&trackingOverride=" + encode(new JSONObject(f_2.a(trackingParams)));
      }
    }).subscribeOn(this.schedulersProvider.io()).observeOn(this.schedulersProvider.ui());
    Intrinsics.checkNotNullExpressionValue(fromCallable, "Single.fromCallable {\n  …(schedulersProvider.ui())");
    return fromCallable;
  }
}
