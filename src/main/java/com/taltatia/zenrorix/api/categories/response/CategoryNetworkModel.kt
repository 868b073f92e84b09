package com.taltatia.zenrorix.api.categories.response

import com.taltatia.zenrorix.api.categories.response.model.v2.ContentBrochureCategoriesNetworkModel

/**
 * Representation of the category of a brochure
 *
 * @property brochures The brochures associated to this category
 * @property iconUrl The url of the category icon
 * @property id The id of the category
 * @property mobileIconUrl The url of the mobile category icon
 * @property mobileOffersIconUrl The url of the mobile offers category icon
 * @property name The name of the category
 * @property smallIconUrl The url of the small category icon
 * */
data class CategoryNetworkModel(
    val brochures: List<ContentBrochureCategoriesNetworkModel>,
    val iconUrl: String?,
    val id: Long,
    val mobileIconUrl: String?,
    val mobileOffersIconUrl: String?,
    val name: String,
    val smallIconUrl: String?
)
