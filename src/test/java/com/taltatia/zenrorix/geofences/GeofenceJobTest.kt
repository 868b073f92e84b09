package com.taltatia.zenrorix.geofences

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.android.gms.measurement.api.AppMeasurementSdk
import com.taltatia.zenrorix.SplashActivity
import com.taltatia.zenrorix.host.AppHost
import com.taltatia.zenrorix.host.waitUntil
import de.zenrorix.android.R
import io.radar.sdk.Radar
import io.radar.sdk.model.RadarEvent
import io.radar.sdk.model.RadarUser
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 12.5: geofences are Radar's. Once the user allows Radar in the privacy settings (and location),
 * the app's consent manager starts Radar's tracking; a geofence entry that Radar reports reaches the
 * app's Radar receiver, which tracks it, and Radar shows the geofence's notification, which opens the app.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GeofenceJobTest {

    private val firebaseEvents = CopyOnWriteArrayList<Pair<String, Bundle>>()
    private val firebaseListener = AppMeasurementSdk.OnEventListener { _, name, params, _ -> firebaseEvents += name to params }
    private var measurement: AppMeasurementSdk? = null

    @After
    fun tearDown() {
        measurement?.unregisterOnMeasurementEventListener(firebaseListener)
        Radar.stopTracking()
    }

    @Test
    fun aRadarGeofenceEntryIsTrackedAndShowsItsNotification() {
        val home = AppHost.startHome()
        measurement = AppMeasurementSdk.getInstance(home).also { it.registerOnMeasurementEventListener(firebaseListener) }
        assertFalse(Radar.isTracking())
        // The user allows location and notifications, and all data processors in the privacy settings.
        shadowOf(home.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS)
        AppHost.choosePrivacy(home, R.id.gdprConfirmAll)
        waitUntil("Radar's tracking started") { Radar.isTracking() }

        // A geofence entry as Radar's API answers it, parsed and handed on by Radar as it does its track answers.
        val json = JSONObject(
            """{"_id":"e1","createdAt":"2026-12-18T10:00:00.000Z","live":true,"type":"user.entered_geofence","confidence":3,
            "geofence":{"_id":"g1","description":"FreshMart Berlin","tag":"store","externalId":"2001","type":"circle",
            "geometryRadius":100,"geometryCenter":{"type":"Point","coordinates":[13.4,52.52]}},
            "metadata":{"radar:campaignType":"eventBased","radar:campaignId":"c1","radar:notificationTitle":"FreshMart Berlin",
            "radar:notificationText":"2 brochures near you"}}""",
        )
        val parser = RadarEvent::class.java.getField("Companion").get(null)
        val event = parser.javaClass.getMethod("fromJson", JSONObject::class.java).invoke(parser, json) as RadarEvent
        Radar::class.java.getMethod("sendEvents\$sdk_release", Array<RadarEvent>::class.java, RadarUser::class.java)
            .invoke(Radar, arrayOf(event), null)

        val notifications = shadowOf(home.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val shown = notifications.allNotifications.single { it.extras.getString("android.title") == "FreshMart Berlin" }
        assertEquals("2 brochures near you", shown.extras.getString("android.text"))
        // Radar takes the app's icon as the notification's small icon (a device refuses a notification without one).
        assertNotNull(shown.smallIcon)
        assertEquals(SplashActivity::class.java.name, shadowOf(shown.contentIntent).savedIntent.component!!.className)
        waitUntil("the event tracked") {
            firebaseEvents.any { it.first == "radar_event" && it.second.getString("type") == "USER_ENTERED_GEOFENCE" }
        }
    }
}
