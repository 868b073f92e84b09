/*
 * Holds one retailer's id and name; @Parcelize generates the Parcelable code, so instances can be
 * put into Android Bundles and Intents.
 */
package com.taltatia.zenrorix.api.loyalty_cards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
public data class Retailer(
    /**
     * Retailer identifier.
     */
    val id: String,
    /**
     * Name of retailer.
     */
    val name: String,
) : Parcelable
