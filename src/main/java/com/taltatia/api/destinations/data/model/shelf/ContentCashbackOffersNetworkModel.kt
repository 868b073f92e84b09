package com.taltatia.api.destinations.data.model.shelf

import app.serialization.SerializedName

/**
 * Network model for content shelf list of cashback offer items
 */
class ContentCashbackOffersNetworkModel(
    @SerializedName("items")
    override val items: List<ContentCashbackOfferNetworkModel>
) : ContentListNetworkModel<ContentCashbackOfferNetworkModel>
