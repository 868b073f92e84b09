/*
 * Registers the global-account Koin definitions when an instance is constructed and exposes two of
 * them as injected properties. The repository is a single built around a GlobalAccountApi; the
 * preload use case is a factory over that repository, settings and the shared use-case scope. Both
 * resolve their inputs with get, so those types must already be registered before either property
 * is first read.
 */
package com.taltatia.api.global_account

import com.taltatia.api.global_account.data.GlobalAccountApi
import com.taltatia.api.global_account.domain.repository.GlobalAccountRepository
import com.taltatia.api.global_account.domain.repository.GlobalAccountRepositoryImpl
import com.taltatia.api.global_account.domain.usecase.PreloadTaltatiaAccountIdUseCase
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.coroutines.globalUseCaseScope
import com.taltatia.common.install.InstallationIdProvider
import com.taltatia.data.serializer.json.JsonSerializer
import com.taltatia.network.client.AuthenticatedCachedOkHttpClient
import com.taltatia.network.config.ApiConfigProvider
import com.taltatia.settings.AppSettings
import kotlinx.coroutines.Dispatchers
import org.koin.core.component.KoinComponent
import org.koin.core.context.loadKoinModules
import org.koin.core.component.inject
import org.koin.dsl.module

class GlobalAccountApiModule : KoinComponent {

    /**
     * Koin's inject is lazy, so this resolves on first read, which is after init has loaded the
     * module.
     */
    val globalAccountRepository: GlobalAccountRepository by inject()
    /**
     * Although declared as a factory, this delegate keeps the first instance it resolves, so every
     * read of this property returns that same object.
     */
    val preloadTaltatiaAccountIdUseCase: PreloadTaltatiaAccountIdUseCase by inject()

    init {
        loadKoinModules(module {

            single<GlobalAccountRepository> {
                GlobalAccountRepositoryImpl(
                    globalAccountApi = GlobalAccountApi(
                        get<AuthenticatedCachedOkHttpClient>(),
                        get<ApiConfigProvider>(),
                        get<JsonSerializer>()
                    ),
                    applicationInfo = get<ApplicationInfo>(),
                    installationIdProvider = get<InstallationIdProvider>(),
                    appSettings = get<AppSettings>(),
                    jsonSerializer = get<JsonSerializer>(),
                    ioDispatcher = Dispatchers.IO
                )
            }

            // Each fresh resolution builds a new use case, but all of them share the single
            // repository and the global coroutine scope.
            factory {
                PreloadTaltatiaAccountIdUseCase(
                    globalAccountRepository = get<GlobalAccountRepository>(),
                    appSettings = get<AppSettings>(),
                    coroutineScope = globalUseCaseScope,
                )
            }

        })
    }

}
