/*
 * Describes a themed campaign by its text, colours, optional banner images and retailer, plus a
 * LiveData stream of shelf lists.
 */
package com.taltatia.zenrorix.themedlanding.domain.model

import androidx.lifecycle.LiveData
import com.taltatia.zenrorix.mvvm.Resource

/**
 * Callers may omit the fields that have defaults, but must pass bannerImages and
 * backgroundResourceId, even if only as null.
 */
data class CampaignModel(
    val id: String? = null,
    val campaignName: String,
    val campaignTitle: String,
    val bannerImages: BannerImagesModel?,
    val backgroundResourceId: Int?,
    val backgroundColor: String,
    val cardBackgroundColor: String? = null,
    val textColor: String,
    val tags: String,
    val retailerId: Int? = null,
    val enableSpecialForeground: Boolean = false,
    val brochureList: LiveData<Resource<List<CustomShelfListModel>>>
)
