/*
 * Pairs an interest's name with its displayName as decoded from the network.
 */
package com.taltatia.zenrorix.api.destinations.interests.model

data class InterestNetworkModel(
    val name: String,
    val displayName: String
)
