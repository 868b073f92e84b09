/*
 * Groups the phone and tablet image sets, each with landscape and portrait.
 */
package com.taltatia.zenrorix.api.themed

data class Images(
    val phone: Phone,
    val tablet: Tablet
)
