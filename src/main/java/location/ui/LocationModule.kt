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

      // Factories build a fresh instance per lookup, so every view model gets its own provider and
      // labels objects.
      factory {
        // NearbyPlacesLoader, AppSettings and the other dependencies resolve only when the view
        // model is requested and must be bound elsewhere.
        LocationViewModel(
          placesPredictionsUseCase = get<NearbyPlacesLoader>(),
          userLocationForPlaceUseCase = get<AddressPlacesLoader>(),
          locationPermissionOptInStateUseCase = get<LocationPermissionStatusUseCase>(),
          locationsForManualScreenUseCase = get<RecentLocationsProvider>(),
          requestDeviceLocationUseCase = get<LocationRepository>(),
          setManualUserLocationUseCase = get<LocationPermissions>(),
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

  override fun getRoutes(): List<NavigationEntry> {
    return emptyList()
  }
}
