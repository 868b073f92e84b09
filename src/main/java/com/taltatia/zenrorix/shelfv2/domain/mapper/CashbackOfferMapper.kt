/*
 * Converts a shelf content response that holds cashback offers into one list item. It unwraps the
 * payload and hands each offer to CashbackOfferNetworkModelMapper. The results are collected, in
 * network order, into a CashbackOffersItemModel.
 */
package com.taltatia.zenrorix.shelfv2.domain.mapper

import com.taltatia.api.destinations.data.model.shelf.ContentCashbackOffersNetworkModel
import com.taltatia.api.destinations.data.model.shelf.ContentModel
import com.taltatia.api.destinations.data.model.shelf.ContentResponseModel
import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel

class CashbackOfferMapper(
    private val cashbackOfferContentMapper: CashbackOfferNetworkModelMapper
) : Mapper<ContentResponseModel, ShelfListItemModel.CashbackOffersItemModel> {
    override fun map(from: ContentResponseModel): ShelfListItemModel.CashbackOffersItemModel {
        // Generics are erased, so the cast is unchecked. A payload that is not a ContentModel
        // throws ClassCastException, and null content throws NullPointerException at the !!.
        @Suppress("UNCHECKED_CAST")
        val curatedOfferContent = (from.dataContent as ContentModel<ContentCashbackOffersNetworkModel>).content!!
        return curatedOfferContent
            .items
            .map { cashbackOfferNetworkModel ->
                cashbackOfferContentMapper.map(cashbackOfferNetworkModel)
            }
            .let { model -> ShelfListItemModel.CashbackOffersItemModel(model) }
    }
}
