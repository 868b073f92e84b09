/*
 * Holds the banner items, each a ContentDornetecNetworkModel; as a plain class it compares by
 * identity.
 */
package com.taltatia.api.destinations.data.model.shelf

import app.serialization.SerializedName

class ContentSuperBannersNetworkModel(
    @SerializedName("items")
    override val items: List<ContentDornetecNetworkModel>
) : ContentListNetworkModel<ContentDornetecNetworkModel>
