/*
 * Maps a brochure offer change type to the interaction name sent with tracking events, so an added
 * offer becomes a shopping list add and a removed offer a shopping list remove.
 */
package app.tracking.kraken

import app.brochure5.BrochureOfferChanged

object InteractionTypeNames {
    fun toInteractionTypeName(changeType: BrochureOfferChanged.ChangeType): String = toInteractionType(changeType)

    private fun toInteractionType(changeType: BrochureOfferChanged.ChangeType): String =
        when (changeType) {
            BrochureOfferChanged.ChangeType.Added -> "offer_shopping_list_add"
            BrochureOfferChanged.ChangeType.Removed -> "offer_shopping_list_remove"
        }
}
