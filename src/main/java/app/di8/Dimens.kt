package app.di8

import de.zenrorix.android.R

/**
 * The sizes of the offer card (offers.adapter2.OfferCardAdapterDelegate): its designed width and
 * height, and the heights of its text block.
 */
object Dimens {
    val offerCardWidth: Int = R.dimen.offer_card_width
    val offerCardHeight: Int = R.dimen.offer_card_height
    val offerCardTextBlockSmall: Int = R.dimen.offer_card_text_block_small
    val offerCardTextBlockDefault: Int = R.dimen.offer_card_text_block_default
    val offerCardTextBlockLarge: Int = R.dimen.offer_card_text_block_large
}
