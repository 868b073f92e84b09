/*
 * Carries an opening-hours status, its display text and next status change.
 */
package com.taltatia.zenrorix.api.portal.model

data class OpeningHoursDetailsNetworkModel(val displayInfo: String,
                                           val nextStatusChange: Int,
                                           val status: String)
