/*
 * Pairs a portrait and a landscape banner image URL, both non-null.
 */
package com.taltatia.zenrorix.themedlanding.domain.model

data class BannerImagesModel(
    val portraitBannerImageUrl: String,
    val landscapeBannerImageUrl: String
)
