/*
 * Holds three brochure preview lists, named publisher, sector and popular.
 */
package brochure.sort

import app.brochure9.BrochurePreview

data class LastPage(
    val publisher: List<BrochurePreview>,
    val sector: List<BrochurePreview>,
    val popular: List<BrochurePreview>
)
