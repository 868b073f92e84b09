package app.brochure2

import app.brochure.Brochure
import app.brochure9.BrochureId
import app.brochure9.BrochureId2

/**
 * Copies only the two identifiers. No other brochure fields are mapped.
 */
fun BrochureDto.toLocation() =
    Brochure(
        id2 = BrochureId2(this.brochureId2),
        id = BrochureId(this.brochureId),
    )
