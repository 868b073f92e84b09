package app.places

import androidext.androidContext
import app.context.loadModule
import app.contract.ValueProvider
import app.keys.KeyCallback
import app.language4.ApplicationStateProvider
import autocomplete.PlacesProvider
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient
import coroutines.CoroutineDispatchers
import coroutines.CoroutineScopes
import di.core.BeanDefinition
import di.core.Kind
import di.core.KoinDefinition
import di.instance.FactoryInstance
import di.instance.SingleInstanceFactory
import dsl.module
import keycallback.KeyCallbackImpl
import location.LocationSource
import location2.FusedLocationSource
import parameters.ParametersHolder
import places2.PlacesRepository
import platform.KoinPlatform
import provider.ValueProviderImpl
import scope.KoinScope
import usecase.UseCaseScope

class PlacesKoinModule {
    private val module = module {
        // Kind.Singleton in the root scope means one FusedLocationSource is shared by every
        // lookup.
        val locationSourceFactory = SingleInstanceFactory(
            BeanDefinition(
                KoinPlatform.rootScopeQualifier,
                LocationSource::class,
                null,
                { createRepository(this, it) },
                Kind.Singleton,
                emptyList(),
            )
        )
        // Registers the factory under LocationSource so that a lookup by that class resolves to
        // this definition.
        indexPrimaryType(locationSourceFactory)
        // Only singletons are prepared for eager creation. The factory definitions below never
        // are, because they build a new instance on every lookup.
        if (createdAtStart) {
            prepareForCreationAtStart(locationSourceFactory)
        }
        KoinDefinition(this, locationSourceFactory)

        val valueProviderFactory = SingleInstanceFactory(
            BeanDefinition(
                KoinPlatform.rootScopeQualifier,
                ValueProvider::class,
                null,
                { createLocalRepository(this, it) },
                Kind.Singleton,
                emptyList(),
            )
        )
        indexPrimaryType(valueProviderFactory)
        if (createdAtStart) {
            prepareForCreationAtStart(valueProviderFactory)
        }
        KoinDefinition(this, valueProviderFactory)

        val placesClientFactory = SingleInstanceFactory(
            BeanDefinition(
                KoinPlatform.rootScopeQualifier,
                PlacesClient::class,
                null,
                { createPlacesClient(this, it) },
                Kind.Singleton,
                emptyList(),
            )
        )
        indexPrimaryType(placesClientFactory)
        if (createdAtStart) {
            prepareForCreationAtStart(placesClientFactory)
        }
        KoinDefinition(this, placesClientFactory)

        // This is a factory, not a singleton, so each lookup gets its own PlacesRepository with a
        // new AutocompleteSessionToken. All of them share the singleton PlacesClient.
        val placesProviderFactory = FactoryInstance(
            BeanDefinition(
                KoinPlatform.rootScopeQualifier,
                PlacesProvider::class,
                null,
                { createAutocompleteSession(this, it) },
                Kind.Factory,
                emptyList(),
            )
        )
        indexPrimaryType(placesProviderFactory)
        KoinDefinition(this, placesProviderFactory)

        val keyCallbackFactory = FactoryInstance(
            BeanDefinition(
                KoinPlatform.rootScopeQualifier,
                KeyCallback::class,
                null,
                { createPlaceDetailsSource(this, it) },
                Kind.Factory,
                emptyList(),
            )
        )
        indexPrimaryType(keyCallbackFactory)
        KoinDefinition(this, keyCallbackFactory)
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order. The module property
     * must stay above this block, or loadModule would receive null.
     */
    init {
        loadModule(module)
    }

    private fun createRepository(scope: KoinScope, params: ParametersHolder): LocationSource =
        FusedLocationSource(scope.androidContext(), scope.get(ApplicationStateProvider::class, null, null))
    private fun createLocalRepository(scope: KoinScope, params: ParametersHolder): ValueProvider =
        ValueProviderImpl(
            scope.androidContext(),
            CoroutineScopes.plus(UseCaseScope.scope, CoroutineDispatchers.backgroundDispatcher()),
        )

    /**
     * Places must already be initialized by the time this first resolves, or createClient throws.
     * Being a singleton, it is created at most once.
     */
    private fun createPlacesClient(scope: KoinScope, params: ParametersHolder): PlacesClient =
        Places.createClient(scope.androidContext())

    private fun createAutocompleteSession(scope: KoinScope, params: ParametersHolder): PlacesProvider =
        PlacesRepository(
            placesClient = scope.get(PlacesClient::class, null, null),
            autocompleteSessionToken = AutocompleteSessionToken.newInstance(),
        )

    private fun createPlaceDetailsSource(scope: KoinScope, params: ParametersHolder): KeyCallback =
        KeyCallbackImpl(scope.androidContext())
}
