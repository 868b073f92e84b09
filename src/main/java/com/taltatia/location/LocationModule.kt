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
import org.koin.dsl.module

object LocationModule {

    val locationModule = module {
        factory { AddressResolver(get()) }
        single { LocationSettings(get()) }
        // Single, so every use case below shares one provider and the location state it holds; as
        // a factory each injection would see its own state.
        single { LocationProvider(get(), get(), get(), get(), get()) }
        // Factories give each injection a new use case, all running their work on Dispatchers.IO.
        factory { GetDistanceToLocationRxUseCase(get(), Dispatchers.IO) }
        factory { GetDistanceToLocationUseCase(get(), Dispatchers.IO) }
        factory { GetUserLocationRxUseCase(get(), Dispatchers.IO) }
        factory { GetUserLocationUseCase(get(), Dispatchers.IO) }
        factory { GetLastUserLocationRxUseCase(get(), Dispatchers.IO) }
        factory { GetLastUserLocationUseCase(get(), Dispatchers.IO) }
        factory { GetManualUserLocationUseCase(get(), Dispatchers.IO) }
        factory { SetUserLocationObservableUseCase(get(), Dispatchers.IO) }
        factory { SetManualUserLocationUseCase(get(), Dispatchers.IO) }
        factory { GetUserLocationHistoryUseCase(get(), Dispatchers.IO) }
        factory { GetLocationModeUseCase(get(), Dispatchers.IO) }
        factory { SetGpsUserLocationUseCase(get(), Dispatchers.IO) }
        factory { GetLocationPermissionOptInStateUseCase(get(), Dispatchers.IO) }
        factory { GetUserLocationChangeUseCase(get(), Dispatchers.IO) }
        factory { SetTemporaryUserLocationUseCase(get(), Dispatchers.IO) }
        factory { HasLocationPermissionsUseCase(get(), Dispatchers.IO) }
        factory { RequestDeviceLocationUseCase(get(), Dispatchers.IO) }
        factory { RequestLocationPermissionsUseCase(get(), Dispatchers.IO) }
        factory { DistanceCalculator() }
    }

    val placesModule = module {
        // Single, so one Places client is built on first resolution and reused; Places must
        // already be initialized by then or createClient fails.
        single {
            Places.createClient(get())
        }
        // Factory, so each resolved PlacesProvider gets a fresh autocomplete session token; a
        // single would put every autocomplete session under one token.
        factory {
            PlacesProvider(get(), AutocompleteSessionToken.newInstance())
        }
        factory { ConfigurePlacesUseCase(get()) }
        factory {
            // Needs GetLastUserLocationUseCase from locationModule, so both modules must be loaded
            // together for this to resolve.
            GetPlacesPredictionsUseCase(get(), get<ApplicationInfo>(), get<GetLastUserLocationUseCase>(), Dispatchers.IO)
        }
        factory {
            GetUserLocationForPlaceUseCase(get(), Dispatchers.IO)
        }
    }
}
