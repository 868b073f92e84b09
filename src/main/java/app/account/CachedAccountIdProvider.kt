/*
 * Resolves the account id for the current installation id by looking first in an in-memory cache,
 * then in values saved in AppSettings, and only then asking the delivery channel service. A Store
 * ties these layers together: the fetcher calls the service, the source of truth reads and writes
 * a pair of settings, and the memory policy limits the in-memory layer. When CacheManager clears
 * the app cache, the listener empties the store.
 */
package app.account

import app.delivery.DeliveryChannelService
import app.language4.AccountId
import app.language4.ApplicationInfo
import com.taltatia.common.cache.CacheManager
import identity.Identifier
import identity.IdentityProvider
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.withContext
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.SourceOfTruth
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.get
import settings.AppSettings

private const val ACCOUNT_ID_CACHE_MAX_AGE_DAYS = 30
/**
 * Keeps at most one entry in memory, so a lookup with a different installation id evicts the
 * previous one.
 */
private const val ACCOUNT_ID_CACHE_MAX_SIZE = 1L

internal class CachedAccountIdProvider(
    cacheManager: CacheManager,
    private val globalAccountApi: DeliveryChannelService,
    private val applicationInfo: ApplicationInfo,
    private val installationIdProvider: IdentityProvider,
    private val appSettings: AppSettings,
    private val ioDispatcher: CoroutineContext,
) {

    init {
        // Drop the cached account id whenever the app cache is cleared.
        cacheManager.addListener {
            accountIdCache.clear()
        }
    }

    private val accountIdCache: Store<Identifier, String> = StoreBuilder
        .from(
            Fetcher.of { installationId: Identifier ->
                val accountId =
                    globalAccountApi.fetchAccount(
                        applicationInfo.packageName.value,
                        installationId.value,
                    ).accountId
                // The Store writes this fetched value to the source of truth, where it is saved
                // together with the installation id used as the key.
                accountId
            },
            SourceOfTruth.of(
                nonFlowReader = { installationId: Identifier ->
                    val cachedAccountId = appSettings.user.taltatiaAccountId
                    val cachedInstallationId = appSettings.user.installationIdForTaltatiaAccountId
                    // The stored account id is only valid for the installation id it was fetched with.
                    if (cachedAccountId == null || cachedInstallationId != installationId.value) null else cachedAccountId
                },
                { installationId: Identifier, accountId: String ->
                    appSettings.user.taltatiaAccountId = accountId
                    // Saving the installation id next to the account id lets the reader notice a
                    // changed installation id and return null, which causes a new fetch.
                    appSettings.user.installationIdForTaltatiaAccountId = installationId.value
                },
                { _: Identifier ->
                    appSettings.user.installationIdForTaltatiaAccountId = null
                },
                {
                    // Clearing only the installation id is enough, because the reader then sees a
                    // mismatch and returns null even though the account id is still saved.
                    appSettings.user.installationIdForTaltatiaAccountId = null
                },
            ),
        )
        .cachePolicy(
            MemoryPolicy.builder<Identifier, String>()
                .setMaxSize(ACCOUNT_ID_CACHE_MAX_SIZE)
                .setExpireAfterWrite(ACCOUNT_ID_CACHE_MAX_AGE_DAYS.days)
                .build()
        )
        .build()

    /**
     * Runs on ioDispatcher because a miss may call the network service and read or write settings.
     */
    suspend fun fetchAccountId(): AccountId = withContext(ioDispatcher) {
        val accountId = accountIdCache.get(installationIdProvider.installationId())
        AccountId(accountId)
    }
}
