package app.vallevan

import app.brochure4.toDomain
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.Deeplink
import app.brochure9.NativeDorneTec
import app.brochure9.DornetecId

/**
 * A null placement leaves the banner without an AdPlacement. The id and link are wrapped as they
 * come; the image url loses its query part.
 */
fun ContentDornetecDto.toDomain(placement: String?): NativeDorneTec {
    return NativeDorneTec(
        id = DornetecId(this.content.id),
        clickUrl = Deeplink(this.content.link),
        image = AdImage.Scalable.parse(this.content.image),
        externalTracking = this.externalTrackingDto.toDomain(),
        placement = placement?.let { AdPlacement(it) }
    )
}
