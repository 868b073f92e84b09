package app.vallevan

import app.brochure4.toDomain
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.Deeplink
import app.brochure9.NativeDorneTec
import app.brochure9.DornetecId

/**
 * A null placement leaves the banner without an AdPlacement. The id and link pass through the
 * checkStringId and checkUri helpers.
 */
fun ContentDornetecDto.toDomain(placement: String?): NativeDorneTec {
    return NativeDorneTec(
        id = DornetecId.checkStringId(this.content.id),
        deeplink = Deeplink.checkUri(this.content.link),
        image = AdImage.Scalable.from(this.content.image),
        externalTracking = this.externalTrackingDto.toDomain(),
        placement = placement?.let { AdPlacement(it) }
    )
}
