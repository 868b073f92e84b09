/*
 * Registers account dependencies with Koin as soon as an AccountModule is constructed. The id
 * provider gets a freshly built DeliveryChannelService together with cache, identity, app info and
 * settings objects resolved from the container. The use case and AccountSummary both receive that
 * provider. Every type that scope.get asks for must already be declared when the provider is first
 * requested, because it is resolved at that moment.
 */
package di.account

import android.annotation.SuppressLint
import app.account.CachedAccountIdProvider
import app.accountdefaults.AccountDefaults
import app.accountsummary.AccountSummary
import app.apiconfig.ApiSettingsSource
import app.delivery.DeliveryChannelService
import app.headers2.DelegatingOkHttpClient
import app.language4.ApplicationInfo
import app.serialization.GsonHelper
import com.taltatia.api.global_account.domain.usecase.GetTaltatiaAccountIdUseCase
import com.taltatia.common.cache.CacheManager
import identity.IdentityProvider
import kotlinx.coroutines.Dispatchers
import org.koin.core.context.loadKoinModules
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import settings.AppSettings

/**
 * Silences lint's VisibleForTests warnings for calls made in this class.
 */
@SuppressLint("VisibleForTests")
class AccountModule {

    companion object {
        /**
         * Each scope.get passes no qualifier and no parameters, so the default binding for each
         * type is used.
         */
        private fun createAccountDataSource(scope: Scope, params: ParametersHolder): CachedAccountIdProvider {
            // Built here instead of fetched from Koin, so no other component shares this service
            // instance.
            val deliveryChannelService = DeliveryChannelService(
                scope.get(DelegatingOkHttpClient::class, null, null),
                scope.get(ApiSettingsSource::class, null, null),
                scope.get(GsonHelper::class, null, null)
            )
            return CachedAccountIdProvider(
                cacheManager = scope.get(CacheManager::class, null, null),
                globalAccountApi = deliveryChannelService,
                installationIdProvider = scope.get(IdentityProvider::class, null, null),
                applicationInfo = scope.get(ApplicationInfo::class, null, null),
                appSettings = scope.get(AppSettings::class, null, null),
                ioDispatcher = Dispatchers.IO
            )
        }

        private fun createAccountIdUseCase(scope: Scope, params: ParametersHolder): GetTaltatiaAccountIdUseCase {
            return GetTaltatiaAccountIdUseCase(
                scope.get(CachedAccountIdProvider::class, null, null)
            )
        }

        private fun createAccountSummary(scope: Scope, params: ParametersHolder): AccountSummary {
            return AccountSummary(
                scope.get(CachedAccountIdProvider::class, null, null),
                AccountDefaults.get()
            )
        }
    }

    init {
        // Loads a module with the account data source as singleton and its use cases as factories.
        loadKoinModules(
            module {
                // Created on the first request and reused afterwards, so the use case and the
                // summary share one cache.
                single<CachedAccountIdProvider> { createAccountDataSource(this, it) }
                factory<GetTaltatiaAccountIdUseCase> { createAccountIdUseCase(this, it) }
                factory<AccountSummary> { createAccountSummary(this, it) }
            }
        )
    }
}
