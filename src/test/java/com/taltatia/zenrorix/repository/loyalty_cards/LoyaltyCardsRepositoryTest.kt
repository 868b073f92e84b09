/*
 * Runs the loyalty card repository against a local HTTP server and a Koin context, both started
 * fresh for each test. Each test gets its repository from repository(), which aims the API at the
 * server's port, and builds the entities it stores with card(). The order matters: the port exists
 * only after setUp, and tearDown must stop Koin and the server before the next test starts them
 * again.
 */
package com.taltatia.zenrorix.repository.loyalty_cards

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.amazonaws.mobileconnectors.cognito.exceptions.NetworkException
import com.taltatia.api.staticweb.data.AppConfigApi
import com.taltatia.api.staticweb.domain.repository.LoyaltyProgramRepository
import com.taltatia.data.serializer.json.JsonModule
import com.taltatia.network.client.UnauthenticatedOkHttpClient
import com.taltatia.settings.SettingsModule
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.network.config.TaltatiaApiSecretKeyImageProvider
import com.taltatia.zenrorix.network.config.ZenrorixApiConfigProvider
import com.taltatia.zenrorix.repository.login.CognitoRepositoryImpl_Factory
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Job: the loyalty cards. A card is added for a program of the backend stand-in's list, read,
 * edited and deleted through the app's LoyaltyCardsRepositoryImpl on its Cognito dataset, and is
 * still there for a repository built after a restart. The device is offline, as the sync service
 * is not this machine's: the sync then fails with a NetworkException, which the card presenters
 * take as done (the card stays in the local dataset).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoyaltyCardsRepositoryTest {

    /**
     * Stays 0 until setUp. BackendServer.start(0) returns the port actually bound, which
     * repository() and tearDown both read.
     */
    private var port = 0
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        port = BackendServer.start(0)
        AppHost.startFirebase(context)
        startKoin { androidContext(context) }
        // With no active network, every repository this test builds sees the device as offline.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
    }

    @After
    fun tearDown() {
        // Koin must be stopped here. Otherwise startKoin in the next test's setUp would find a
        // context already running and throw.
        stopKoin()
        BackendServer.stop(port)
    }

    private fun repository(): LoyaltyCardsRepository {
        // Fresh settings on each call, with the URL overrides reading the current port. Calling
        // repository() before setUp would therefore point at port 0.
        val appSettings = SettingsModule(false).appSettings
        appSettings.environment.apiUrlOverride = "http://127.0.0.1:$port/"
        appSettings.environment.webUrlOverride = "http://127.0.0.1:$port/web/"
        val json = JsonModule().jsonSerializer
        val apiConfig = ZenrorixApiConfigProvider(context, TaltatiaApiSecretKeyImageProvider(context), appSettings)
        // Schedulers.trampoline() runs the program list fetch on the calling thread, so the tests'
        // blockingGet returns without another scheduler.
        val programs = LoyaltyProgramRepository(AppConfigApi(UnauthenticatedOkHttpClient(OkHttpClient()), apiConfig, json), Schedulers.trampoline())
        return LoyaltyCardsRepositoryImpl(CognitoRepositoryImpl_Factory.newInstance(context), programs, json, context)
    }

    /**
     * recordId is set to the program id, and the tests later find, update and delete the card by
     * that id. custom defaults to a program card.
     */
    private fun card(programId: String, number: String, custom: Int = LoyaltyProgramEntity.IS_NOT_CUSTOM) = LoyaltyCardEntity.Builder()
        .cardNumber(number)
        .barcodeFormat("EAN_13")
        .recordId(programId)
        .loyaltyProgram(LoyaltyProgramEntity.Builder().loyaltyProgramId(programId).loyaltyProgramName("Program").isCustom(custom).build())
        .build()

    @Test
    fun aCardIsAddedEditedAndDeletedAndSurvivesARestart() {
        val repository = repository()
        // Takes the first program listed. first() throws if the server's list is empty.
        val program = repository.getAllAvailableLoyaltyPrograms().blockingGet().first()

        // runCatching keeps the expected sync failure from ending the test, so the next line can
        // check its type.
        val added = runCatching { repository.addMyCard(program.id, card(program.id, "4006381333931")).blockingAwait() }
        assertTrue(added.exceptionOrNull() is NetworkException)
        assertTrue(repository.getMyLocalCards().blockingGet().map { it.cardNumber }.contains("4006381333931"))
        assertEquals(program.id, repository.getMyNonCustomCard("4006381333931", program.id).blockingGet().loyaltyProgram.loyaltyProgramId)

        // The outcome is ignored because the offline sync fails here too. Only the number stored
        // locally is checked afterwards.
        runCatching { repository.updateMyCard(program.id, card(program.id, "4006381333948")).blockingAwait() }
        // A repository built anew, as after a restart, reads the same dataset.
        val afterRestart = repository()
        assertEquals("4006381333948", afterRestart.getMyCard(program.id).blockingGet().cardNumber)

        // Success is judged by what the local cards hold afterwards, not by whether the
        // Completable completes.
        runCatching { afterRestart.deleteMyCard(program.id, 0, true).blockingAwait() }
        assertTrue(afterRestart.getMyLocalCards().blockingGet().none { it.loyaltyProgram.loyaltyProgramId == program.id })
    }

    @Test
    fun aCustomCardIsNotTakenForAProgramCardWithTheSameNumber() {
        val repository = repository()
        runCatching { repository.addMyCard("custom-1", card("custom-1", "123456", LoyaltyProgramEntity.IS_CUSTOM)).blockingAwait() }

        // The Maybe is empty when the lookup finds no program card. The card stored as 123456
        // under custom-1 matches both number and id, but it is marked IS_CUSTOM.
        assertTrue(repository.getMyNonCustomCard("123456", "custom-1").isEmpty.blockingGet())
    }
}
