package com.taltatia.zenrorix.sio.model

import com.taltatia.zenrorix.favorites.data.Favorable
import java.util.Date

/**
 * View model for use in SIO UI.
 *
 * @param id unique identifier of the brochure.
 * @param validity Human-readable date range in which this brochure is valid.
 * @param isFavorited true if current retailer has already been marked as favorite.
 * @param isRead true if current brochure has already been opened.
 * @param type Brochure type category.
 * @param pages list of brochure pages, see [BrochurePageViewModel] for details.
 */
data class BrochureViewModel(
    val id: Long,
    val title: String,
    val validity: String,
    val isFavorited: Boolean,
    override val favoriteType: String,
    override val favoriteValue: String,
    val publisherId: Long,
    val publisherName: String,
    val publisherLogoUrl: String,
    val isRead: Boolean,
    val type: String,
    val showPremium: Boolean,
    val pages: List<BrochurePageViewModel>,
    val publishedUntil: Date? = null
) : Favorable
