/*
 * Wraps the Zendesk support SDK. initialize sets up its singletons, and each open call first
 * refreshes the user identity and then launches an SDK activity. The contact form is pre-filled
 * with custom fields, tags and a subject drawn from app, device, login and location sources.
 * Installation, location and account data are attached only while the opt-out flag in appSettings,
 * which optIn and optOut write, is false.
 */
package com.taltatia.zenrorix.user_support

import android.content.Context
import android.os.Build
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.installation.InstallationManager
import com.taltatia.zenrorix.repository.login.CognitoRepository
import com.taltatia.zenrorix.repository.login.LoginRepository
import com.taltatia.location.domain.usecase.GetLastUserLocationUseCase
import com.taltatia.settings.AppSettings
import fr.taltatia.android.R
import com.zendesk.logger.Logger as ZendeskLogger
import kotlinx.coroutines.runBlocking
import zendesk.core.AnonymousIdentity
import zendesk.support.CustomField
import zendesk.support.Support
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.request.RequestActivity

class ZendeskImpl(
        private val context: Context,
        private val loginRepository: LoginRepository,
        private val installationManager: InstallationManager,
        private val cognitoRepository: CognitoRepository,
        private val getLastUserLocationUseCase: GetLastUserLocationUseCase,
        private val appSettings: AppSettings,
        private val applicationInfo: ApplicationInfo
) : Zendesk {

    /**
     * Field IDs come from string resources parsed with toLong, which throws NumberFormatException
     * if a resource is not numeric. The context here is the constructor's, not the one passed to
     * openContactUs.
     */
    private fun createCustomFields(): List<CustomField> {
        // app and device fields
        val appVersionField = CustomField(
                context.getString(R.string.zendesk_app_version_id).toLong(),
                applicationInfo.version
        )
        val deviceNameField = CustomField(
                context.getString(R.string.zendesk_device_name_id).toLong(),
                Build.MODEL
        )
        val osPlatformField = CustomField(
                context.getString(R.string.zendesk_os_platform_id).toLong(),
                "Android"
        )
        val osVersionField = CustomField(
                context.getString(R.string.zendesk_os_version).toLong(),
                applicationInfo.osVersion
        )

        val fields: ArrayList<CustomField> = arrayListOf(
                appVersionField,
                deviceNameField,
                osPlatformField,
                osVersionField
        )

        // When opted out there are 4 fields. Opting in adds installation ID, address, longitude,
        // latitude and Cognito ID, for 9 in total.
        if (this.isOptedIn()) {
            val installationOrSessionIdField = CustomField(
                    context.getString(R.string.zendesk_installation_id).toLong(),
                    installationManager.installationOrSessionId
            )
            fields.add(installationOrSessionIdField)

            // location data
            runBlocking {
                val lastUserLocation = getLastUserLocationUseCase.run()
                val locationField = CustomField(context.getString(R.string.zendesk_location_id).toLong(), lastUserLocation.address)
                val lonField = CustomField(context.getString(R.string.zendesk_long_id).toLong(), lastUserLocation.longitude.toString())
                val latField = CustomField(context.getString(R.string.zendesk_lat_id).toLong(), lastUserLocation.latitude.toString())
                fields.add(locationField)
                fields.add(lonField)
                fields.add(latField)
            }

            val cognitoField = CustomField(
                    context.getString(R.string.zendesk_cognito_id).toLong(),
                    cognitoRepository.cachedCognitoId
            )
            fields.add(cognitoField)
        }

        return fields
    }

    private fun createSubject(subject: String?): String {
        // A null subject, as on a plain HelpActivity launch, becomes for example "Feedback for
        // Brand 5.2", built from the brand and the version.
        return subject
                ?: "Feedback for ${applicationInfo.brand} ${applicationInfo.version}"
    }

    private fun createTags(): List<String?> {

        // Spaces become underscores, so a model "Pixel 7 Pro" gives the tag "Pixel_7_Pro".
        val deviceName = Regex(" ").replace(Build.MODEL, "_")

        var addressTag: String? = null
        val hasLocationTrackingPermission = appSettings.tracking.hasLocationTrackingPermission
        // Unlike createCustomFields, the address tag also needs location tracking permission.
        // Otherwise the list's fourth entry stays null.
        if (isOptedIn() && hasLocationTrackingPermission) {
            runBlocking {
                val lastUserLocation = getLastUserLocationUseCase.run()
                addressTag = Regex(" ").replace(lastUserLocation.address, "_")
            }
        }
        return listOf(applicationInfo.version, deviceName, "Android", addressTag)
    }

    /**
     * This is called before each screen opens, so the identity follows the current login state. A
     * logged-out user stays anonymous, with no name or email.
     */
    private fun setUserInfo() {
        val identityBuilder = AnonymousIdentity.Builder()

        if (loginRepository.isLoggedIn) {
            identityBuilder
                    .withNameIdentifier(loginRepository.userFullName)
                    .withEmailIdentifier(loginRepository.userEmail)
        }

        zendesk.core.Zendesk.INSTANCE.setIdentity(identityBuilder.build())
    }

    override fun initialize() {
        val zendesk = zendesk.core.Zendesk.INSTANCE
        // Support is initialised with the core instance set up here, so core init must come first.
        zendesk.init(
                context,
                context.getString(R.string.com_zendesk_sdk_url),
                context.getString(R.string.com_zendesk_sdk_identifier),
                context.getString(R.string.com_zendesk_sdk_clientIdentifier))
        Support.INSTANCE.init(zendesk)
        // SDK logging is turned on only when applicationInfo reports debug mode.
        ZendeskLogger.setLoggable(applicationInfo.isDebugMode)
    }

    override fun optOut() {
        appSettings.tracking.thirdParty.isZendeskOptOut = true
    }

    override fun optIn() {
        appSettings.tracking.thirdParty.isZendeskOptOut = false
    }

    /**
     * Inverts the stored flag that optOut and optIn write.
     */
    override fun isOptedIn(): Boolean = !appSettings.tracking.thirdParty.isZendeskOptOut

    override fun openContactUs(context: Context, subject: String?) {
        setUserInfo()

        // The builders run in this order: fields, tags, then subject. The first two may each block
        // while the location use case runs.
        val intent = RequestActivity.builder()
                .withCustomFields(createCustomFields())
                .withTags(createTags())
                .withRequestSubject(createSubject(subject))
                .intent(context)
        context.startActivity(intent)
    }

    override fun openHelpCenter(context: Context) {
        setUserInfo()
        // Unlike openContactUs, the help center gets no custom fields or tags, only the refreshed
        // identity.
        context.startActivity(HelpCenterActivity.builder().intent(context))
    }
}
