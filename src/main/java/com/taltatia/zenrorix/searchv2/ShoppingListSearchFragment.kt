/*
 * Overrides offer opening so the chosen offer is returned to the calling activity instead of being
 * navigated to. The result intent carries the brochure id, page and offer id, plus extra_id and
 * extra_uuid passed through from the fragment arguments. The activity is then finished.
 */
package com.taltatia.zenrorix.searchv2

import android.app.Activity
import android.content.Intent
import com.taltatia.zenrorix.searchv2.domain.model.NavigationEvent
import java.util.UUID

class ShoppingListSearchFragment : com.taltatia.zenrorix.searchv2.SearchFragment() {

    companion object {
        const val EXTRA_PAGE_NUMBER = "page_number"
        const val EXTRA_BROCHURE_ID = "brochure_id"
        const val EXTRA_OFFER_ID = "offer_id"
    }

    override fun openOffer(openOfferEvent: NavigationEvent.OpenOfferEvent) {
        val intent = Intent()
        intent.putExtra(EXTRA_BROCHURE_ID, openOfferEvent.brochureId)
        intent.putExtra(EXTRA_PAGE_NUMBER, openOfferEvent.page)
        intent.putExtra(EXTRA_OFFER_ID, openOfferEvent.offerId)
        intent.putExtra(
            "extra_id",
            arguments?.getString("extra_id", null)
        )
        // If the arguments have no extra_uuid, a new random UUID is sent; with no arguments at
        // all, the extra is null.
        intent.putExtra(
            "extra_uuid",
            arguments?.getString(
                "extra_uuid",
                UUID.randomUUID().toString()
            )
        )

        // Does nothing when the fragment is detached and activity is null.
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }
}
