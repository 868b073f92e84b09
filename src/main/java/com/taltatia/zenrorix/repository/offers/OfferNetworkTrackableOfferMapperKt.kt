/*
 * Space-joins the offer's categories, falling back to the first product's, and returns null when
 * neither exists or the chosen list is empty.
 */
@file:JvmName("OfferNetworkTrackableOfferMapperKt")

package com.taltatia.zenrorix.repository.offers

import com.taltatia.api.destinations.data.model.OfferNetworkModel

fun OfferNetworkModel.flattenDescriptionFromCategory(): String? {
    return (this.categories ?: this.products?.firstOrNull()?.categories)?.takeIf { it.isNotEmpty() }?.joinToString(separator = " ") { it }
}
