package com.taltatia.zenrorix.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Button
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.RegionUtils
import com.amazonaws.regions.Regions
import com.google.android.gms.auth.api.signin.StandInGoogleSignIn
import com.taltatia.settings.AppSettings
import com.taltatia.zenrorix.deeplinks.DeeplinkDispatcherActivity
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.findView
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsActivity
import com.taltatia.zenrorix.settings.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import javax.net.ssl.HttpsURLConnection

/**
 * Job: login. The login link opens the sign-in screen; "Sign in with Google" goes through Google's
 * sign-in (its stand-in, set to hand back one account) and Cognito's identity service (the backend
 * stand-in's, which Amazon's SDK reaches over TLS through its regions file). The account is kept
 * where the app reads it: the user's name and email in the settings, and the signed-in state that
 * the links read (the login screen now closes at once, the loyalty cards open without sign-in).
 * No screen of the running app signs out (README).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginJobTest {

    private val sslDefault = HttpsURLConnection.getDefaultSSLSocketFactory()

    @After
    fun tearDown() {
        StandInGoogleSignIn.reset()
        // The SDK keeps the identity in a process-wide cache: forget it, and the stand-in's endpoint.
        CognitoCachingCredentialsProvider(ApplicationProvider.getApplicationContext(), "local-identity-pool", Regions.EU_CENTRAL_1).clear()
        System.clearProperty(REGIONS_FILE)
        RegionUtils.init()
        HttpsURLConnection.setDefaultSSLSocketFactory(sslDefault)
    }

    /** Amazon's SDK finds Cognito's identity service of the app's region at the backend stand-in, whose certificate it trusts. */
    private fun cognitoAtStandIn(backend: BackendServer) {
        val dir = RuntimeEnvironment.getTempDirectory().create("login").toFile()
        val tls = AppHost.standInTls()
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
        val endpoint = "<Endpoint><ServiceName>cognito-identity</ServiceName><Http>false</Http><Https>true</Https>" +
            "<Hostname>127.0.0.1:${backend.listenTls(tls)}</Hostname></Endpoint>"
        val regions = File(dir, "regions.xml").apply {
            writeText("<XmlResponse><Regions><Region><Name>eu-central-1</Name>$endpoint</Region></Regions></XmlResponse>")
        }
        System.setProperty(REGIONS_FILE, regions.path)
        RegionUtils.init()
    }

    /** Opens [link] as a browser would; returns the last screen it leads to. */
    private fun open(link: String): Activity {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(context, DeeplinkDispatcherActivity::class.java)
        return AppHost.follow(view).last().get()
    }

    @Test
    fun googleSignInKeepsTheAccount() {
        Screens.appStart { cognitoAtStandIn(it) }
        StandInGoogleSignIn.signInAs("ada@example.com", "Ada", "Lovelace")
        val login = open("zenrorix://login")
        assertTrue(AppHost.describe(login), login is LoginActivity)

        // The Google button opens the headless sign-in screen, which opens Google's sign-in for a result.
        findView(login.window.decorView) { it is Button && it.text == "Sign in with Google" }!!.performClick()
        val headless = AppHost.follow(AppHost.nextStarted(login), maxSteps = 1).single().get()
        val signIn = shadowOf(headless).nextStartedActivityForResult
        val answer = StandInGoogleSignIn.answer(signIn.intent)
        shadowOf(headless).receiveResult(signIn.intent, answer.resultCode, answer.resultData)
        waitUntil("the sign-in screen closed") { login.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)

        val user = GlobalContext.get().get<AppSettings>().user
        assertEquals("ada@example.com" to "Ada Lovelace", user.email to user.fullName)
        assertTrue(open("zenrorix://login").let { it is LoginActivity && it.isFinishing })
        assertTrue(open("zenrorix://loyalty_cards") is LoyaltyCardsActivity)
    }

    @Test
    fun turningTheDeviceDuringGoogleSignInOpensNoSecondSignIn() {
        Screens.appStart { cognitoAtStandIn(it) }
        StandInGoogleSignIn.signInAs("ada@example.com", "Ada", "Lovelace")
        val login = open("zenrorix://login")
        findView(login.window.decorView) { it is Button && it.text == "Sign in with Google" }!!.performClick()
        val headless = AppHost.follow(AppHost.nextStarted(login), maxSteps = 1).single()
        val signIn = shadowOf(headless.get()).nextStartedActivityForResult
        // The starts recorded so far (the headless screen's own among them) are not the recreated screen's.
        while (shadowOf(headless.get()).nextStartedActivityForResult != null) { }

        // A configuration change recreates the headless screen while Google's sign-in is open.
        headless.recreate()
        assertNull(shadowOf(headless.get()).nextStartedActivityForResult)

        val answer = StandInGoogleSignIn.answer(signIn.intent)
        shadowOf(headless.get()).receiveResult(signIn.intent, answer.resultCode, answer.resultData)
        waitUntil("the sign-in screen closed") { login.isFinishing }
        assertEquals("ada@example.com", GlobalContext.get().get<AppSettings>().user.email)
    }

    private companion object {
        const val REGIONS_FILE = "com.amazonaws.regions.RegionUtils.fileOverride"
    }
}
