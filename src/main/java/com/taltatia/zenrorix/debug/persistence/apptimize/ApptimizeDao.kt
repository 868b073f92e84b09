/*
 * Stores a fixed set of debug feature flags in a private SharedPreferences file, one string per
 * flag made by k_2().a from an ApptimizeModel. The single shared instance seeds missing flags as
 * off, then listens for changes and republishes the full list through followStatus; update flips a
 * flag, and its write triggers that republish.
 */
package com.taltatia.zenrorix.debug.persistence.apptimize

import android.content.Context
import android.content.SharedPreferences

import androidx.lifecycle.LiveData
import androidx.lifecycle.t

import h.c.c.k_2

class ApptimizeDao(
    private val db: SharedPreferences
) {

    companion object {

        private const val DB_NAME = "APPTIMIZE_DEBUG_DB"

        @Volatile
        private var instance: ApptimizeDao? = null

        /**
         * Only these keys are seeded or listed, and in this order, since setOf keeps insertion
         * order.
         */
        private val apptimizeFlags = setOf(
            "SIOTestParticipant",
            "feature_premium_experience_enabled",
            "feature_flag_interest_picker",
            "feature_offer_suggestions_enabled",
            "feature_kraken_batch_events_disabled",
            "android_feature_shopping_planner_offer_carousel_placements_enabled",
            "here_maps",
            "hide_manufacturer_brochures_in_retailer_favorites",
            "feature_brochure_impression_tracking_disabled",
            "apptimize_works",
            "feature_3rd_party_poc",
            "android_feature_use_google_places_taltatia_key",
            "android_feature_seasonality_enabled",
            "android_feature_radar_enabled",
            "rate_us_tile",
            "android_feature_shelf_blog",
            "android_feature_freemium"
        )

        private fun buildDatabase(context: Context): ApptimizeDao {
            val prefs = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE)
            return ApptimizeDao(prefs)
        }

        /**
         * Double-checked locking: the second check inside synchronized stops two threads from
         * building two instances, and context matters only on the first call.
         */
        @JvmStatic
        fun getInstance(context: Context): ApptimizeDao =
            instance ?: synchronized(this) {
                instance ?: buildDatabase(context).also { instance = it }
            }
    }

    /**
     * Set only by the listener, so followStatus has no value until a preference changes.
     */
    private val followStatusLive = t<List<ApptimizeModel>>()

    // Republishes the feature list whenever a stored flag changes
    val listener = object : SharedPreferences.OnSharedPreferenceChangeListener {

        override fun onSharedPreferenceChanged(p0: SharedPreferences?, p1: String?) {
            followStatusLive.value = getListOfFeatures()
        }
    }

    init {
        apptimizeFlags.forEach {
            // Skipping keys that are already present keeps toggles saved in earlier runs.
            if (!db.contains(it)) {
                insertApptimizeModel(it)
            }
        }
        db.registerOnSharedPreferenceChangeListener(listener)
    }

    val followStatus: LiveData<List<ApptimizeModel>>
        get() = followStatusLive

    private fun insertApptimizeModel(name: String) {
        db.edit().putString(name, k_2().a(ApptimizeModel(name))).apply()
    }

    fun getListOfFeatures(): List<ApptimizeModel> = apptimizeFlags.filter { db.contains(it) }
        .map { key -> k_2().a(db.getString(key, k_2().a(ApptimizeModel(key))), ApptimizeModel::class.java) }

    /**
     * Keys that are absent, or not in apptimizeFlags, give false.
     */
    fun isFeatureFlagOn(flagName: String) = db.contains(flagName) && getListOfFeatures().find { it.key == flagName }?.enable ?: false

    fun update(clicked: ApptimizeModel) {
        // Saves the opposite state: a model with enable=false is stored as enable=true under its
        // key.
        db.edit().putString(clicked.key, k_2().a(clicked.copy(enable = !clicked.enable))).apply()
    }
}
