package app.brochure9

/**
 * List of brochures related to [BrochurePreview]
 * @property publisherBrochures list of brochures released by the same publisher
 * @property sectorBrochures list of brochures released by other publishers in the same sector
 * @property popularBrochures list of popular brochures
 */
data class SimilarBrochures(
    val publisherBrochures: List<BrochurePreview>?,
    val sectorBrochures: List<BrochurePreview>?,
    val popularBrochures: List<BrochurePreview>?
)
