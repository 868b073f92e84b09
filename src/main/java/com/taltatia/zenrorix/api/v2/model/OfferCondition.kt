/*
 * Optional offer conditions: free text, plus a loyalty program read from the JSON key
 * loyaltyProgram.
 */
package com.taltatia.zenrorix.api.v2.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OfferCondition(val other: String?, @SerializedName("loyaltyProgram") val loyaltyProgramCondition: LoyaltyProgramCondition?)
