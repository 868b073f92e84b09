/*
 * Registers the location and places dependency graphs with Koin when a LocationModule is
 * constructed, then exposes the use cases as lazily injected properties. Property initializers and
 * the init block run top to bottom, so both module values exist before init loads them. The
 * injected properties resolve only on first read, after loading. Definitions marked single share
 * one instance per Koin context, and factories build a new one on each resolution.
 */
package com.taltatia.location

import com.taltatia.common.app.ApplicationInfo
import com.taltatia.location.data.LocationProvider
import com.taltatia.location.domain.AddressResolver
import com.taltatia.location.domain.DistanceCalculator
import com.taltatia.location.domain.usecase.GetDistanceToLocationRxUseCase
import com.taltatia.location.domain.usecase.GetDistanceToLocationUseCase
import com.taltatia.location.domain.usecase.GetLastUserLocationRxUseCase
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import com.taltatia.location.domain.usecase.GetLocationModeUseCase
import com.taltatia.location.domain.usecase.GetLocationPermissionOptInStateUseCase
import com.taltatia.location.domain.usecase.GetManualUserLocationUseCase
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
import com.taltatia.location.domain.usecase.SetUserLocationObservableUseCase
import com.taltatia.places.data.PlacesProvider
import com.taltatia.places.domain.usecase.ConfigurePlacesUseCase
import com.taltatia.places.domain.usecase.GetPlacesPredictionsUseCase
import com.taltatia.places.domain.usecase.GetUserLocationForPlaceUseCase
import com.taltatia.settings.LocationSettings
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * As a KoinComponent, the class reads from the same global Koin context that loadKoinModules
 * fills, so the inject delegates below can find these definitions.
 */
internal class LocationModule : KoinComponent {
    /**
     * The address resolver is created per request, while the settings and LocationProvider are
     * shared singles. Use cases that depend on them therefore see the same settings and provider
     * state.
     */
    val locationModule = module {
        factory(definition = addressResolverDefinition)
        single(definition = locationSettingsDefinition)
        single(definition = LocationProviderDefinition)
        // Factories give each injection a new use case.
        factory(definition = GetDistanceToLocationRxUseCaseDefinition)
        factory(definition = GetDistanceToLocationUseCaseDefinition)
        factory(definition = GetUserLocationRxUseCaseDefinition)
        factory(definition = GetUserLocationUseCaseDefinition)
        factory(definition = GetLastUserLocationRxUseCaseDefinition)
        factory(definition = GetLastUserLocationUseCaseDefinition)
        factory(definition = getManualUserLocationUseCaseDefinition)
        factory(definition = setUserLocationObservableUseCaseDefinition)
        factory(definition = setManualUserLocationUseCaseDefinition)
        factory(definition = getUserLocationHistoryUseCaseDefinition)
        factory(definition = getLocationModeUseCaseDefinition)
        factory(definition = setGpsUserLocationUseCaseDefinition)
        factory(definition = getLocationPermissionOptInStateUseCaseDefinition)
        factory(definition = getUserLocationChangeUseCaseDefinition)
        factory(definition = setTemporaryUserLocationUseCaseDefinition)
        factory(definition = hasLocationPermissionsUseCaseDefinition)
        factory(definition = requestDeviceLocationUseCaseDefinition)
        factory(definition = RequestLocationPermissionsUseCaseDefinition)
        factory(definition = DistanceCalculatorDefinition)
    }

    /**
     * GetPlacesPredictionsUseCase needs GetLastUserLocationUseCase from locationModule. It
     * resolves only if both modules are loaded, which init does in one call.
     */
    val placesModule = module {
        // A single Places client is shared by every PlacesProvider. Its constructor argument is
        // resolved from the container rather than passed in here.
        single {
            Places.createClient(get())
        }
        // Because this is a factory, every resolved PlacesProvider gets its own fresh
        // AutocompleteSessionToken. Two use cases injected separately therefore do not share an
        // autocomplete session.
        factory {
            PlacesProvider(get(), AutocompleteSessionToken.newInstance())
        }
        factory { ConfigurePlacesUseCase(get()) }
        // The explicit type arguments pick the ApplicationInfo and GetLastUserLocationUseCase
        // bindings. The IO dispatcher is passed in for the use case's blocking work.
        factory {
            GetPlacesPredictionsUseCase(get(), get<ApplicationInfo>(), get<GetLastUserLocationUseCase>(), Dispatchers.IO)
        }
        factory {
            GetUserLocationForPlaceUseCase(get(), Dispatchers.IO)
        }
    }

    /**
     * This block must stay below both module properties. Moving it above them would read them
     * before their initializers have run.
     */
    init {
        loadKoinModules(listOf(locationModule, placesModule))
    }

    /**
     * Each inject delegate is lazy. The first read resolves a factory instance, and later reads of
     * the same property return that cached instance rather than a new one.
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

    /**
     * These places use cases resolve through placesModule. A PlacesProvider, and with it a session
     * token, is created when each of them is first read.
     */
    val configurePlacesUseCase by inject<ConfigurePlacesUseCase>()
    val getPlacesPredictionsUseCase by inject<GetPlacesPredictionsUseCase>()
    val getUserLocationForPlaceUseCase by inject<GetUserLocationForPlaceUseCase>()
}
