package location.ui

import app.places.domain.AddressPlacesLoader
import app.places.domain.NearbyPlacesLoader
import app.tracking2.TrackingEventProcessor
import app.state.ApplicationStateProvider
import app.text.bullet.HtmlBulletFormatter
import app.location2.LocationPickerLabels
import app.location2.RecentLocationsProvider
import com.taltatia.feature.location.LocationViewModel
import com.taltatia.navigation.NavigationEntry
import di.NavigationRoutesProvider
import domain.GetSavedLocationsUseCase
import domain.GetUserLocationWithFallbackUseCase
import domain.LocationPermissionStatusUseCase
import domain.LocationPermissions
import domain.LocationRepository
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import settings.AppSettings

/**
 * Registers location bindings with Koin when constructed and contributes no navigation routes.
 */
class LocationModule : NavigationRoutesProvider {

  init {
    // Runs on every construction, so each new instance loads this module again.
    loadKoinModules(module {
      factory<RecentLocationsProvider> {
        RecentLocationsProvider(
          getUserLocationWithGpsFallback = get<GetUserLocationWithFallbackUseCase>(),
          getUserSavedLocations = get<GetSavedLocationsUseCase>(),
          preferences = get<AppSettings>().preferences
        )
      }
      factory<LocationPickerLabels> {
        LocationPickerLabels(
          preferences = get<AppSettings>().preferences
        )
      }

      // Factories build a fresh instance per lookup, so every view model gets its own provider and
      // labels objects.
      factory {
        // NearbyPlacesLoader, AppSettings and the other dependencies resolve only when the view
        // model is requested and must be bound elsewhere.
        LocationViewModel(
          nearbyPlacesLoader = get<NearbyPlacesLoader>(),
          addressPlacesLoader = get<AddressPlacesLoader>(),
          getLocationPermissionStatus = get<LocationPermissionStatusUseCase>(),
          recentLocationsProvider = get<RecentLocationsProvider>(),
          locationRepository = get<LocationRepository>(),
          locationPermissions = get<LocationPermissions>(),
          locationPickerLabels = get<LocationPickerLabels>(),
          getUserLocationWithFallback = get<GetUserLocationWithFallbackUseCase>(),
          htmlBulletFormatter = get<HtmlBulletFormatter>(),
          trackingEventProcessor = get<TrackingEventProcessor>(),
          applicationStateProvider = get<ApplicationStateProvider>(),
          preferences = get<AppSettings>().preferences
        )
      }
    })
  }

  override fun getRoutes(): List<NavigationEntry> {
    return emptyList()
  }
}
