package app.map.state

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.brochure9.AdImage
import app.brochure9.BrochureSummary
import app.brochure9.Favoritable
import app.brochure9.StoreId
import de.zenrorix.android.R as ResourcesR
import de.zenrorix.android.R as ThemeR

/**
 * Stores all the necessary information to be displayed in the brochures bottom pane
 * and also the necessary information for the [StoreState] to be favourited.
 *
 * @param storeId the unique store id
 * @param location the brochure summary representing the store's location
 * @param title the display name of the store
 * @param additionalInformation the additional information about the store
 * @param regularOpeningHours the regular opening hours of the store
 * @param specialOpeningHours the additional informational opening hours of the store
 * @param closingHours the closing hours of the store
 * @param phone the phone number of the store
 * @param distance the distance away to display in the bottom pane
 * @param addressLine the formatted address in a single line
 * @param hasBrochures `true` if the store has brochures, false otherwise
 * @param openStatus the open status, either [OpenStatus.OPEN], [OpenStatus.CLOSED] or null
 * @param marker the image to be used as the marker
 * @param logo an optional image to be used as the logo of the publisher in the bottom pane
 * @param favorable An object representing if the store can be favourited,
 * null if it can not be favourited.
 */
data class StoreState(
        val storeId: StoreId,
        val location: BrochureSummary,
        val title: String,
        val additionalInformation: String,
        val regularOpeningHours: CharSequence? = null,
        val specialOpeningHours: CharSequence? = null,
        val closingHours: CharSequence? = null,
        val phone: String? = null,
        val distance: String,
        val addressLine: String,
        val hasBrochures: Boolean,
        val openStatus: OpenStatus?,
        val marker: AdImage,
        val logo: AdImage?,
        val favorable: Favoritable? = null,
) {

    /**
     * Each status pairs a label string resource with a colour resource, so text and colour always
     * come from one value and can't disagree. A store whose status is unknown holds null in
     * openStatus rather than a third constant.
     */
    enum class OpenStatus(
            @StringRes val textResId: Int,
            @ColorRes val colorResId: Int
    ) {
        /**
         * Shows the "open" label in the green theme colour.
         */
        OPEN(
                textResId = ResourcesR.string.open,
                colorResId = ThemeR.color.open_green
        ),
        /**
         * Shows the "closed" label in the red theme colour. The semicolon ends the constant list.
         */
        CLOSED(
                textResId = ResourcesR.string.closed,
                colorResId = ThemeR.color.closed_red
        );
    }
}
