package interests

import app.adjust.AdidStore

/**
 * Whether the onboarding offers the product interests page: it does when the install came with a
 * deferred deeplink, for which the suggested products are fetched (SearchViewModel).
 */
class ProductInterests(
    private val adidStore: AdidStore
) {
    fun hasInterests(): Boolean = adidStore.getAdid() != null

    fun isEnabled(): Boolean = hasInterests()
}
