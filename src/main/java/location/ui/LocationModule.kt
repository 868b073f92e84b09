/*
 * Registers the location feature's dependencies with Koin when a LocationModule is constructed,
 * and contributes no navigation routes. One LocationProvider instance is shared as a single. Every
 * other binding here is a factory, so each lookup builds a new object around that provider,
 * LocationPreferences, PermissionRequester or PlacesProvider. Several dependencies are not defined
 * here and must already be registered elsewhere before the first lookup: CacheManager,
 * LocationSource, AppSettings, RequestDeviceLocationUseCase, HtmlBulletFormatter and the tracking
 * types. The use cases feed LocationViewModel, which ties the loaders, permission state and recent
 * locations together.
 */
package location.ui

import app.places.domain.AddressPlacesLoader
import app.places.domain.NearbyPlacesLoader
import app.tracking2.TrackingEventProcessor
import app.screen2.ApplicationStateProvider
import app.text.bullet.HtmlBulletFormatter
import app.location2.LocationPickerLabels
import app.location2.RecentLocationsProvider
import com.taltatia.feature.location.LocationViewModel
import com.taltatia.navigation.NavigationEntry
import di.NavigationRoutesProvider
import app.geocode.AddressResolver
import app.geocode.GeoDistance
import app.language4.AppConfig
import app.language4.ApplicationInfo
import app.permissions.PermissionRequester
import com.taltatia.common.cache.CacheManager
import domain.GetDefaultUserLocationUseCase
import domain.GetLocationModeUseCase
import domain.HasPreciseLocationPermissionUseCase
import domain.GetSavedLocationsUseCase
import domain.GetUserLocationUseCase
import domain.DistanceToLastLocationUseCase
import domain.GetUserLocationWithFallbackUseCase
import domain.IsLocationEnabledUseCase
import domain.LocationPermissionStatusUseCase
import domain.MigrateAddressesUseCase
import domain.RecentLocationsUpdater
import domain.UserLocationFlowUseCase
import kotlinx.coroutines.Dispatchers
import location.LocationProvider
import location.LocationSource
import domain.LocationPermissions
import domain.BackgroundLocationPermissionRequester
import com.taltatia.location.domain.usecase.RequestDeviceLocationUseCase
import android.location.Geocoder
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import settings.AppSettings
import settings.LocationPreferences
import provider.PlacesProvider

class LocationModule : NavigationRoutesProvider {

  /**
   * Registration runs in the constructor, so none of these definitions can be resolved until a
   * LocationModule instance has been created.
   */
  init {
    loadKoinModules(module {
      // The device location and the user's chosen location, shared by the tour, the picker and the
      // screens that read the user location.
      single {
        // The fully qualified app.language4.ApplicationStateProvider is a different type from the
        // imported app.screen2.ApplicationStateProvider, which the view model receives as
        // screenTrackingManager.
        LocationProvider(
          cacheManager = get<CacheManager>(),
          platformLocationProvider = get<LocationSource>(),
          addressResolver = get<AddressResolver>(),
          permissionManager = get<PermissionRequester>(),
          applicationStateProvider = get<app.language4.ApplicationStateProvider>(),
          locationSettings = get<LocationPreferences>(),
          defaultUserLocation = get<AppConfig>().defaultLocation,
          ioDispatcher = Dispatchers.IO
        )
      }
      // A new Geocoder bound to the Android application context is created for each
      // AddressResolver this factory produces.
      factory { AddressResolver(Geocoder(androidContext()), get<ApplicationInfo>(), Dispatchers.IO) }
      factory { MigrateAddressesUseCase(get<LocationPreferences>(), Dispatchers.IO) }
      // The fallback location comes from AppConfig.defaultLocation, the same value given to
      // LocationProvider as defaultUserLocation.
      factory { GetDefaultUserLocationUseCase(get<AppConfig>().defaultLocation, get<LocationPreferences>(), Dispatchers.IO) }
      factory { GetSavedLocationsUseCase(get<LocationPreferences>(), Dispatchers.IO) }
      // The plain variant is what DistanceToLastLocationUseCase and NearbyPlacesLoader receive.
      factory { GetUserLocationUseCase(get<LocationProvider>(), get<LocationPreferences>(), get<GetDefaultUserLocationUseCase>(), get<MigrateAddressesUseCase>()) }
      // Same constructor arguments as GetUserLocationUseCase; RecentLocationsProvider and the view
      // model receive this fallback variant instead.
      factory { GetUserLocationWithFallbackUseCase(get<LocationProvider>(), get<LocationPreferences>(), get<GetDefaultUserLocationUseCase>(), get<MigrateAddressesUseCase>()) }
      factory { GeoDistance() }
      factory { DistanceToLastLocationUseCase(get<GetUserLocationUseCase>(), get<GeoDistance>()) }
      factory { IsLocationEnabledUseCase(get<LocationProvider>()) }
      factory { UserLocationFlowUseCase(get<LocationProvider>()) }
      factory { LocationPermissionStatusUseCase(get<PermissionRequester>(), get<LocationPreferences>()) }
      factory { RecentLocationsUpdater(get<LocationPreferences>()) }
      factory { LocationPermissions(get<LocationPreferences>()) }
      factory { BackgroundLocationPermissionRequester(get<PermissionRequester>()) }
      factory { HasPreciseLocationPermissionUseCase(get<PermissionRequester>()) }
      factory { GetLocationModeUseCase(get<LocationPreferences>()) }
      factory { NearbyPlacesLoader(get<PlacesProvider>(), get<ApplicationInfo>(), get<GetUserLocationUseCase>(), Dispatchers.IO) }
      factory { AddressPlacesLoader(get<PlacesProvider>(), get<AddressResolver>(), Dispatchers.IO) }
      // Bound with an explicit type so that lookups by RecentLocationsProvider resolve here; it
      // merges the fallback user location with saved locations.
      factory<RecentLocationsProvider> {
        RecentLocationsProvider(
          getUserLocationUseCase = get<GetUserLocationWithFallbackUseCase>(),
          getUserLocationHistoryUseCase = get<GetSavedLocationsUseCase>(),
          preferencesSettings = get<AppSettings>().preferences
        )
      }
      factory<LocationPickerLabels> {
        LocationPickerLabels(
          preferencesSettings = get<AppSettings>().preferences
        )
      }

      // Each lookup creates a new view model, but all of them read and write the single
      // LocationProvider declared above.
      factory {
        LocationViewModel(
          placesPredictionsUseCase = get<NearbyPlacesLoader>(),
          userLocationForPlaceUseCase = get<AddressPlacesLoader>(),
          locationPermissionOptInStateUseCase = get<LocationPermissionStatusUseCase>(),
          locationsForManualScreenUseCase = get<RecentLocationsProvider>(),
          requestDeviceLocationUseCase = get<RequestDeviceLocationUseCase>(),
          setManualUserLocationUseCase = get<LocationPermissions>(),
          locationProvider = get<LocationProvider>(),
          locationScreenDataForTrackingUseCase = get<LocationPickerLabels>(),
          userLocationUseCase = get<GetUserLocationWithFallbackUseCase>(),
          spannableUtils = get<HtmlBulletFormatter>(),
          trackingEventNotifier = get<TrackingEventProcessor>(),
          screenTrackingManager = get<ApplicationStateProvider>(),
          preferencesSettings = get<AppSettings>().preferences
        )
      }
    })
  }

  /**
   * Returns an empty list; this module contributes only its Koin definitions.
   */
  override fun getRoutes(): List<NavigationEntry> {
    return emptyList()
  }
}
