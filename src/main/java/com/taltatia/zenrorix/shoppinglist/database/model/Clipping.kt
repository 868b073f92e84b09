/*
 * Brochure, offer and price data for a shopping list item; all fields but the notification flags
 * may be null.
 */
package com.taltatia.zenrorix.shoppinglist.database.model

import java.util.Date

data class Clipping(
    val publisherId: Long?,
    val publisherName: String?,
    val brochureId: Long?,
    val pageNumber: Int?,
    val top: Float?,
    val left: Float?,
    val width: Float?,
    val height: Float?,
    val offerId: String?,
    val expireDate: Date?,
    val originalPrice: Double?,
    val reducedPrice: Double?,
    val currency: String?,
    val expireNotificationEnabled: Boolean = false,
    val expireNotificationShown: Boolean = false
) {

    /**
     * Returns original minus reduced, else 0.0 when either price is null or reduced is 0.0; 4.99
     * and 3.49 give about 1.50.
     */
    fun getAmountSaved(): Double {
        val reduced = reducedPrice ?: 0.0
        val original = originalPrice ?: return 0.0
        return if (reduced != 0.0) {
            original - reduced
        } else {
            0.0
        }
    }
}
