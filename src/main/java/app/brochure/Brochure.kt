package app.brochure

import app.brochure9.BrochureId
import app.brochure9.BrochureLegacyId

/**
 * A brochure known under its old numeric id as well as its content id; deeplinks that still carry
 * the old id are turned into the new one with it.
 */
data class Brochure(
    val legacyId: BrochureLegacyId,
    val id: BrochureId,
)
