/*
 * Turns a referral tile into a feed referral item, keeping its link and parsed image but not its
 * title.
 */
package app.vallevan

import app.brochure9.AdImage
import app.brochure9.FeedItem

internal fun ContentReferralDto.toReferralDto() =
    FeedItem.ReferralItem(
        link = link,
        image = AdImage.Scalable.parse(imageUrl)
    )
