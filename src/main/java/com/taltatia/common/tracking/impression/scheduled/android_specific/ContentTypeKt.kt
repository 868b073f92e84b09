/*
 * Maps each content kind to a fixed report string through an exhaustive when expression.
 */
@file:JvmName("ContentTypeKt")

package com.taltatia.common.tracking.impression.scheduled.android_specific

val ContentType.krakenString: String
    get() = when (this) {
        ContentType.Offer -> "offer"
        ContentType.Brochure -> "brochure"
        ContentType.DynamicBrochure -> "dynamic"
        ContentType.Banner -> "banner"
        ContentType.CashbackOffer -> "cashback_offer"
        // Shares FeatureName.BlogArticle's string, so the two always report the same value.
        ContentType.BlogArticle -> FeatureName.BlogArticle.krakenString
        ContentType.NativeDornetec -> "dornetec"
    }
