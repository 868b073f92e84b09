/*
 * Pairs a loyalty program name with an isCard flag for offer conditions.
 */
package com.taltatia.zenrorix.api.v2.model

import androidx.annotation.Keep

@Keep
data class LoyaltyProgramCondition(val name: String, val isCard: Boolean)
