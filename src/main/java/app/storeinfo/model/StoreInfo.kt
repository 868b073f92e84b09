package app.storeinfo.model

import app.brochure9.AdImage

/**
 * What the wrong-data report shows of a store and sends along: its name, logo, address, phone
 * number (null when the store has none) and the opening hours, one line per day.
 */
data class StoreInfo(
    val storeName: String,
    val logo: AdImage,
    val address: String,
    val phone: String?,
    val openingHours: String,
)
