/*
 * Describes an area by a Center and a Float radius.
 */
package com.taltatia.zenrorix.api.v2.model

import androidx.annotation.Keep

@Keep
data class Location(val center: Center, val radius: Float)
