package com.taltatia.geofences.radar

import android.content.Context

import com.taltatia.common.log.Hipster
import com.taltatia.geofences.GeofenceStatus
import com.taltatia.geofences.GeofencesManager
import com.taltatia.geofences.R
import com.taltatia.settings.AppSettings

import io.radar.sdk.a
import io.radar.sdk.d

import org.json.JSONObject

/**
 * Every call goes through the one-letter SDK classes a and d; enable() only starts tracking while
 * the stored opt-out flag is false.
 */
class RadarGeofencesManager(
	context: Context,
	private val appSettings: AppSettings
) : GeofencesManager {

	init {
		a.h(context.getString(R.string.radar_publishable))
	}

	override fun configure(userId: String?, metadata: Map<String, Any>) {
		val jsonMetaData = JSONObject()
		// Metadata values go into JSONObject.put as they are, which throws JSONException for NaN
		// or infinite doubles.
		metadata.forEach { jsonMetaData.put(it.key, it.value) }

		a.q(userId)
		a.n(jsonMetaData)
	}

	override fun enable() {
		val trackingOptions = d.a().apply {
			c(a.e_2.RESPONSIVENESS)
			b(a.d.REPLAY_STOPPED)
			d(a.f_2.ALL)
		}.a()

		startTracking(trackingOptions)
	}

	override fun disable() {
		// Stopping only runs when a.i() is true, so disabling twice just logs.
		if (!a.i()) {
			Hipster.d("Radar is not active")
			return
		}

		a.s()
		Hipster.d("Radar stopped")
	}

	/**
	 * The setting records opting out, so this returns its negation.
	 */
	override fun isOptedIn(): Boolean = !appSettings.tracking.thirdParty.isRadarOptOut

	/**
	 * The flag must be cleared before enable(), because startTracking re-reads isOptedIn() and
	 * would otherwise refuse to start.
	 */
	override fun optIn() {
		appSettings.tracking.thirdParty.isRadarOptOut = false
		enable()
	}

	override fun optOut() {
		// Setting the flag first keeps a later enable() from restarting tracking.
		appSettings.tracking.thirdParty.isRadarOptOut = true
		disable()
	}

	override fun getGeofenceStatus(): GeofenceStatus {
		return GeofenceStatus(
			a.i(),
			appSettings.tracking.hasLocationTrackingPermission,
			appSettings.tracking.hasSeenGdprOnboarding,
			appSettings.tracking.hasAnyGdprActionTaken,
			appSettings.tracking.isTrackingOptOut
		)
	}

	/**
	 * Returns false without starting when opted out; enable() ignores the result.
	 */
	private fun startTracking(trackingOptions: d): Boolean {
		if (!isOptedIn()) {
			Hipster.d("Radar opted out, won't start")
			return false
		}

		a.r(trackingOptions)
		Hipster.d("Radar started")

		return true
	}

}
