/*
 * Hands objects already built by feature modules over to a Dagger component, so that classes
 * Dagger injects can depend on them. Each feature module comes in through the constructor, and all
 * but two @Provides methods just return one of that module's properties; Dagger picks a binding by
 * return type, not by method name. Methods marked @ApplicationScope run at most once per component
 * and the result is cached, while unscoped methods run again on every injection. Because the
 * constructor takes arguments, Dagger cannot create this module itself, so an instance must be
 * passed to the component when it is built, after every feature module exists.
 */
package com.taltatia.zenrorix.dependency_injection

import android.content.Context

import com.taltatia.ab_test.AbTestManager
import com.taltatia.ab_test.AbTestModule
import com.taltatia.ab_test.AbTestResolver
import com.taltatia.ab_test.FeatureFlagResolver
import com.taltatia.api.WebApiModule
import com.taltatia.api.content.ContentApiModule
import com.taltatia.api.content.domain.repository.BrochureRepository
import com.taltatia.api.content.domain.repository.OfferRepository
import com.taltatia.api.content.domain.repository.OpeningHoursRepository
import com.taltatia.api.content.domain.repository.PublisherRepository
import com.taltatia.api.destinations.DestinationsApiModule
import com.taltatia.api.destinations.data.DestinationsApi
import com.taltatia.api.global_account.GlobalAccountApiModule
import com.taltatia.api.global_account.domain.repository.GlobalAccountRepository
import com.taltatia.api.global_account.domain.usecase.PreloadTaltatiaAccountIdUseCase
import com.taltatia.api.portal.PortalApiModule
import com.taltatia.api.portal.data.PortalApi
import com.taltatia.api.portal.domain.repository.ShoppingLocationRepository
import com.taltatia.api.portal.domain.usecase.GetBrochureForCampaignUseCase
import com.taltatia.api.portal.domain.usecase.GetInAppBlockingMessageUseCase
import com.taltatia.api.portal.domain.usecase.GetInAppMessageAvailabilityUseCase
import com.taltatia.api.portal.domain.usecase.GetInAppNewsMessageUseCase
import com.taltatia.api.portal.domain.usecase.GetLocationSuggestionsUseCase
import com.taltatia.api.portal.domain.usecase.GetStoreSuggestionsUseCase
import com.taltatia.api.staticweb.domain.repository.LoyaltyProgramRepository
import com.taltatia.api.suggestions.domain.repository.SearchSuggestionsRepository
import com.taltatia.common.BaseModule
import com.taltatia.common.app.ApplicationConfig
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.dependency_injection.AppModule
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.text.PriceFormatter
import com.taltatia.common.util.DeviceUtils
import com.taltatia.data.serializer.json.JsonModule
import com.taltatia.data.serializer.json.JsonSerializer
import com.taltatia.data.serializer.json.JsonSerializerBuilder
import com.taltatia.geofences.GeofencesManager
import com.taltatia.geofences.GeofencesModule
import com.taltatia.images.ImageLoader
import com.taltatia.images.ImageLoaderManager
import com.taltatia.images.ImagesModule
import com.taltatia.images.scaling.ImageUrlMapper
import com.taltatia.zenrorix.places.domain.usecase.InitializePlacesUseCase
import com.taltatia.location.LocationModule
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
import com.taltatia.network.NetworkModule
import com.taltatia.network.client.AuthenticatedCachedOkHttpClient
import com.taltatia.network.client.AuthenticatedOkHttpClient
import com.taltatia.network.client.UnauthenticatedOkHttpClient
import com.taltatia.network.config.ApiConfigProvider
import com.taltatia.network.connectivity.NetworkConfigurationProvider
import com.taltatia.places.domain.usecase.ConfigurePlacesUseCase
import com.taltatia.places.domain.usecase.GetPlacesPredictionsUseCase
import com.taltatia.places.domain.usecase.GetUserLocationForPlaceUseCase
import com.taltatia.security.permissions.PermissionManager
import com.taltatia.settings.AppSettings
import com.taltatia.settings.SettingsModule

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.Dispatchers

import okhttp3.OkHttpClient

import usecase.UseCaseScope

/**
 * Dagger module exposing the dependencies created by the given feature modules.
 */
