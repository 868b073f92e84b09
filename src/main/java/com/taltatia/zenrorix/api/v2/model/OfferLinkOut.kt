/*
 * Outbound offer link; only webUrl is required, the other fields may be null.
 */
package com.taltatia.zenrorix.api.v2.model

import androidx.annotation.Keep

@Keep
data class OfferLinkOut(val mobileUrl: String?, val webUrl: String, val label: String?, val description: String?)
