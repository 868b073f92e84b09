/*
 * Links an offer image url with dimensions that may be absent.
 */
package com.taltatia.zenrorix.api.v2.model

import androidx.annotation.Keep

@Keep
data class OfferImages(val url: String, val dimensions: OfferImageDimension?)
