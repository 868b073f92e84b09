/*
 * Creating a WebApiModule loads a Koin module into the already started Koin context, so Koin must
 * be running before construction. The module declares the two API clients as factories and the two
 * repositories as singletons, each repository pulling its API client from the container and
 * running on the RxJava io scheduler.
 */
package com.taltatia.api

import com.taltatia.api.staticweb.data.AppConfigApi
import com.taltatia.api.staticweb.domain.repository.LoyaltyProgramRepository
import com.taltatia.api.suggestions.data.SearchSuggestionsApi
import com.taltatia.api.suggestions.domain.repository.SearchSuggestionsRepository
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.component.inject
import org.koin.dsl.module

class WebApiModule : KoinComponent {

    /**
     * Resolved lazily on first access, so it only works once init below has loaded the module.
     */
    val loyaltyProgramRepository by inject<LoyaltyProgramRepository>()
    val searchSuggestionsRepository by inject<SearchSuggestionsRepository>()

    init {
        loadKoinModules(module {
            // static web
            factory {
                AppConfigApi(
                        unauthenticatedOkHttpClient = get(),
                        apiConfigProvider = get(),
                        jsonSerializer = get()
                )
            }
            // Kept as one instance; the get() inside builds a new AppConfigApi through the factory
            // above.
            single {
                LoyaltyProgramRepository(
                        appConfigApi = get(),
                        ioScheduler = Schedulers.io()
                )
            }

            // Suggestions
            factory {
                // Unlike AppConfigApi, this client is given the authenticated OkHttp client.
                SearchSuggestionsApi(
                        authenticatedOkHttpClient = get(),
                        apiConfigProvider = get(),
                        jsonSerializer = get()
                )
            }
            single {
                SearchSuggestionsRepository(
                        searchSuggestionsApi = get(),
                        ioScheduler = Schedulers.io()
                )
            }
        })
    }
}
