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
import usecase.UseCaseScope

/**
 * The VisibleForTests lint check is suppressed for the whole class, including the companion
 * factories.
 */
@SuppressLint("VisibleForTests")
class AccountModule {

    companion object {
        /**
         * The DeliveryChannelService is constructed here rather than resolved from scope, so it
         * has no registration of its own and belongs to this provider.
         */
        private fun createAccountDataSource(scope: ih.a_2, params: fh.a_2): CachedAccountIdProvider {
            val deliveryChannelService = DeliveryChannelService(
                scope.e(DelegatingOkHttpClient::class, null, null),
                scope.e(ApiSettingsSource::class, null, null),
                scope.e(GsonHelper::class, null, null)
            )
            return CachedAccountIdProvider(
                scope.e(CacheManager::class, null, null),
                deliveryChannelService,
                scope.e(IdentityProvider::class, null, null),
                scope.e(ApplicationInfo::class, null, null),
                scope.e(UseCaseScope::class, null, null),
                rg.i0_2.b()
            )
        }

        /**
         * Resolves CachedAccountIdProvider from scope, so it relies on that type being registered,
         * as init does first.
         */
        private fun createAccountIdUseCase(scope: ih.a_2, params: fh.a_2): GetTaltatiaAccountIdUseCase {
            return GetTaltatiaAccountIdUseCase(
                scope.e(CachedAccountIdProvider::class, null, null)
            )
        }

        /**
         * AccountDefaults is read directly, not resolved from scope, each time this factory runs.
         */
        private fun createAccountSummary(scope: ih.a_2, params: fh.a_2): AccountSummary {
            return AccountSummary(
                scope.e(CachedAccountIdProvider::class, null, null),
                AccountDefaults.get()
            )
        }
    }

    /**
     * This runs on every construction of AccountModule, so each instance repeats the load below.
     */
    init {
        // Loads a module with the account data source as singleton and its use cases as factories.
        Yg.a_2.a(jh.b_2.b(false, { module: eh.a_2 ->
            val accountDataSource = ch.e_2(
                Zg.a_2(
                    hh.c_2.e.a(),
                    CachedAccountIdProvider::class,
                    null,
                    { scope: ih.a_2, params: fh.a_2 -> AccountModule.createAccountDataSource(scope, params) },
                    Zg.d_2.Singleton,
                    emptyList()
                )
            )
            module.f(accountDataSource)
            // g is applied only to the data source, and only when e() holds; the two Factory
            // definitions never pass through it.
            if (module.e()) {
                module.g(accountDataSource)
            }
            // Each definition goes to f before Zg.e_2; the use cases below keep that same order.
            Zg.e_2(module, accountDataSource)
            val accountIdUseCase = ch.a_2(
                Zg.a_2(
                    hh.c_2.e.a(),
                    GetTaltatiaAccountIdUseCase::class,
                    null,
                    { scope: ih.a_2, params: fh.a_2 -> AccountModule.createAccountIdUseCase(scope, params) },
                    Zg.d_2.Factory,
                    emptyList()
                )
            )
            module.f(accountIdUseCase)
            Zg.e_2(module, accountIdUseCase)
            val accountSummary = ch.a_2(
                Zg.a_2(
                    hh.c_2.e.a(),
                    AccountSummary::class,
                    null,
                    { scope: ih.a_2, params: fh.a_2 -> AccountModule.createAccountSummary(scope, params) },
                    Zg.d_2.Factory,
                    emptyList()
                )
            )
            module.f(accountSummary)
            Zg.e_2(module, accountSummary)
        }, 1, null))
    }
}
