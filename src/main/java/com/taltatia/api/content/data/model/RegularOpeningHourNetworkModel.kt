/*
 * Holds one weekly opening slot as a day number and minute bounds.
 */
package com.taltatia.api.content.data.model

data class RegularOpeningHourNetworkModel(
    val dayOfWeek: Int,
    val minutesFrom: Int,
    val minutesTo: Int
)
