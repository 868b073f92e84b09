/*
 * Converts a network loyalty program into the domain LoyaltyProgram, renaming imageBgColor to
 * backgroundColor and mapping every retailer in list order.
 */
@file:JvmName("LoyaltyProgramNetworkModelKt")

package com.taltatia.api.staticweb.data.model

import com.taltatia.api.staticweb.domain.model.LoyaltyProgram

fun LoyaltyProgramNetworkModel.toDomain(): LoyaltyProgram = LoyaltyProgram(
    id = id,
    name = name,
    image = image,
    authenticationMethod = authenticationMethod,
    backgroundColor = imageBgColor,
    participatingRetailers = retailers.map { it.toDomain() },
)
