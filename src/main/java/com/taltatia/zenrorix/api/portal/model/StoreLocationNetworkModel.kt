/*
 * Pairs a store id with latitude and longitude coordinates.
 */
package com.taltatia.zenrorix.api.portal.model

data class StoreLocationNetworkModel(val id: Long,
                                     val lat: Double,
                                     val lng: Double)
