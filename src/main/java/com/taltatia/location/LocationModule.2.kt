package com.taltatia.location

import com.taltatia.location.domain.usecase.GetDistanceToLocationRxUseCase
import com.taltatia.location.domain.usecase.GetDistanceToLocationUseCase
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import com.taltatia.location.domain.usecase.GetLocationModeUseCase
import com.taltatia.location.domain.usecase.GetLocationPermissionOptInStateUseCase
import com.taltatia.location.domain.usecase.GetUserLocationChangeUseCase
import com.taltatia.location.domain.usecase.GetUserLocationHistoryUseCase
import com.taltatia.location.domain.usecase.GetUserLocationRxUseCase
import com.taltatia.location.domain.usecase.GetUserLocationUseCase
import com.taltatia.location.domain.usecase.HasLocationPermissionsUseCase
import com.taltatia.location.domain.usecase.RequestDeviceLocationUseCase
import com.taltatia.location.domain.usecase.RequestLocationPermissionsUseCase
import com.taltatia.location.domain.usecase.SetGpsUserLocationUseCase
import com.taltatia.location.domain.usecase.SetManualUserLocationUseCase
import com.taltatia.location.domain.usecase.SetTemporaryUserLocationUseCase
import com.taltatia.places.domain.usecase.ConfigurePlacesUseCase
import com.taltatia.places.domain.usecase.GetPlacesPredictionsUseCase
import com.taltatia.places.domain.usecase.GetUserLocationForPlaceUseCase
import org.koin.core.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.inject
import org.koin.dsl.module

/**
 * Registers the location and places Koin modules and exposes their use cases as lazily injected
 * properties.
 */
internal class LocationModule : KoinComponent {
  /**
   * These initializers run in declaration order, so both modules must stay above the init block;
   * moved below it, they would still be null when it runs.
   */
  val locationModule = module(moduleDeclaration = ::locationModuleDefinition)
  val placesModule = module(moduleDeclaration = ::placesModuleDefinition)

  init {
    // loadKoinModules adds to the global Koin context, so Koin must already be started before this
    // class is created.
    loadKoinModules(listOf(locationModule, placesModule))
  }

  /**
   * inject is lazy: each use case is resolved on first access, which is always after init has
   * loaded the modules that define it.
   */
  val requestLocationPermissionsUseCase by inject<RequestLocationPermissionsUseCase>()
  val requestDeviceLocationUseCase by inject<RequestDeviceLocationUseCase>()
  val hasLocationPermissionsUseCase by inject<HasLocationPermissionsUseCase>()
  val setManualUserLocationUseCase by inject<SetManualUserLocationUseCase>()
  val setGpsUserLocationUseCase by inject<SetGpsUserLocationUseCase>()
  val setTemporaryUserLocationUseCase by inject<SetTemporaryUserLocationUseCase>()
  val getLastUserLocationUseCase by inject<GetLastUserLocationUseCase>()
  val getLastUserLocationRxUseCase by inject<GetLastUserLocationRxUseCase>()
  val getUserLocationUseCase by inject<GetUserLocationUseCase>()
  val getUserLocationRxUseCase by inject<GetUserLocationRxUseCase>()
  val getUserLocationChangeUseCase by inject<GetUserLocationChangeUseCase>()
  val getUserLocationHistoryUseCase by inject<GetUserLocationHistoryUseCase>()
  val getDistanceToLocationUseCase by inject<GetDistanceToLocationUseCase>()
  val getDistanceToLocationRxUseCase by inject<GetDistanceToLocationRxUseCase>()
  val getLocationModeUseCase by inject<GetLocationModeUseCase>()
  val getLocationPermissionsOptInStateUseCase by inject<GetLocationPermissionOptInStateUseCase>()

  val configurePlacesUseCase by inject<ConfigurePlacesUseCase>()
  val getPlacesPredictionsUseCase by inject<GetPlacesPredictionsUseCase>()
  val getUserLocationForPlaceUseCase by inject<GetUserLocationForPlaceUseCase>()
}
