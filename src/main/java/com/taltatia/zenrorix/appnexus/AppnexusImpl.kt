/*
 * Connects the AppNexus SDK to the shared opt-in contract. Opt-out is stored in app settings and
 * mirrored to the SDK's GDPR consent flag. setLocation passes on the last user location only when
 * the user is opted in and location tracking is permitted.
 */
package com.taltatia.zenrorix.appnexus

import android.content.Context
import android.location.Location

import com.appnexus.opensdk.ANGDPRSettings
import com.appnexus.opensdk.SDKSettings
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import com.taltatia.settings.AppSettings
import com.taltatia.settings.domain.model.OptInBehavior

class AppnexusImpl(
    private val context: Context,
    private val appSettings: AppSettings,
    private val getLastUserLocationUseCase: GetLastUserLocationUseCase,
) : Appnexus {

    /**
     * Read once at construction, so later permission changes are not seen.
     */
    private val hasGdprLocationPermissions: Boolean =
        appSettings.tracking.hasLocationTrackingPermission

    private fun setSubjectToGDPR(optInBehavior: OptInBehavior) {
        // Opting in marks consent as required; opting out clears that flag and stores the opt-out.
        ANGDPRSettings.setConsentRequired(
            context,
            optInBehavior == OptInBehavior.OptIn
        )
        appSettings.tracking.thirdParty.isAppNexusOptOut =
            optInBehavior == OptInBehavior.OptOut
    }

    /**
     * Derived from the stored opt-out flag, so the result holds across instances.
     */
    override fun isOptedIn(): Boolean = !appSettings.tracking.thirdParty.isAppNexusOptOut

    override fun optIn() {
        setSubjectToGDPR(OptInBehavior.OptIn)
    }

    override fun optOut() {
        setSubjectToGDPR(OptInBehavior.OptOut)
    }

    override suspend fun setLocation() {
        if (!isOptedIn() || !hasGdprLocationPermissions) return
        val location = getLastUserLocationUseCase.run()
        // Only latitude and longitude are copied into a new Location.
        val locationComp = Location("")
        locationComp.latitude = location.latitude
        locationComp.longitude = location.longitude
        SDKSettings.setLocation(locationComp)
    }

    init {
        // Runs after the property initializers, so the permission is already read.
        SDKSettings.setOMEnabled(false)
    }
}
