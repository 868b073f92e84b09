/*
 * Holds the landscape and portrait image strings for tablet layouts.
 */
package com.taltatia.zenrorix.api.themed

data class Tablet(
    val landscape: String,
    val portrait: String
)
