package com.taltatia.api.destinations.data.model.shelf

/**
 * Network model for content shelf
 */
internal interface ContentListNetworkModel<out T : ContentItemNetworkModel> : ContentNetworkModel {

    /**
     * Covariant in T, so ContentBlogsNetworkModel also counts as a
     * ContentListNetworkModel<ContentItemNetworkModel>.
     */
    val items: List<T>
}
