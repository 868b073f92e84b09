/*
 * Registers data-layer bindings into the global Koin container when an instance is constructed, so
 * Koin must already be started and nothing here can be resolved before DataModule() runs. An
 * ApiClient built from HTTP, settings and JSON helpers feeds one shared DclPriceRepository, which
 * in turn backs each new DclLoader.
 */
package app.di2

import app.apiconfig.ApiSettingsSource
import app.dcl.DclPriceRepository
import app.dcl2.DclLoader
import app.dclapi.ApiClient
import app.headers2.DelegatingOkHttpClient
import app.serialization.GsonHelper
import domain.GetUserLocationUseCase
import kotlinx.coroutines.Dispatchers
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class DataModule {
    init {
        loadKoinModules(
            module {
                factory {
                    ApiClient(
                        okHttpClient = get<DelegatingOkHttpClient>(),
                        apiSettingsSource = get<ApiSettingsSource>(),
                        gsonHelper = get<GsonHelper>(),
                    )
                }
                // As a single, the repository is built once and keeps the ApiClient it got at that
                // first resolution, even though ApiClient itself is a factory.
                single {
                    DclPriceRepository(
                        cacheManager = get(),
                        dclApi = get<ApiClient>(),
                    )
                }
                factory {
                    DclLoader(
                        dclRepository = get(),
                        getLastUserLocationUseCase = get<GetUserLocationUseCase>(),
                        ioDispatcher = Dispatchers.IO,
                    )
                }
            }
        )
    }
}
