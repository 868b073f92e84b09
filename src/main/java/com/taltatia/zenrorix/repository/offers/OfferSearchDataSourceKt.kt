/*
 * Helpers that pull offer ids and recognised tag ids out of search responses for the metadata
 * callback.
 */
@file:JvmName("OfferSearchDataSourceKt")

package com.taltatia.zenrorix.repository.offers

import com.taltatia.api.destinations.data.model.OfferNetworkModel
import com.taltatia.api.model.hal.EmbeddedData
import com.taltatia.api.model.hal.RecognizedEntityType

internal fun getOfferIds(offerIds: List<OfferNetworkModel>): List<String> {
    val ids = mutableListOf<String>()
    offerIds.forEach { ids.add(it.id) }
    return ids
}

internal fun getTagIds(tagIds: EmbeddedData<*>): List<Int> {
    // Keeps only entities whose type string equals RecognizedEntityType.TAG.toString(), and
    // returns an empty list when metadata or its entities are null.
    return tagIds.metadata?.recognizedEntities?.filter {
        it.type == RecognizedEntityType.TAG.toString()
    }?.map { it.id } ?: emptyList()
}
