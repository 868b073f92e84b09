/*
 * Builds a superbanner shelf item from one network model, with no state kept between calls. It
 * takes the id, click URL and image from the model's content block and the tracking URL lists from
 * its external tracking block.
 */
package com.taltatia.zenrorix.shelfv2.domain.mapper

import com.taltatia.api.destinations.data.model.shelf.ContentDornetecNetworkModel
import com.taltatia.common.util.Mapper
import com.taltatia.images.scaling.ImagePolicyGroup
import com.taltatia.images.view.model.ImageModel
import com.taltatia.images.view.model.None
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel

class ShelfDornetecNetworkModelMapper : Mapper<ContentDornetecNetworkModel, ShelfListItemModel.DornetecItemModel> {
    override fun map(from: ContentDornetecNetworkModel): ShelfListItemModel.DornetecItemModel {
        // The image stays a scalable model with the DORNETEC policy and no modifier, so only the
        // base URL is stored here. For each tracking list, orEmpty turns a missing list into an
        // empty one and filterNotNull drops null entries, so [a, null, b] becomes [a, b].
        return ShelfListItemModel.DornetecItemModel(
            id = from.content.id,
            clickUrl = from.content.clickUrl,
            image = ImageModel.ScalableImageModel(
                baseUrl = from.content.imageUrl,
                imagePolicy = ImagePolicyGroup.DORNETEC,
                modifier = None
            ),
            externalImpressionTrackingUrls = from.externalTracking.impression.orEmpty().filterNotNull(),
            externalClickTrackingUrls = from.externalTracking.click.orEmpty().filterNotNull()
        )
    }
}
