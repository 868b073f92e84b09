/*
 * Builds a Brochure that carries both the legacy id and the current id from the DTO.
 */
package app.brochure2

import app.brochure.Brochure
import app.brochure9.BrochureId
import app.brochure9.BrochureLegacyId

fun BrochureDto.toLocation() =
    Brochure(
        legacyId = BrochureLegacyId(this.brochureId2),
        id = BrochureId(this.brochureId),
    )
