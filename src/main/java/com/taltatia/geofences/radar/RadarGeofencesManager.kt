/*
 * Wraps the Radar location SDK behind GeofencesManager: the SDK is initialized on construction,
 * configure sends the user id and metadata, and enable/disable start and stop tracking. The
 * opt-out flag stored in app settings gates each start, so optIn clears it before enabling and
 * optOut sets it before disabling. geofenceStatus joins the SDK's live tracking state with
 * permission and consent flags from settings.
 */
package com.taltatia.geofences.radar

import android.content.Context

import com.taltatia.common.log.Hipster
import com.taltatia.geofences.GeofenceStatus
import com.taltatia.geofences.GeofencesManager
import com.taltatia.geofences.R
import com.taltatia.settings.AppSettings

import io.radar.sdk.Radar
import io.radar.sdk.RadarTrackingOptions

import org.json.JSONObject

class RadarGeofencesManager(
	private val context: Context,
	private val appSettings: AppSettings
) : GeofencesManager {

	init {
		Radar.initialize(context, context.getString(R.string.radar_publishable), GeofenceRadarReceiver())
	}

	override fun configure(userId: String?, metadata: Map<String, Any>) {
		val jsonMetaData = JSONObject()
		metadata.forEach { jsonMetaData.put(it.key, it.value) }

		Radar.setUserId(userId)
		Radar.setMetadata(jsonMetaData)
	}

	override fun enable() {
		// Works on a copy of the RESPONSIVE preset so the shared preset is not changed, then
		// replays only stops and syncs all events.
		val trackingOptions = RadarTrackingOptions.RESPONSIVE.copy().apply {
			replay = RadarTrackingOptions.RadarTrackingOptionsReplay.STOPS
			sync = RadarTrackingOptions.RadarTrackingOptionsSync.ALL
		}

		startTracking(trackingOptions)
	}

	override fun disable() {
		if (!Radar.isTracking()) {
			Hipster.d("Radar is not active")
			return
		}

		Radar.stopTracking()
		Hipster.d("Radar stopped")
	}

	override fun isOptedIn(): Boolean = !appSettings.tracking.thirdParty.isRadarOptOut

	override fun optIn() {
		// Cleared before enable() because startTracking checks isOptedIn and would otherwise
		// refuse to start.
		appSettings.tracking.thirdParty.isRadarOptOut = false
		enable()
	}

	override fun optOut() {
		appSettings.tracking.thirdParty.isRadarOptOut = true
		disable()
	}

	override val geofenceStatus: GeofenceStatus get() {
		return GeofenceStatus(
			Radar.isTracking(),
			appSettings.tracking.hasLocationTrackingPermission,
			appSettings.tracking.hasSeenGdprOnboarding,
			appSettings.tracking.hasAnyGdprActionTaken,
			appSettings.tracking.isTrackingOptOut
		)
	}

	private fun startTracking(trackingOptions: RadarTrackingOptions): Boolean {
		if (!isOptedIn()) {
			Hipster.d("Radar opted out, won't start")
			return false
		}

		Radar.startTracking(trackingOptions)
		Hipster.d("Radar started")

		return true
	}

}
