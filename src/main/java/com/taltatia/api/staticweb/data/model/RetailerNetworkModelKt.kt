/*
 * Copies a network retailer's id and name into a domain ParticipatingRetailer.
 */
@file:JvmName("RetailerNetworkModelKt")

package com.taltatia.api.staticweb.data.model

import com.taltatia.api.staticweb.domain.model.ParticipatingRetailer

fun RetailerNetworkModel.toDomain() = ParticipatingRetailer(
    id = id,
    name = name
)
