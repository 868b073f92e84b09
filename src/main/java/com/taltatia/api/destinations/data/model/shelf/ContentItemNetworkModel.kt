package com.taltatia.api.destinations.data.model.shelf

/**
 * Network model for content shelf item
 */
internal interface ContentItemNetworkModel : ContentNetworkModel {

    /**
     * Implemented by the blog, brochure and cashback offer models, each mapped from the JSON key
     * "title".
     */
    val title: String
}
