/*
 * Holds a sector's id, name and four icon URLs.
 */
package com.taltatia.zenrorix.api.portal.model

/**
 * Equality compares all six fields, not just the id.
 */
data class SectorNetworkModel(val id: Int,
                              val name: String,
                              val iconUrl: String,
                              val smallIconUrl: String,
                              val mobileIconUrl: String,
                              val mobileOffersIconUrl: String)
