package com.taltatia.zenrorix.shelfv2.domain.mapper

import com.taltatia.api.destinations.data.model.shelf.ContentDornetecNetworkModel
import com.taltatia.common.util.Mapper
import com.taltatia.images.scaling.ImagePolicyGroup
import com.taltatia.images.view.model.ImageModel
import com.taltatia.images.view.model.none
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel

class ShelfDornetecNetworkModelMapper : Mapper<ContentDornetecNetworkModel, ShelfListItemModel.DornetecItemModel> {
    override fun map(from: ContentDornetecNetworkModel): ShelfListItemModel.DornetecItemModel {
        return ShelfListItemModel.DornetecItemModel(
            dornetecId = from.content.id,
            dornetecClickUrl = from.content.clickUrl,
            imageModel = ImageModel.ScalableImageModel(
                url = from.content.imageUrl,
                imagePolicyGroup = ImagePolicyGroup.DORNETEC,
                transformation = none
            ),
            impressionLinks = from.externalTracking.impression.orEmpty().filterNotNull(),
            clickLinks = from.externalTracking.click.orEmpty().filterNotNull()
        )
    }
}
