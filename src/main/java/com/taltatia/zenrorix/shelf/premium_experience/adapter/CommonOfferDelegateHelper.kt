/*
 * Holds three progress constants spanning zero to one, with a midpoint at half.
 */
package com.taltatia.zenrorix.shelf.premium_experience.adapter

object CommonOfferDelegateHelper {

    const val MIN_PROGRESS = 0f
    const val MID_PROGRESS = 0.5f
    const val MAX_PROGRESS = 1f
}
