/*
 * Converts a cashback offer DTO into a CashbackOffer, using the landing page as the link, the
 * display name as teaser text and the savings statement as the saving amount.
 */
package app.vallevan

import app.brochure9.AdImage
import app.brochure9.CashbackOffer
import app.brochure9.CashbackOfferId

internal fun ContentCashbackOfferDto.toCashbackOffer() : CashbackOffer = CashbackOffer(
    id = CashbackOfferId(id),
    link = landingPageUrl,
    image = AdImage.Scalable.parse(imageUrl),
    teaserText = displayName,
    savingAmount = savingsValueStatement,
)
