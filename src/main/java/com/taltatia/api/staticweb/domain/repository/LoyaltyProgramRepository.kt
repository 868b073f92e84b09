/*
 * Fetches loyalty programs from the config API, maps each to its domain model and serves the list
 * from an in-memory Store, exposed as an RxJava Single.
 */
package com.taltatia.api.staticweb.domain.repository

import com.taltatia.api.staticweb.data.AppConfigApi
import com.taltatia.api.staticweb.data.model.toDomain
import com.taltatia.api.staticweb.domain.model.LoyaltyProgram
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.get
import io.reactivex.Scheduler
import io.reactivex.Single
import kotlin.time.Duration.Companion.days
import kotlinx.coroutines.runBlocking

class LoyaltyProgramRepository(
    private val appConfigApi: AppConfigApi,
    private val ioScheduler: Scheduler
) {

    // In-memory cache holding a single entry; the key is not used by the fetcher
    internal val store: Store<Any, List<LoyaltyProgram>> = StoreBuilder
        .from(
            Fetcher.of<Any, List<LoyaltyProgram>> {
                // Runs only on a cache miss; the cached list is dropped after 30 days without
                // access.
                appConfigApi.getLoyaltyPrograms()
                    .loyaltyPrograms
                    .map { it.toDomain() }
            }
        )
        .cachePolicy(
            MemoryPolicy.builder<Any, List<LoyaltyProgram>>()
                .setExpireAfterAccess(30.days)
                .setMaxSize(1)
                .build()
        )
        .build()

    fun getAllLoyaltyPrograms(): Single<List<LoyaltyProgram>> =
        Single.fromCallable {
            // runBlocking bridges the suspending Store call into the callable, and subscribeOn
            // puts that blocking wait on ioScheduler.
            runBlocking {
                // Key 0 is arbitrary, since every key triggers the same fetch.
                store.get(0)
            }
        }.subscribeOn(ioScheduler)

}
