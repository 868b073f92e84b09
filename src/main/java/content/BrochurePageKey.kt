package content

import app.brochure9.BrochureId

/**
 * One page of one brochure: the key under which page previews are cached and requested.
 */
data class BrochurePageKey(val brochureId: BrochureId, val page: Int)
