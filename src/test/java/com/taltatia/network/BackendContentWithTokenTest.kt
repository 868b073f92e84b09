package com.taltatia.network

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import backend.BackendServer
import com.taltatia.api.global_account.data.GlobalAccountApi
import com.taltatia.api.staticweb.data.AppConfigApi
import com.taltatia.api.staticweb.domain.repository.LoyaltyProgramRepository
import com.taltatia.network.auth.TaltatiaAuthenticator
import com.taltatia.network.client.AuthenticatedCachedOkHttpClient
import com.taltatia.zenrorix.host.AppHost
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * Job: the API clients get a token (oauth/token), call the backend stand-in at the URL the app's
 * environment override names, map the answers to the app's models and cache them; with the backend
 * down the call fails and a retry loads again. The API configuration, authenticator, HTTP clients and
 * serializer are the app's own, from the graph that its start builds.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BackendContentWithTokenTest {

    @Test
    fun clientsFetchATokenMapTheAnswersAndLoadAgainAfterTheBackendWasDown() {
        val port = Uri.parse(AppHost.startBackend()).port
        val app = AppHost.skipOnboarding()
        // Online: the app's cached client answers from its cache alone while the active network lacks the internet capability.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val online = ShadowNetworkCapabilities.newInstance()
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, online)
        val koin = GlobalContext.get()
        val authenticator = koin.get<TaltatiaAuthenticator>()

        // The global account group answers only with a bearer token from oauth/token.
        val accountApi = GlobalAccountApi(koin.get<AuthenticatedCachedOkHttpClient>(), koin.get(), koin.get())
        val account = runBlocking { accountApi.getTaltatiaAccountId("android", "installation-1") }
        assertTrue(account.taltatiaAccountId.isNotBlank())
        assertTrue(authenticator.getAuthorizationHeader()!!.startsWith("Bearer "))

        val loyaltyPrograms = LoyaltyProgramRepository(koin.get<AppConfigApi>(), Schedulers.trampoline())
        BackendServer.stop(port)
        assertTrue(runCatching { loyaltyPrograms.getAllLoyaltyPrograms().blockingGet() }.isFailure)

        BackendServer.start(port)
        val loaded = loyaltyPrograms.getAllLoyaltyPrograms().blockingGet()
        assertTrue(loaded.isNotEmpty())
        // Once loaded, the answer comes from the repository's cache even with the backend down.
        BackendServer.stop(port)
        assertEquals(loaded, loyaltyPrograms.getAllLoyaltyPrograms().blockingGet())
        BackendServer.start(port)
    }
}
