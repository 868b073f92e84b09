/*
 * Gives an offer image's width and height as whole numbers.
 */
package com.taltatia.zenrorix.api.v2.model

import androidx.annotation.Keep

@Keep
data class OfferImageDimension(val width: Int, val height: Int)
