/*
 * Shows a place autocomplete search and hands the chosen place back to the calling activity as its
 * result. onCreate sets window flags, pins smartphones to portrait, inflates the layout and only
 * then configures the autocomplete fragment that the layout contains. When a place is picked, the
 * listener puts it in the result intent and finishes. On a search error the status is only logged
 * and the screen stays open, so no result is set.
 */
package com.taltatia.zenrorix.onboarding

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import com.taltatia.common.log.Hipster
import com.taltatia.common.util.DeviceUtils
import com.taltatia.zenrorix.navigation.BaseFragmentActivity
import com.taltatia.zenrorix.tracking.screen.TrackableScreen
import com.taltatia.zenrorix.tracking.screen.TrackableScreenData
import com.google.android.gms.common.api.Status
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import fr.taltatia.android.R
import javax.inject.Inject

class ActivitySearchLocation : BaseFragmentActivity(), TrackableScreen {

    @Inject
    lateinit var deviceUtils: DeviceUtils

    override val screenData: TrackableScreenData = screen("onboarding_location_manual")

    private fun setAutocompleteFragment() {
        // Only these fields are requested, so the other getters on the returned Place come back
        // empty.
        val placeFields = listOf(
                Place.Field.LAT_LNG, Place.Field.ADDRESS,
                Place.Field.NAME, Place.Field.PHONE_NUMBER,
                Place.Field.ID, Place.Field.RATING,
                Place.Field.PRICE_LEVEL
        )

        // Needs setContentView to have run first. If the layout holds no fragment with this id,
        // the cast to a non-null type throws.
        val autocompleteFragment: AutocompleteSupportFragment = supportFragmentManager.findFragmentById(
                R.id.place_autocomplete_fragment) as AutocompleteSupportFragment

        autocompleteFragment.setPlaceFields(placeFields)
        // The country restriction and the hint come from string resources, so they follow the
        // active resource configuration.
        autocompleteFragment.setCountry(autocompleteFragment.getString(R.string.country_code))
        autocompleteFragment.setHint(autocompleteFragment.getString(R.string.search_location_hint))

        autocompleteFragment.setOnPlaceSelectedListener(object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                val intent = Intent()
                // Callers must read the Place from this exact extra key.
                intent.putExtra("places/selected_place", place)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun onError(status: Status) {
                Hipster.e("Google places location search failed with status: %s.", status.statusMessage).send()
            }
        })

    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Both flags are added before super.onCreate and before the content view is set.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        super.onCreate(savedInstanceState)

        // Only smartphones are locked to sensor portrait. Other devices keep the default
        // orientation.
        if (deviceUtils.isSmartphone) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }

        setContentView(R.layout.activity_search_location)
        setAutocompleteFragment()
    }
}
