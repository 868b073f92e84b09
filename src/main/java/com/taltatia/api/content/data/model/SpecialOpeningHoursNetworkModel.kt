/*
 * Carries one date's special opening-hours entry as received from the network.
 */
package com.taltatia.api.content.data.model

data class SpecialOpeningHoursNetworkModel(
    val date: String,
    val minutesFrom: Int?,
    val minutesTo: Int?,
    val closed: Boolean?,
    val description: String?
)
