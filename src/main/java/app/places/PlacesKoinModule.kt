/*
 * Registers this feature's Koin bindings as soon as the class is constructed, so an instance must
 * be created after Koin has been started with an Android context. The location source, value
 * provider and Places client are singletons built once per container, while PlacesProvider and
 * KeyCallback are factories rebuilt on every lookup. Each PlacesRepository shares the single
 * PlacesClient but receives its own new AutocompleteSessionToken. None of the builder functions
 * read their parameters holder.
 */
package app.places

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import app.contract.ValueProvider
import app.keys.KeyCallback
import app.language4.ApplicationStateProvider
import provider.PlacesProvider
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient
import com.taltatia.places.domain.usecase.ConfigurePlacesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.plus
import org.koin.dsl.module
import location.LocationSource
import location2.FusedLocationSource
import org.koin.core.parameter.ParametersHolder
import places2.PlacesRepository
import provider.ValueProviderImpl
import org.koin.core.scope.Scope as KoinScope
import usecase.UseCaseScope

class PlacesKoinModule {
    private val module = module {
        // A singleton in the root scope means one FusedLocationSource is shared by every lookup.
        single<LocationSource> { createRepository(this, it) }

        single<ValueProvider> { createLocalRepository(this, it) }

        single<PlacesClient> { createPlacesClient(this, it) }

        // A factory means each injection gets a fresh repository and token, so a caller that keeps
        // one instance keeps one autocomplete session.
        factory<PlacesProvider> { createAutocompleteSession(this, it) }

        factory<KeyCallback> { createPlaceDetailsSource(this, it) }
    }

    init {
        // loadKoinModules adds to an already started Koin context rather than starting one.
        loadKoinModules(module)
    }

    /**
     * ApplicationStateProvider must be bound in some loaded module, otherwise Koin's get throws
     * when this singleton is first resolved.
     */
    private fun createRepository(scope: KoinScope, params: ParametersHolder): LocationSource =
        FusedLocationSource(scope.androidContext(), scope.get(ApplicationStateProvider::class, null, null))
    private fun createLocalRepository(scope: KoinScope, params: ParametersHolder): ValueProvider =
        ValueProviderImpl(
            scope.androidContext(),
            UseCaseScope.scope + Dispatchers.IO,
        )

    /**
     * Places.createClient expects the Places SDK to be initialized first, so this singleton must
     * not be resolved before that happens.
     */
    private fun createPlacesClient(scope: KoinScope, params: ParametersHolder): PlacesClient =
        Places.createClient(scope.androidContext())

    private fun createAutocompleteSession(scope: KoinScope, params: ParametersHolder): PlacesProvider =
        PlacesRepository(
            placesClient = scope.get(PlacesClient::class, null, null),
            token = AutocompleteSessionToken.newInstance(),
        )

    private fun createPlaceDetailsSource(scope: KoinScope, params: ParametersHolder): KeyCallback =
        KeyCallback(ConfigurePlacesUseCase(scope.androidContext())::run)
}
