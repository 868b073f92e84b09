/*
 * Builds the dynamic brochure viewer URL from the configured base URL plus brochure, location and
 * user parameters. It hands the URL back to the listener synchronously. It also records viewed
 * brochures in the stats settings and checks whether a URL lies under the configured base. The
 * configuration is read from ApiConfigProvider on every call, so a changed configuration applies
 * to later calls.
 */
package com.taltatia.zenrorix.dynamic_viewer

import android.content.Context
import android.net.Uri

import com.taltatia.common.installation.InstallationManager
import com.taltatia.common.utils.BrochureViewEntry
import com.taltatia.common.utils.BrochureViewStatsSettings
import com.taltatia.network.config.ApiConfigProvider

import fr.taltatia.android.R

/**
 * Builds the URL of the Dynamic Brochure Viewer for a certain brochure and page and records
 * viewed brochures.
 */
class DynamicQuameBexInteractor(
        context: Context,
        private val apiConfigProvider: ApiConfigProvider,
        private val installationManager: InstallationManager,
        private val brochureViewStatsSettings: BrochureViewStatsSettings
) : DynamicQuameBex.Interactor {

    /**
     * This is computed once, at construction, from the isTablet resource. It isn't read again for
     * the lifetime of this instance.
     */
    private val sourceType = if (context.resources.getBoolean(R.bool.isTablet)) "TABLET_ANDROID" else "ANDROID"

    override fun constructDynamicBrochureUrl(listener: DynamicQuameBex.Interactor.DynamicBrochureUrlPresenter,
                                             brochureId: Long,
                                             pageType: String?,
                                             lat: Double,
                                             lng: Double,
                                             offerId: String?,
                                             searchId: String?) {
        // Read once so that the base URL and the partner come from the same configuration object.
        val apiConfiguration = apiConfigProvider.apiConfiguration

        // For example, brochureId 42 and lat 48.1 add the path segment "42" and the parameter
        // "lat=48.1". Kotlin formats a Double with a dot as the decimal separator whatever the
        // device locale.
        val url = Uri.parse(apiConfiguration.dynamicBrochureBaseUrl)
                .buildUpon()
                .apply { appendPath(brochureId.toString()) }
                .appendQueryParameter("productId", offerId)
                .appendQueryParameter("pageType", pageType)
                .appendQueryParameter("sourceType", sourceType)
                .appendQueryParameter("userId", installationManager.installationOrSessionId)
                .appendQueryParameter("lat", lat.toString())
                .appendQueryParameter("lng", lng.toString())
                .appendQueryParameter("partner", apiConfiguration.dynamicBrochurePartner)
                .appendQueryParameter("searchId", searchId)
                .toString()

        // This is called before the method returns, which is the synchronous behaviour the
        // listener contract describes.
        listener.onDynamicBrochureUrlConstructed(url)
    }

    override fun insertReadBrochure(brochureId: Long, publisherId: Long) {
        brochureViewStatsSettings.insertReadBrochure(BrochureViewEntry(brochureId, publisherId))
    }

    override fun isUrlPartOfDynamicQuameBex(url: String): Boolean {
        // This is a plain string prefix test. Any subpath or query under the base URL counts as
        // part of the viewer.
        return url.startsWith(apiConfigProvider.apiConfiguration.dynamicBrochureBaseUrl)
    }

}
