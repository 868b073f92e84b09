/*
 * Immutable loyalty program record holding its display styling and participating retailers.
 */
package com.taltatia.api.staticweb.domain.model

data class LoyaltyProgram(
    val id: String,
    val name: String,
    val image: String,
    val authenticationMethod: String,
    val backgroundColor: String,
    val participatingRetailers: List<ParticipatingRetailer>
)
