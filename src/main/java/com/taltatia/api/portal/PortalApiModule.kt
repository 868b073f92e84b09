/*
 * Registers the portal API client, its repositories and the use cases built on them with Koin, and
 * exposes some of them as lazily resolved properties. Constructing PortalApiModule runs init,
 * which loads one Koin module. Each property asks Koin for its type only on first read, so any
 * read after construction finds the definitions already loaded. Data flows from a PortalApiImpl,
 * built from two HTTP clients, the API config and the JSON serializer, through four singleton
 * repositories that each hold one, to factory use cases. These use cases combine a repository with
 * location, app info, config or settings and run on Dispatchers.IO.
 */
package com.taltatia.api.portal

import com.taltatia.api.content.domain.repository.OpeningHoursRepository
import com.taltatia.api.portal.data.PortalApi
import com.taltatia.api.portal.data.PortalApiImpl
import com.taltatia.api.portal.domain.repository.DbcRepository
import com.taltatia.api.portal.domain.repository.InAppMessagesRepository
import com.taltatia.api.portal.domain.repository.SearchSuggestionsRepository
import com.taltatia.api.portal.domain.repository.ShoppingLocationRepository
import com.taltatia.api.portal.domain.usecase.GetBrochureForCampaignUseCase
import com.taltatia.api.portal.domain.usecase.GetInAppBlockingMessageUseCase
import com.taltatia.api.portal.domain.usecase.GetInAppMessageAvailabilityUseCase
import com.taltatia.api.portal.domain.usecase.GetInAppNewsMessageUseCase
import com.taltatia.api.portal.domain.usecase.GetLocationSuggestionsUseCase
import com.taltatia.api.portal.domain.usecase.GetStoreSuggestionsUseCase
import com.taltatia.common.app.ApplicationConfig
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.data.serializer.json.JsonSerializer
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import com.taltatia.network.client.AuthenticatedCachedOkHttpClient
import com.taltatia.network.client.UnauthenticatedOkHttpClient
import com.taltatia.network.config.ApiConfigProvider
import com.taltatia.settings.AppSettings
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class PortalApiModule : KoinComponent {
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so first reads racing on several threads may each
     * call Koin. Because PortalApi is a factory, those reads can end up with different
     * PortalApiImpl objects.
     */
    val portalApi: PortalApi by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<PortalApi>()
    }
    val shoppingLocationRepository: ShoppingLocationRepository by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<ShoppingLocationRepository>()
    }
    val getBrochureForCampaignUseCase: GetBrochureForCampaignUseCase by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<GetBrochureForCampaignUseCase>()
    }
    val getLocationSuggestionsUseCase: GetLocationSuggestionsUseCase by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<GetLocationSuggestionsUseCase>()
    }
    val getStoreSuggestionsUseCase: GetStoreSuggestionsUseCase by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<GetStoreSuggestionsUseCase>()
    }
    val getInAppBlockingMessageUseCase: GetInAppBlockingMessageUseCase by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<GetInAppBlockingMessageUseCase>()
    }
    val getInAppMessageAvailabilityUseCase: GetInAppMessageAvailabilityUseCase by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<GetInAppMessageAvailabilityUseCase>()
    }
    val getInAppNewsMessageUseCase: GetInAppNewsMessageUseCase by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<GetInAppNewsMessageUseCase>()
    }

    init {
        // Registers the portal API definitions with Koin as soon as this module is created.
        loadKoinModules(
            module {
                // Because this is a factory, every get builds a new PortalApiImpl. Each singleton
                // repository below therefore keeps its own instance, and the portalApi property
                // holds yet another. Koin must already provide both OkHttp clients,
                // ApiConfigProvider and JsonSerializer, or resolution fails when a PortalApi is
                // first requested.
                factory<PortalApi> {
                    PortalApiImpl(
                        get<UnauthenticatedOkHttpClient>(),
                        get<AuthenticatedCachedOkHttpClient>(),
                        get<ApiConfigProvider>(),
                        get<JsonSerializer>()
                    )
                }

                // Repositories need the concrete implementation behind the registered PortalApi.
                single {
                    // The cast succeeds only while the PortalApi definition yields a
                    // PortalApiImpl. This repository gets RxJava's io scheduler, whereas the use
                    // cases below get the coroutine Dispatchers.IO. OpeningHoursRepository comes
                    // from the content package's Koin definitions.
                    ShoppingLocationRepository(
                        get<PortalApi>() as PortalApiImpl,
                        get<OpeningHoursRepository>(),
                        Schedulers.io()
                    )
                }

                // DbcRepository is not exposed as a property. Within this module, only
                // GetBrochureForCampaignUseCase consumes it.
                single {
                    DbcRepository(
                        get<PortalApi>() as PortalApiImpl
                    )
                }
                single {
                    // This one instance is shared by both the location and store suggestion use
                    // cases.
                    SearchSuggestionsRepository(
                        get<PortalApi>() as PortalApiImpl
                    )
                }
                single {
                    // This singleton is shared by all three in-app message use cases, so they read
                    // through one repository instance.
                    InAppMessagesRepository(
                        get<PortalApi>() as PortalApiImpl
                    )
                }

                // Use cases are factories, so each get returns a new object. The lazy properties
                // above keep one of each per PortalApiModule instance. GetLastUserLocationUseCase
                // must be defined in another Koin module.
                factory {
                    GetBrochureForCampaignUseCase(
                        get<DbcRepository>(),
                        get<GetLastUserLocationUseCase>(),
                        Dispatchers.IO
                    )
                }
                factory {
                    GetLocationSuggestionsUseCase(
                        get<SearchSuggestionsRepository>(),
                        Dispatchers.IO
                    )
                }
                // Besides location, this use case also takes ApplicationConfig.
                factory {
                    GetStoreSuggestionsUseCase(
                        get<SearchSuggestionsRepository>(),
                        get<GetLastUserLocationUseCase>(),
                        get<ApplicationConfig>(),
                        Dispatchers.IO
                    )
                }
                // The three in-app use cases all receive ApplicationInfo, the shared
                // InAppMessagesRepository and the last user location.
                factory {
                    GetInAppBlockingMessageUseCase(
                        get<ApplicationInfo>(),
                        get<InAppMessagesRepository>(),
                        get<GetLastUserLocationUseCase>(),
                        Dispatchers.IO
                    )
                }
                factory {
                    GetInAppMessageAvailabilityUseCase(
                        get<ApplicationInfo>(),
                        get<InAppMessagesRepository>(),
                        get<GetLastUserLocationUseCase>(),
                        Dispatchers.IO
                    )
                }
                // Of the in-app use cases, only this one also takes AppSettings.
                factory {
                    GetInAppNewsMessageUseCase(
                        get<ApplicationInfo>(),
                        get<InAppMessagesRepository>(),
                        get<GetLastUserLocationUseCase>(),
                        get<AppSettings>(),
                        Dispatchers.IO
                    )
                }
            }
        )
    }
}
