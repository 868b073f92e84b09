/*
 * Builds a URL query string from the last known user location, the installation or session id, a
 * showTitle flag and a partner name from string resources. It appends a tracking opt-out flag only
 * when the user has opted out of tracking.
 */
package com.taltatia.zenrorix.interests.usecase

import android.content.Context
import com.taltatia.common.installation.InstallationManager
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import com.taltatia.settings.AppSettings
import fr.taltatia.android.R
import java.net.URLEncoder

class GetParametersInterestsUseCase(
    context: Context,
    private val getLastUserLocationUseCase: GetLastUserLocationUseCase,
    private val installationManager: InstallationManager,
    private val appSettings: AppSettings,
) {

    private val partnerName = context.getString(R.string.dynamic_brochure_viewer_partner)

    suspend fun run(showTitle: Boolean): String {
        val isTrackingDisabled = appSettings.tracking.isTrackingOptOut

        with(getLastUserLocationUseCase.run()) {
            // The string begins with '?', and every value except partnerName is URL-encoded.
            return "?lat=" + latitude.encode() + "&lng=" + longitude.encode() + "&sessionId=" +
                    installationManager.installationOrSessionId.encode() + "&showTitle=" + showTitle.encode() + "&partner=" +
                    partnerName + (if (isTrackingDisabled) {
                "&trackingOptOut=true"
            } else {
                ""
            })
        }
    }

    /**
     * Converts via toString and then form-encodes in UTF-8, so true becomes "true" and a space
     * becomes '+'.
     */
    private fun Any.encode() = URLEncoder.encode(this.toString(), "UTF-8")
}
