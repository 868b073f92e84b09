/*
 * Groups boolean flags and session counters into one value, where dorneTecFlag defaults to true
 * when omitted and every other field must be given.
 */
package com.taltatia.zenrorix.api.destinations.shelf.model

data class UserState(
    val seasonalShelfFlag: Boolean,
    val dorneTecFlag: Boolean =  true,
    val currentSession: Int,
    val rateUsLastInteractionSession: Int,
    val rateUsLastInteractionWasYes: Boolean,
    val rateUsFlag: Boolean,
    val blogArticleFlag: Boolean
)
