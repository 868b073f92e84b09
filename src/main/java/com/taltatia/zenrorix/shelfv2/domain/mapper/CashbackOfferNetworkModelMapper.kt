/*
 * Turns one network cashback offer into a shelf item. It copies the offer's fields and builds a
 * localized savings label from the context's string resources.
 */
package com.taltatia.zenrorix.shelfv2.domain.mapper

import android.content.Context
import com.taltatia.api.destinations.data.model.shelf.ContentCashbackOfferNetworkModel
import com.taltatia.common.util.Mapper
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import fr.taltatia.android.R

class CashbackOfferNetworkModelMapper(
    val context: Context
) : Mapper<
        ContentCashbackOfferNetworkModel,
        ShelfListItemModel.CashbackOfferItemModel>
{
    override fun map(from: ContentCashbackOfferNetworkModel): ShelfListItemModel.CashbackOfferItemModel {
        // save_label is used as a format pattern with the savings statement as its only argument.
        // For example, a pattern "Save %s" with "20%" gives "Save 20%".
        val savingStatement = from.savingsValueStatement.let {
            context.getString(R.string.save_label).format(it)
        }
        // The arguments are positional, so their order must match the CashbackOfferItemModel
        // constructor.
        return ShelfListItemModel.CashbackOfferItemModel(
            from.id,
            from.landingPageUrl,
            from.imageUrl,
            from.displayName,
            savingStatement
        )
    }
}
