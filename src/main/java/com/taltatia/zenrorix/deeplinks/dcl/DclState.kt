package com.taltatia.zenrorix.deeplinks.dcl

import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure9.DclId
import brochure.DeeplinkUri
import app.navigation.params.BrochureSource

/**
 * Holds the outcomes DclViewModel can publish: waiting, closing the screen, or opening a brochure
 * with every value the activity copies into its intent.
 */
internal sealed class DclState {
    object Idle : DclState()

    object Dismissed : DclState()

    /**
     * isDyco is true only for dynamic brochures, and dclLink already carries the app URI scheme
     * prefix.
     */
    data class GoToBrochure(
        val brochureId: BrochureId,
        val source: BrochureSource,
        val pageType: String,
        val page: Int,
        val isDyco: Boolean,
        val dclId: DclId,
        val dclLink: DeeplinkUri,
        val placement: AdPlacement,
        val feature: String,
        val element: String,
    ) : DclState()
}
