package app.location2

import com.taltatia.settings.PreferencesSettings
import location.ui.LocationType
import app.screen2.PreferenceKey

class LocationPickerLabels(
    private val preferencesSettings: PreferencesSettings
) {
    /**
     * Returns the onboarding-prefixed key while shouldShowTour is set, otherwise the plain key.
     * Each when is an expression, so it must cover every LocationType.
     */
    fun labelFor(type: LocationType): PreferenceKey =
        if (preferencesSettings.shouldShowTour) {
            when (type) {
                LocationType.Zip -> PreferenceKey("onboarding_location_picker_zip_code")
                LocationType.Address -> PreferenceKey("onboarding_location_picker_address")
            }
        } else {
            when (type) {
                LocationType.Zip -> PreferenceKey("location_picker_zip_code")
                LocationType.Address -> PreferenceKey("location_picker_address")
            }
        }
}