@Module
class KoinModule internal constructor(
    private val baseModule: BaseModule,
    private val appModule: AppModule,
    private val imagesModule: ImagesModule,
    private val jsonModule: JsonModule,
    private val networkModule: NetworkModule,
    private val contentApiModule: ContentApiModule,
    private val globalAccountApiModule: GlobalAccountApiModule,
    private val portalApiModule: PortalApiModule,
    private val settingsModule: SettingsModule,
    private val geofencesModule: GeofencesModule,
    private val locationModule: LocationModule,
    private val abTestModule: AbTestModule,
    private val destinationsApiModule: DestinationsApiModule,
    private val webApiModule: WebApiModule
) {
    /**
     * Scoped, so the property is read on the first request and that same reference is reused for
     * every later injection in the component.
     */
    @ApplicationScope
    @Provides
    fun providesDestinationsApimodule(): DestinationsApi = destinationsApiModule.destinationsApi
    /**
     * The four bindings from here down all read appModule and are scoped, so each value is
     * captured once, on first use.
     */
    @ApplicationScope
    @Provides
    fun providesApiConfigProvider(): ApiConfigProvider = appModule.apiConfigProvider

    @ApplicationScope
    @Provides
    fun providesApplicationInfo(): ApplicationInfo = appModule.applicationInfo

    @ApplicationScope
    @Provides
    fun providesApplicationConfig(): ApplicationConfig = appModule.appConfig

    @ApplicationScope
    @Provides
    fun providesPriceFormatter(): PriceFormatter = appModule.priceFormatter

    /**
     * The content repositories are scoped, so every consumer in the component shares the reference
     * read on first request.
     */
    @ApplicationScope
    @Provides
    fun providesPublisherRepository(): PublisherRepository = contentApiModule.publisherRepository

    @ApplicationScope
    @Provides
    fun providesOfferRepository(): OfferRepository = contentApiModule.offerRepository

    @ApplicationScope
    @Provides
    fun providesBrochureRepository(): BrochureRepository = contentApiModule.brochureRepository

    /**
     * The binding is keyed on the OpeningHoursRepository return type; the method name plays no
     * part in injection, so a consumer asks for OpeningHoursRepository.
     */
    @ApplicationScope
    @Provides
    fun providesStoreRepository(): OpeningHoursRepository = contentApiModule.openingHoursRepository

    /**
     * This repository comes from portalApiModule, not contentApiModule, even though it sits among
     * the other repository bindings.
     */
    @ApplicationScope
    @Provides
    fun providesShoppingLocationRepository(): ShoppingLocationRepository =
        portalApiModule.shoppingLocationRepository

    /**
     * One JsonSerializer per component; consumers that need their own configuration should inject
     * the builder below instead.
     */
    @ApplicationScope
    @Provides
    fun providesJsonSerializer(): JsonSerializer = jsonModule.jsonSerializer

    /**
     * Unscoped and built here, so every injection site gets a new JsonSerializerBuilder, and
     * configuring one does not affect another.
     */
    @Provides
    fun providesJsonSerializerBuilder(): JsonSerializerBuilder = JsonSerializerBuilder()

    /**
     * ImageLoader and ImageLoaderManager both read imagesModule.imageLoaderManager; this compiles
     * only because that property's type can be used as an ImageLoader. Each binding keeps its own
     * cached reference.
     */
    @ApplicationScope
    @Provides
    fun providesImageLoader(): ImageLoader = imagesModule.imageLoaderManager

    @ApplicationScope
    @Provides
    fun providesImageLoaderManager(): ImageLoaderManager = imagesModule.imageLoaderManager

    /**
     * Scoped like the loader bindings, so the mapper is read from imagesModule once per component.
     */
    @ApplicationScope
    @Provides
    fun providesImageUrlMapper(): ImageUrlMapper = imagesModule.imageUrlMapper

    /**
     * The client wrapper types are distinct from OkHttpClient, so Dagger keeps them as separate
     * bindings; each is read once from networkModule.
     */
    @ApplicationScope
    @Provides
    fun providesAuthenticatedOkHttpClient(): AuthenticatedOkHttpClient =
        networkModule.authenticatedOkHttpClient

    /**
     * Requesting a plain OkHttpClient yields networkModule.genericOkHttpClient, not one of the
     * typed clients below.
     */
    @ApplicationScope
    @Provides
    fun providesOkHttpClient(): OkHttpClient = networkModule.genericOkHttpClient

    @ApplicationScope
    @Provides
    fun providesUnauthenticatedOkHttpClient(): UnauthenticatedOkHttpClient =
        networkModule.unauthenticatedOkHttpClient

    @ApplicationScope
    @Provides
    fun providesAuthenticatedCachedOkHttpClient(): AuthenticatedCachedOkHttpClient =
        networkModule.authenticatedCachedOkHttpClient

    /**
     * Scoped, so the provider is read once from networkModule and shared by every consumer in the
     * component.
     */
    @ApplicationScope
    @Provides
    fun providesNetworkConfigurationProvider(): NetworkConfigurationProvider =
        networkModule.networkConfigurationProvider

    /**
     * Scoped, unlike the account use case near the end of the class, which reads
     * globalAccountApiModule again on each injection.
     */
    @ApplicationScope
    @Provides
    fun providesGlobalAccountRepository(): GlobalAccountRepository =
        globalAccountApiModule.globalAccountRepository

    /**
     * PortalApi is scoped, while the portal use cases further down are unscoped and read
     * portalApiModule on every injection.
     */
    @ApplicationScope
    @Provides
    fun providesPortalApi(): PortalApi = portalApiModule.portalApi

    /**
     * AppSettings is also a parameter of providesInitializePlacesUseCase, which passes on only its
     * location part.
     */
    @ApplicationScope
    @Provides
    fun providesAppSettings(): AppSettings = settingsModule.appSettings

    /**
     * The device and permission helpers both come from baseModule and are scoped.
     */
    @ApplicationScope
    @Provides
    fun providesDeviceUtils(): DeviceUtils = baseModule.deviceUtils

    @ApplicationScope
    @Provides
    fun providesPermissionManager(): PermissionManager = baseModule.permissionManager

    /**
     * None of the location use cases from here on is scoped: each injection reads the property on
     * locationModule again instead of taking a cached value.
     */
    @Provides
    fun providesRequestDeviceLocationUseCase(): RequestDeviceLocationUseCase =
        locationModule.requestDeviceLocationUseCase

    @Provides
    fun providesGetPlacesPredictionsUseCase(): GetPlacesPredictionsUseCase =
        locationModule.getPlacesPredictionsUseCase

    @Provides
    fun providesGetUserLocationForPlaceUseCase(): GetUserLocationForPlaceUseCase =
        locationModule.getUserLocationForPlaceUseCase

    @Provides
    fun providesHasLocationPermissionsUseCase(): HasLocationPermissionsUseCase =
        locationModule.hasLocationPermissionsUseCase

    @Provides
    fun providesRequestLocationPermissionsUseCase(): RequestLocationPermissionsUseCase =
        locationModule.requestLocationPermissionsUseCase

    @Provides
    fun providesGetLastUserLocationUseCase(): GetLastUserLocationUseCase =
        locationModule.getLastUserLocationUseCase

    /**
     * The Rx and non-Rx variants are separate types and separate bindings, so a consumer picks one
     * by the type it asks for.
     */
    @Provides
    fun providesGetLastUserLocationRxUseCase(): GetLastUserLocationRxUseCase =
        locationModule.getLastUserLocationRxUseCase

    @Provides
    fun providesGetUserLocationUseCase(): GetUserLocationUseCase =
        locationModule.getUserLocationUseCase

    @Provides
    fun providesGetUserLocationRxUseCase(): GetUserLocationRxUseCase =
        locationModule.getUserLocationRxUseCase

    /**
     * Read from locationModule on each injection, like every other location use case here.
     */
    @Provides
    fun providesGetUserLocationHistoryUseCase(): GetUserLocationHistoryUseCase =
        locationModule.getUserLocationHistoryUseCase

    @Provides
    fun providesGetDistanceToLocationRxUseCase(): GetDistanceToLocationRxUseCase =
        locationModule.getDistanceToLocationRxUseCase

    /**
     * The plain variant of the distance use case; the Rx one above is bound separately.
     */
    @Provides
    fun providesGetDistanceToLocationUseCase(): GetDistanceToLocationUseCase =
        locationModule.getDistanceToLocationUseCase

    /**
     * This binding also supplies the configurePlacesUseCase argument of
     * providesInitializePlacesUseCase.
     */
    @Provides
    fun providesConfigurePlacesUseCase(): ConfigurePlacesUseCase =
        locationModule.configurePlacesUseCase

    /**
     * Unlike its neighbours, this builds a new InitializePlacesUseCase on every injection, and the
     * return type is inferred from the constructor call. Dagger resolves the parameters from the
     * graph: ConfigurePlacesUseCase, FeatureFlagResolver and AppSettings from this module's own
     * bindings, and Context from elsewhere in the component. Only settings.location is passed on,
     * and the object receives the shared UseCaseScope.scope and Dispatchers.IO.
     */
    @Provides
    fun providesInitializePlacesUseCase(
        context: Context,
        configurePlacesUseCase: ConfigurePlacesUseCase,
        featureFlagResolver: FeatureFlagResolver,
        settings: AppSettings
    ) = InitializePlacesUseCase(
        context,
        configurePlacesUseCase,
        featureFlagResolver,
        settings.location,
        UseCaseScope.scope,
        Dispatchers.IO,
    )

    /**
     * The three setter use cases are unscoped and read from locationModule on each injection.
     */
    @Provides
    fun providesSetGpsUserLocationUseCase(): SetGpsUserLocationUseCase =
        locationModule.setGpsUserLocationUseCase

    @Provides
    fun providesSetManualUserLocationUseCase(): SetManualUserLocationUseCase =
        locationModule.setManualUserLocationUseCase

    @Provides
    fun providesSetTemporaryUserLocationUseCase(): SetTemporaryUserLocationUseCase =
        locationModule.setTemporaryUserLocationUseCase

    /**
     * Unscoped; each consumer gets whatever locationModule.getUserLocationChangeUseCase returns at
     * injection time.
     */
    @Provides
    fun providesGetUserLocationChangeUseCase(): GetUserLocationChangeUseCase =
        locationModule.getUserLocationChangeUseCase

    @Provides
    fun providesGetLocationModeUseCase(): GetLocationModeUseCase =
        locationModule.getLocationModeUseCase

    /**
     * The binding type is GetLocationPermissionOptInStateUseCase, so consumers must ask for that
     * exact type.
     */
    @Provides
    fun providesGetLocationPermissionsOptInStateUseCase(): GetLocationPermissionOptInStateUseCase =
        locationModule.getLocationPermissionsOptInStateUseCase

    /**
     * Unscoped, so each injection reads globalAccountApiModule again.
     */
    @Provides
    fun providesPreloadTaltatiaAccountIdUseCase(): PreloadTaltatiaAccountIdUseCase =
        globalAccountApiModule.preloadTaltatiaAccountIdUseCase

    /**
     * The portal use cases down to GetInAppMessageAvailabilityUseCase are unscoped and read
     * portalApiModule on every injection.
     */
    @Provides
    fun providesGetLocationSuggestionsUseCase(): GetLocationSuggestionsUseCase =
        portalApiModule.getLocationSuggestionsUseCase

    @Provides
    fun providesGetStoreSuggestionsUseCase(): GetStoreSuggestionsUseCase =
        portalApiModule.getStoreSuggestionsUseCase

    @Provides
    fun providesGetBrochureForCampaignUseCase(): GetBrochureForCampaignUseCase =
        portalApiModule.getBrochureForCampaignUseCase

    /**
     * The news, blocking and availability bindings are independent types, so each in-app message
     * case is injected separately.
     */
    @Provides
    fun providesGetInAppNewsMessageUseCase(): GetInAppNewsMessageUseCase =
        portalApiModule.getInAppNewsMessageUseCase

    @Provides
    fun providesGetInAppBlockingMessageUseCase(): GetInAppBlockingMessageUseCase =
        portalApiModule.getInAppBlockingMessageUseCase

    @Provides
    fun providesGetInAppMessageAvailabilityUseCase(): GetInAppMessageAvailabilityUseCase =
        portalApiModule.getInAppMessageAvailabilityUseCase

    /**
     * Scoped, so one GeofencesManager reference is shared across the component.
     */
    @ApplicationScope
    @Provides
    fun providesGeofencesManager(): GeofencesManager = geofencesModule.geofencesManager

    /**
     * AbTestManager is cached per component, while the two resolvers below are read from
     * abTestModule on every injection.
     */
    @ApplicationScope
    @Provides
    fun providesAbTestManager(): AbTestManager = abTestModule.abTestManager

    @Provides
    fun providesAbTestResolver(): AbTestResolver = abTestModule.abTestResolver

    /**
     * FeatureFlagResolver is also injected into providesInitializePlacesUseCase.
     */
    @Provides
    fun providesFeatureFlagResolver(): FeatureFlagResolver = abTestModule.featureFlagResolver

    /**
     * Both webApiModule repositories are scoped and read once on first request.
     */
    @ApplicationScope
    @Provides
    fun providesSearchSuggestionsRepository(): SearchSuggestionsRepository =
        webApiModule.searchSuggestionsRepository

    /**
     * Last binding; it reads webApiModule once and shares the reference across the component.
     */
    @ApplicationScope
    @Provides
    fun providesLoyaltyProgramRepository(): LoyaltyProgramRepository =
        webApiModule.loyaltyProgramRepository
}
