package com.taltatia.zenrorix.tracking

import android.net.Uri
import android.os.Bundle
import android.view.View
import app.shelf3.ShelfItemBase
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustFactory
import com.adjust.sdk.AdjustTestOptions
import com.adjust.sdk.network.UtilNetworking
import com.braze.Braze
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.taltatia.feature.favorites.FavoriteButton
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.layOut
import com.taltatia.zenrorix.host.shelfAdapter
import com.taltatia.zenrorix.host.shelfList
import com.taltatia.zenrorix.host.waitUntil
import com.taltatia.zenrorix.navigation.homev2.HomeActivity
import de.zenrorix.android.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Job 5.2: the app's marketing and analytics events reach the SDKs with their parameters. After the
 * user allows all in the privacy settings, a retailer added to the favourites from the shelf goes to
 * Adjust (its packages sent to the backend stand-in), to Braze (its data sync sent there too) and to
 * Firebase Analytics (heard through the measurement SDK's event listener).
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketingEventsJobTest {

    private val firebaseEvents = CopyOnWriteArrayList<Pair<String, Bundle>>()
    private val firebaseListener = AppMeasurementSdk.OnEventListener { _, name, params, _ -> firebaseEvents += name to params }
    private var measurement: AppMeasurementSdk? = null

    @After
    fun tearDown() {
        measurement?.unregisterOnMeasurementEventListener(firebaseListener)
        Braze.clearEndpointProvider()
        Adjust.setTestOptions(AdjustTestOptions().apply { teardown = true })
    }

    @Test
    fun aFavouriteAddedReachesAdjustBrazeAndFirebase() {
        val base = AppHost.startBackend()
        val port = Uri.parse(base).port
        // Adjust's test options: a fresh SDK instance whose packages go to the backend stand-in, which
        // the SDK reaches over TLS (it speaks only HTTPS) trusting the stand-in's certificate.
        val tls = AppHost.standInTls()
        val adjustBase = "https://127.0.0.1:${backend.BackendServer.running(port).listenTls(tls)}/adjust"
        Adjust.setTestOptions(AdjustTestOptions().apply {
            teardown = true
            baseUrl = adjustBase; gdprUrl = adjustBase; subscriptionUrl = adjustBase; purchaseVerificationUrl = adjustBase
        })
        val connectionDefaults = UtilNetworking.createDefaultConnectionOptions()
        AdjustFactory.setConnectionOptions { connection, clientSdk ->
            connectionDefaults.applyConnectionOptions(connection, clientSdk)
            connection.sslSocketFactory = tls.socketFactory
        }
        val app = AppHost.skipOnboarding()
        measurement = AppMeasurementSdk.getInstance(app).also { it.registerOnMeasurementEventListener(firebaseListener) }
        val collector = backend.BackendServer.running(port)
        val homeController = AppHost.follow(AppHost.launcherIntent()).last()
        val home = homeController.get() as HomeActivity

        // The user allows all in the privacy settings (home goes to the background meanwhile, and comes back).
        check(home.appNavigator.navigateToDeeplink("privacy/more"))
        val next = AppHost.settle(home)!!
        homeController.pause().stop()
        val privacy = AppHost.follow(next, maxSteps = 1).single().get()
        waitUntil("the privacy options") { privacy.findViewById<View>(R.id.gdprConfirmAll) != null }
        privacy.findViewById<View>(R.id.gdprConfirmAll).performClick()
        waitUntil("the choice saved and Braze enabled") { privacy.isFinishing && !Braze.isDisabled }
        homeController.restart().resume()
        // Braze's data sync goes to the backend stand-in (set once the SDK has applied its configured endpoint).
        val braze = Braze.getInstance(app)
        Braze.setEndpointProvider { it.buildUpon().scheme("http").encodedAuthority("127.0.0.1:$port").build() }
        val brazeCustomEvents = CopyOnWriteArrayList<String>()
        braze.subscribeToNoMatchingTriggerForEvent { brazeCustomEvents += it.sourceEventType }

        // A shelf brochure card's star adds its retailer (101, FreshMart) to the favourites.
        val shelf = shelfList(home)
        val adapter = shelfAdapter(shelf)
        waitUntil("the shelf's brochures") { adapter.currentList.any { it is ShelfItemBase.ShelfBrochureItemModel } }
        layOut(shelf)
        val card = adapter.currentList.indexOfFirst { it is ShelfItemBase.ShelfBrochureItemModel }
        shelf.findViewHolderForAdapterPosition(card)!!.itemView.findViewById<FavoriteButton>(R.id.brochure_favorite_button).performClick()

        fun sent(sdk: String) = collector.trackedBatches().filter { it.collector == sdk }.map { Uri.decode(it.body) }
        // Adjust: the favourite event's token with the retailer as callback and partner parameter.
        waitUntil("Adjust's favourite event", 60_000) { sent("adjust").any { it.contains("event_token=favadd") } }
        val adjustEvent = sent("adjust").first { it.contains("event_token=favadd") }
        assertTrue(adjustEvent, adjustEvent.contains("callback_params={\"RetailerID\":\"101\",\"Source\":\"brochure_card\"}"))
        // Braze: the custom event with its properties, in the data sync the test asks for once the SDK
        // has logged a custom event, and again every two seconds until it comes (under Robolectric the
        // SDK's own timed syncs did not come within a minute; on a loaded machine one asked-for sync
        // could go out before the event was stored).
        var flushed = 0L
        waitUntil("Braze's data sync with the event", 60_000) {
            if (brazeCustomEvents.contains("custom_event") && System.currentTimeMillis() - flushed > 2_000) {
                braze.requestImmediateDataFlush()
                flushed = System.currentTimeMillis()
            }
            sent("braze").any { it.contains("SubscriptionRegister") }
        }
        val brazeSync = sent("braze").first { it.contains("SubscriptionRegister") }
        assertTrue(brazeSync, brazeSync.contains(
            "\"p\":{\"SubscriptionTypeName\":\"FreshMart\",\"SubscriptionType\":\"retailer\",\"SubscriptionOrigin\":\"brochure_card\"}"))
        // Firebase Analytics: the app's Kraken tracker reports the favourite's event to it.
        waitUntil("Firebase's event") { firebaseEvents.any { it.first == "kraken_event_created" && it.second.getString("name") == "subscription_register" } }
    }
}
