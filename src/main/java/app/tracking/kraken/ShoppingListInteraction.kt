/*
 * Maps a clipping change type to the interaction name used in brochure engagement snippets.
 */
package app.tracking.kraken

import app.brochure5.BrochureOfferClippingChanged

internal fun BrochureOfferClippingChanged.ClippingChangeType.toInteractionName(): String = toInteractionType()

/**
 * The when is an expression, so it must cover every change type.
 */
private fun BrochureOfferClippingChanged.ClippingChangeType.toInteractionType(): String = when (this) {
    BrochureOfferClippingChanged.ClippingChangeType.Clipped -> "offer_shopping_list_add"
    BrochureOfferClippingChanged.ClippingChangeType.Unclipped -> "offer_shopping_list_remove"
}
