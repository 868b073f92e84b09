/*
 * Opens Zendesk help screens under an anonymous identity, and fills support requests with app and
 * device details plus, with consent, installation and location data. init sets up the Zendesk and
 * Support singletons that the navigation methods then use. grant and revoke keep the inherited
 * consent handling and add a log line. The inherited isGranted decides what personal data goes
 * out. contactSupport combines buildCustomFields, buildTags and ensureSubject into one request
 * screen.
 */
package support.zendesk

import android.content.Context
import android.os.Build
import app.language4.AppConfig
import app.language4.ApplicationInfo
import consent3.ChangeSource
import domain.GetUserLocationUseCase
import domain.IsLocationEnabledUseCase
import app.help.HelpConfig
import identity.IdentityProvider
import app.logging.Logger
import com.zendesk.logger.Logger as ZendeskLogger
import zendesk.core.AnonymousIdentity
import zendesk.core.Zendesk
import zendesk.support.CustomField
import zendesk.support.Support
import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity
import zendesk.support.request.RequestActivity

internal class ZendeskSupportNavigator(
    private val context: Context,
    private val helpConfig: HelpConfig,
    private val installationProvider: IdentityProvider,
    private val getLastUserLocationUseCase: GetUserLocationUseCase,
    private val hasLocationPermissionsUseCase: IsLocationEnabledUseCase,
    private val applicationInfo: ApplicationInfo,
    private val applicationConfig: AppConfig,
) : SupportNavigator() {
    override fun init() {
        Logger.debug("initSdk")
        Zendesk.INSTANCE.init(context, helpConfig.zendeskUrl, helpConfig.applicationId, helpConfig.oauthClientId)
        Support.INSTANCE.init(Zendesk.INSTANCE)
        // Zendesk's own SDK logging is turned on only for debug builds.
        ZendeskLogger.setLoggable(applicationConfig.isDebugBuild)
    }

    override fun grant(changeSource: ChangeSource) {
        super.grant(changeSource)

        Logger.debug("optIn")
    }

    override fun revoke(changeSource: ChangeSource) {
        super.revoke(changeSource)

        Logger.debug("optOut")
    }

    override suspend fun openArticle(
        context: Context,
        articleId: Long,
    ) {
        // Every screen sets a fresh anonymous identity before the activity starts.
        initAnonymousIdentity()

        context.startActivity(
            ViewArticleActivity.builder(articleId).withContactUsButtonVisible(true).intent(context),
        )
    }

    override suspend fun contactSupport(
        context: Context,
        subject: String?,
    ) {
        initAnonymousIdentity()

        val updatedRequestBuilder = RequestActivity.builder().withCustomFields(buildCustomFields())
        context.startActivity(
            updatedRequestBuilder.withTags(buildTags()).withRequestSubject(ensureSubject(subject)).intent(context),
        )
    }

    override suspend fun openHelpCenter(context: Context) {
        initAnonymousIdentity()

        context.startActivity(HelpCenterActivity.builder().intent(context))
    }

    private suspend fun buildCustomFields(): MutableList<CustomField> {
        // These four fields are sent whatever the consent state.
        val customFields =
            mutableListOf(
                CustomField(helpConfig.appVersionFieldId.toLong(), applicationInfo.versionName),
                CustomField(helpConfig.deviceModelFieldId.toLong(), Build.MODEL),
                CustomField(helpConfig.platformFieldId.toLong(), "Android"),
                CustomField(helpConfig.osVersionFieldId.toLong(), applicationInfo.osVersion),
            )

        // Without consent the request carries only the four base fields. With consent, five more
        // are added: installation id, address, longitude, latitude and the blank field.
        if (!isGranted) return customFields

        customFields.add(CustomField(helpConfig.installationIdFieldId.toLong(), installationProvider.identifier().value))

        val location = getLastUserLocationUseCase.getUserLocation()

        customFields.add(CustomField(helpConfig.locationFieldId.toLong(), location.address.toString()))
        customFields.add(CustomField(helpConfig.longitudeFieldId.toLong(), location.longitude.toString()))
        customFields.add(CustomField(helpConfig.latitudeFieldId.toLong(), location.latitude.toString()))
        // The blank field is always sent with a null value.
        customFields.add(CustomField(helpConfig.blankFieldId.toLong(), null))

        return customFields
    }

    private suspend fun buildTags(): List<String?> {
        // Each space becomes an underscore, so a model named "Pixel 7 Pro" yields the tag
        // "Pixel_7_Pro".
        val modelTag = Build.MODEL.replace(" ".toRegex(), "_")
        // The fourth tag is the city only when consent is granted and location is enabled.
        // Otherwise it is null, and the list still has four entries.
        if (!isGranted || !hasLocationPermissionsUseCase.isLocationEnabled()) {
            return listOf(applicationInfo.versionName, modelTag, "Android", null)
        }

        val city = getLastUserLocationUseCase.getUserLocation().address.toString().replace(" ".toRegex(), "_")
        return listOf(applicationInfo.versionName, modelTag, "Android", city)
    }

    /**
     * Only a null subject is replaced; an empty string is kept. For app name Maps and version 2.1,
     * the default reads "Feedback for Maps 2.1".
     */
    private fun ensureSubject(subject: String?) = subject ?: "Feedback for ${applicationInfo.appName} ${applicationInfo.versionName}"

    private fun initAnonymousIdentity() {
        Zendesk.INSTANCE.setIdentity(AnonymousIdentity.Builder().build())
    }
}
