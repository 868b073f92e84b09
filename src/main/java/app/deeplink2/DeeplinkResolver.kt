/*
 * Turns the URI of an incoming deeplink Intent into the Intent the app should start next.
 * resolveIntent picks a branch by the URI authority. Most branches add extras to one shared
 * splash-screen intent. Others build separate intents for system settings, the store, forwarded
 * activities or the QuameBex brochure screen. Numeric brochure ids are first converted through
 * BrochureLegacyIdsFetcher. A common tail then applies the task flags and the progress extra. The
 * public entry points resolveDeeplink and parseDeeplinkUrl both run through resolveIntent. Some
 * branches also change state: stager URLs and the manual user location.
 */
package app.deeplink2

import analytics.ScreenName
import analytics.krakenString
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import app.bottomsection.Section
import app.bottomsection.ShelfSection
import app.bottomsection.serialize
import app.brochure.model.BrochureIdAndPage
import app.brochure.model.MultiPushData
import app.brochure11.BrochureLegacyIdsFetcher
import app.brochure9.AdPlacement
import app.brochure9.BrochureId
import app.brochure9.BrochureLegacyId
import app.brochure9.NotificationId
import app.brochure9.OfferId
import app.quamebex.QuameBexIntentBuilder
import app.favorites3.AddFavoriteParams
import app.language4.AppConfig
import app.language4.ApplicationInfo
import app.logging.Logger
import app.navigation.params.BrochureSource
import app.settings.AppSettings
import com.taltatia.common.utils.UrlModifier as FavoritesRepository
import brochure.sort.BrochureSort
import brochure.sort.toWireName
import com.taltatia.feature.location.LocationActivity
import com.taltatia.zenrorix.SplashActivity
import com.taltatia.zenrorix.interests.InterestsOnboardingActivity
import com.taltatia.zenrorix.interests.InterestsSettingsActivity
import com.taltatia.zenrorix.privacy.screen.PrivacyAfterOnboardingActivity
import landenor.letIfBothNonNull
import domain.LocationPermissions
import kotlinx.coroutines.yield
import location.LocationProvider
import location.address.AddressLocator

/**
 * Holds no mutable state of its own; every call works only on the intent and URI passed in plus
 * the injected collaborators.
 */
class DeeplinkResolver internal constructor(
    private val appSettings: AppSettings,
    private val applicationInfo: ApplicationInfo,
    private val applicationConfig: AppConfig,
    private val reverseGeocodeUseCase: AddressLocator,
    private val setManualUserLocationUseCase: LocationPermissions,
    private val urlModifier: FavoritesRepository,
    private val convertLegacyBrochureIdToBrochureIdUseCase: BrochureLegacyIdsFetcher,
    private val locationProvider: LocationProvider,
) {

    /**
     * Performs the deeplink resolve business logic to find the appropriate target for the incoming Intent.
     *
     * @param showSplash If specified, decides whether the resulting Intent starts a new, cleared task,
     * otherwise this happens only if the URL has no query value "skipSplash".
     * @return Leads to the SplashScreen Activity if no target can be found, null for a "noop" deeplink
     */
    private suspend fun resolveIntent(context: Context, incomingIntent: Intent, showSplash: Boolean?): Intent? {
        // Create the intent to show the splash screen: all the following deeplinks will lead to it
        val showSplashIntent = Intent(context, SplashActivity::class.java).apply {
            // Only intents built from showSplashIntent carry this action; the locate, gdpr and
            // interestPicker branches create fresh SplashActivity intents without it.
            action = "com.taltatia.zenrorix.deeplinks.ACTION_OPEN_DEEPLINK"
        }
        // Fallback to the splash screen if no further deeplink intent can be parsed
        var resultIntent: Intent? = showSplashIntent

        // A deeplink without data returns the bare splash intent before the tail below runs, so it
        // gets neither the task flags nor the progress extra.
        val uri: Uri = incomingIntent.data ?: return resultIntent

        val authority = uri.authority
        // pathSegments is never null on a parsed Uri, but the fallback keeps the later isEmpty and
        // index checks free of null handling.
        val pathSegments = uri.pathSegments ?: emptyList()
        val query = uri.query

        // Logging happens only when an authority exists; a null authority still reaches the when
        // below and lands in else.
        authority?.run { logDeeplink(authority, pathSegments, query) }

        // A branch that yields null falls back to showSplashIntent at the check after this block.
        // Branches that edit showSplashIntent in place and then return null therefore still launch
        // that edited splash intent.
        resultIntent = when (authority) {
            "app_settings_page" -> {
                Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // The package-scheme URI with this app's package name makes the system
                    // settings screen open the details page of this app.
                    data = Uri.fromParts("package", context.packageName, null)
                }
            }
            "quamebex" -> buildQuameBexIntent(context, uri, pathSegments, showSplash)
            "multiplebrochurepush" -> buildMultiBrochurePushIntent(context, uri, showSplash)
            "dyco" -> buildDycoIntent(context, uri, pathSegments, showSplash)
            "contact_form" -> addContactFormExtras(showSplashIntent, uri)
            "tickeraddproduct" -> addProductFavoriteExtras(showSplashIntent, pathSegments)
            "tickeraddretailer" -> addRetailerFavoriteExtras(showSplashIntent, pathSegments)
            "categories" -> showSplashIntent.apply {
                putExtra("extraRequestedHomeSection", ShelfSection.CATEGORIES.serialize())
            }
            "shelf" -> addShelfExtras(showSplashIntent, pathSegments, uri)
            "settings" -> {
                addSettingsExtras(showSplashIntent, pathSegments)
                // The extras are already on showSplashIntent, so the null here still ends in that
                // same intent being returned.
                null
            }
            "interestPicker" -> createInterestPickerIntent(context, pathSegments)
            "locate" -> Intent(context, SplashActivity::class.java).putExtra(
                "EXTRA_FORWARDING_ACTIVITY_CLASS", LocationActivity::class.java
            )
            "gdpr" -> createPrivacyIntent(context, pathSegments)
            "forcerateapp" -> createRateAppIntent(context)
            "useriddialogue" -> showSplashIntent.apply {
                putExtra("de.zenrorix.android.EXTRA_OTHER_ACTION", "useriddialogue")
            }
            "webdialog" -> {
                addWebDialogExtras(showSplashIntent, uri)
                null
            }
            "ticker" -> showSplashIntent.apply {
                putExtra("extraRequestedBottomSection", Section.FAVORITES.serialize())
            }
            "wishlist" -> showSplashIntent.apply {
                putExtra("extraRequestedBottomSection", Section.SHOPPING_PLANNER.serialize())
            }
            "refer" -> {
                addReferralExtras(showSplashIntent, pathSegments)
                null
            }
            "stager" -> {
                if (applicationInfo.isDebugBuild) {
                    // Outside debug builds a stager deeplink changes nothing and only opens the
                    // plain splash screen.
                    applyStagerSettings(uri)
                }
                null
            }
            "topicshelf" -> {
                // Only the first segment is used as the topic shelf id; further segments are
                // ignored, and with no segment the splash opens without the extra.
                if (pathSegments.isNotEmpty()) {
                    showSplashIntent.putExtra(
                        "extraDeeplinkTopicShelfId",
                        pathSegments[0]
                    )
                }
                null
            }
            "support" -> {
                addSupportArticleExtra(showSplashIntent, pathSegments)
                null
            }
            "noop" -> {
                // This is the only branch that returns null to the caller, skipping the fallback,
                // the task flags and the splash-type extra.
                return null
            }
            else -> null
        }

        // Covers every unknown authority and every branch that built nothing, such as gdpr with a
        // first segment other than cmp.
        if (resultIntent == null) {
            resultIntent = showSplashIntent
        }
        // An explicit showSplash wins. Otherwise only the presence of skipSplash matters: with
        // "?skipSplash=0" or "?skipSplash=" getQueryParameter returns a non-null string, so no
        // flags are added. Without the parameter the new task clears the existing back stack.
        val addSplashFlag = showSplash ?: (uri.getQueryParameter("skipSplash") == null)
        if (addSplashFlag) {
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        val splashType = uri.getQueryParameter("splashtype")
        // Any splashtype value other than "progress", or a missing one, leaves the extra unset.
        if (splashType == "progress") {
            resultIntent.putExtra("EXTRA_SHOW_INDICATOR", true)
        }
        return resultIntent
    }

    /**
     * Returns a list of the same length and order as originalList, with each numeric id replaced
     * by its resolved id where one is found. Non-numeric ids pass through untouched, and pages are
     * always kept.
     */
    private suspend fun localizeBrochures(originalList: List<BrochureIdAndPage>): List<BrochureIdAndPage> {
        // Only ids that parse as a number go to the fetcher, for example "12345" or "12.5", while
        // "abc" is left as it is.
        val listOfLegacyIds = originalList.filter { it.brochureId.stringId.isNumeric() }.map { it.brochureId.stringId }

        val brochureLegacyIdToId: Map<String, String> =
            when {
                // Skips the network-bound fetch entirely when there is nothing to convert.
                listOfLegacyIds.isEmpty() -> emptyMap()
                else -> {
                    convertLegacyBrochureIdToBrochureIdUseCase
                        .getBrochuresNearUserByLegacyIds(listOfLegacyIds.map { BrochureLegacyId(it) })
                        .fold(onSuccess = { it.associate { brochure -> brochure.legacyId.stringId to brochure.id.stringId } },
                            onFailure = { listOfLegacyIds.associateWith { id -> id } })
                }
            }

        return originalList.map {
            // Ids the fetcher did not return give null here and keep their original string through
            // the elvis below.
            val localizedId = brochureLegacyIdToId[it.brochureId.stringId]
            BrochureIdAndPage(
                BrochureId(localizedId ?: it.brochureId.stringId),
                it.page
            )
        }
    }

    /**
     * Single-id variant of localizeBrochures. A numeric id is replaced by the id of the first
     * brochure returned; a failed or empty result keeps the input string as the id.
     */
    private suspend fun resolveBrochureId(stringBrochureId: String): BrochureId {
        if (!stringBrochureId.isNumeric()) {
            return BrochureId(stringBrochureId)
        }

        return convertLegacyBrochureIdToBrochureIdUseCase
            .getBrochuresNearUserByLegacyIds(listOf(BrochureLegacyId(stringBrochureId)))
            .getOrNull()?.firstOrNull()?.id ?: BrochureId(stringBrochureId)
    }

    private fun logDeeplink(authority: String, pathSegments: List<String>, query: String?) {
        Logger.debug("authority: $authority")
        if (pathSegments.isNotEmpty()) {
            Logger.debug("segments:")
            pathSegments.forEachIndexed { index, value ->
                Logger.debug("[$index] $value")
            }
        }
        Logger.debug("query: $query")
    }

    /**
     * Builds a store intent for this app's own package; it is returned without the splash action,
     * though the tail still adds task flags unless splash is skipped.
     */
    private fun createRateAppIntent(context: Context): Intent {
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("market://details?id=" + context.packageName)
        )
    }

    /**
     * A missing ref parameter stores a null referrer extra; the menu section and ContactSupport
     * destination are set either way.
     */
    private fun addContactFormExtras(showSplashIntent: Intent, uri: Uri): Intent {
        val referrer = uri.getQueryParameter("ref")
        return showSplashIntent
            .apply {
                putExtra("extraRequestedBottomSection", Section.MENU.serialize())
                putExtra("referrer", referrer)
                putExtra("destination", "ContactSupport")
            }
    }

    private fun addProductFavoriteExtras(
        homeActivityIntent: Intent,
        pathSegments: List<String>
    ): Intent {
        // The local var only aliases the parameter, so the extra is written into the very intent
        // passed in, which is also the one returned.
        var homeActivityIntent1 = homeActivityIntent

        if (pathSegments.isNotEmpty()) {
            // The product id is taken as-is without format checks, unlike the retailer branch
            // below.
            val productId = pathSegments[0]
            val data = AddFavoriteParams(
                "External",
                AddFavoriteParams.FavoriteTaskType.AddProductFavorite,
                productId
            )
            homeActivityIntent1.putExtra("favoriteServiceData", data)
        }
        return homeActivityIntent1
    }

    private fun addRetailerFavoriteExtras(
        homeActivityIntent: Intent,
        pathSegments: List<String>
    ): Intent {
        var homeActivityIntent1 = homeActivityIntent

        if (pathSegments.isNotEmpty()) {
            val potentialRetailerId = pathSegments[0]

            // Only numeric retailer ids are accepted
            try {
                // toInt also rejects values outside the Int range: "123" passes, while "abc" or
                // "3000000000" throw and return the intent without favorite data.
                potentialRetailerId.toInt()
            } catch (e: NumberFormatException) {
                Logger.error(e).log()
                return homeActivityIntent1
            }

            val data = AddFavoriteParams(
                "External",
                AddFavoriteParams.FavoriteTaskType.AddRetailerFavorite,
                potentialRetailerId
            )
            homeActivityIntent1.putExtra("favoriteServiceData", data)
        }
        return homeActivityIntent1
    }


    /**
     * Any path segment at all selects the settings screen, and none selects onboarding; the
     * segment's value is never read.
     */
    private fun createInterestPickerIntent(context: Context, pathSegments: List<String>): Intent {
        return if (pathSegments.isEmpty()) {
            Intent(context, SplashActivity::class.java).putExtra(
                "EXTRA_FORWARDING_ACTIVITY_CLASS",
                InterestsOnboardingActivity::class.java
            )
        } else {
            Intent(context, SplashActivity::class.java).putExtra(
                "EXTRA_FORWARDING_ACTIVITY_CLASS",
                InterestsSettingsActivity::class.java
            )
        }
    }

    /**
     * Reads a "brochures" parameter of comma-separated "id*page" entries. The first entry opens
     * the brochure screen and the others go into MultiPushData. Returns null when no valid entry
     * remains, which makes resolveIntent fall back to the splash intent.
     */
    private suspend fun buildMultiBrochurePushIntent(
        context: Context,
        intentData: Uri,
        showSplash: Boolean?
    ): Intent? {
        val pairs = mutableListOf<BrochureIdAndPage>()
        // The mapNotNull result is discarded; entries are collected as a side effect into pairs.
        intentData.getQueryParameter("brochures")?.let { brochures ->
            brochures
                .split(",")
                .mapNotNull { idAndPage ->
                    idAndPage
                        .split("*")
                        .let {
                            // An entry is kept only when it has an id and an integer page.
                            // "a*2,b,c*x,d*5*9" yields (a,2) and (d,5): b has no page, c's page is
                            // not a number, and parts after the second are ignored.
                            letIfBothNonNull(it.firstOrNull(), it.getOrNull(1)?.toIntOrNull()) { id: String, page: Int ->
                                pairs.add(BrochureIdAndPage(BrochureId(id), page))
                            }
                        }
                }
        }
        // Localizing happens before the first entry is chosen, so the opened brochure already
        // carries its resolved id.
        val localizedBrochureList = localizeBrochures(pairs)
        val firstBrochureAndPage = localizedBrochureList.firstOrNull() ?: return null
        val firstBrochureId = firstBrochureAndPage.brochureId
        val notificationId = intentData.getQueryParameter("notificationId")
            ?.let { NotificationId(it) }

        val multiPushData = MultiPushData(
            notificationId = notificationId,
            list = localizedBrochureList.drop(1)
        )

        val pageNumber = firstBrochureAndPage.page
        val pageType = intentData.getQueryParameter("pageType") ?: "External"
        val adPlacement = AdPlacement.fallback()

        val previousScreenName = ScreenName.QuameBexPushNotification.krakenString()
        val viewLat = intentData.getQueryParameter("viewLat")?.toDoubleOrNull()
        val viewLng = intentData.getQueryParameter("viewLng")?.toDoubleOrNull()
        val query = intentData.getQueryParameter("query")
        val brochureSource = BrochureSource.DeeplinkMultiPush
        // Same skipSplash rule as in resolveIntent, applied here so the builder knows about it
        // too.
        val addSplashFlag = showSplash ?: (intentData.getQueryParameter("skipSplash") == null)

        return QuameBexIntentBuilder(
            brochureId = firstBrochureId,
            multiPushData = multiPushData,
            page = pageNumber,
            pageType = pageType,
            sourcePlacement = adPlacement,
            sourceFeature = previousScreenName,
            referrer = "notification",
            lat = viewLat,
            lng = viewLng,
            query = query,
            cameFrom = brochureSource,
            shouldShowSplash = addSplashFlag
        )
            .createIntent(context)
            .apply {
                // Replaces whatever action createIntent set with this literal string.
                action = "ACTION_VIEW"
            }
    }


    /**
     * The first segment is the title and the rest are joined into the text. For example
     * ["Hi","a","b","c"] gives title "Hi" and text "a//b/c", and a lone ["Hi"] gives an empty
     * text. Nothing is added when the path is empty.
     */
    private fun addReferralExtras(homeActivityIntent: Intent, pathSegments: List<String>) {
        if (pathSegments.isEmpty()) {
            return
        }
        val extras = Bundle(2)
        val title = pathSegments[0]
        val text =
            DeeplinkUrlHelper.joinPathSegments(pathSegments.subList(1, pathSegments.size))
        extras.putString("deeplinkAppReferralTitle", title)
        extras.putString("deeplinkAppReferralText", text)
        homeActivityIntent.putExtra(
            "de.zenrorix.android.EXTRA_OTHER_ACTION",
            "appreferral"
        )
            .putExtra("extraBundleForIntent", extras)
    }

    private fun createPrivacyIntent(
        context: Context,
        pathSegments: List<String>
    ): Intent? {
        // An empty path returns null, so the caller falls back to the splash intent.
        if (pathSegments.isEmpty()) {
            return null
        }
        // "cmp" is the only recognized subpath; any other value also returns null.
        when (pathSegments[0]) {
            "cmp" -> {
                return Intent(context, SplashActivity::class.java).putExtra(
                    "EXTRA_FORWARDING_ACTIVITY_CLASS",
                    PrivacyAfterOnboardingActivity::class.java
                )
            }
        }
        return null
    }

    /**
     * Needs a title segment plus at least one more segment. The title comes from the decoded first
     * segment, while the URL is cut from the raw URI string, so query and fragment of the deeplink
     * stay in it.
     */
    private fun addWebDialogExtras(
        homeActivityIntent: Intent,
        originalDeeplinkUri: Uri
    ) {

        // With fewer than two segments only an error is logged, and the splash intent opens
        // without the web dialog extras.
        if (originalDeeplinkUri.pathSegments.size < 2) {
            Logger.error(IllegalArgumentException("pathSegments.size() < 2")).log()
            return
        }

        val extras = Bundle(2)
        val title = originalDeeplinkUri.pathSegments[0]
        val url = DeeplinkUrlHelper.buildUrlWithoutPrefix(originalDeeplinkUri, 1)
        extras.putString("deeplinkWebviewTitle", title)
        extras.putString("deeplinkWebviewUrl", url)
        homeActivityIntent.putExtra("de.zenrorix.android.EXTRA_OTHER_ACTION", "webdialog")
            .putExtra("extraBundleForIntent", extras)
    }

    private fun addSettingsExtras(splashDefaultIntent: Intent, pathSegments: List<String>) {

        // The menu section is requested for every settings deeplink, even when no destination
        // matches.
        splashDefaultIntent.putExtra("extraRequestedBottomSection", Section.MENU.serialize())

        var destination: String? = null
        // The name lang holds the first segment, and only the value "language" maps to a
        // destination.
        val lang = pathSegments.firstOrNull()
        if (lang == "language") {
            destination = "LanguageSettings"
        }
        if (destination != null) {
            splashDefaultIntent.putExtra("destination", destination)
        }
    }

    /**
     * Only the "set" and "resetAll" subpaths have an effect; any other first segment is silently
     * ignored.
     */
    private fun applyStagerSettings(uri: Uri) {
        if (uri.pathSegments.isEmpty()) {
            return
        }
        val type = uri.pathSegments[0]
        val stagerSettings = appSettings.stager

        if (type == "set") {
            // A "set" deeplink without a query changes nothing.
            if (uri.query.isNullOrBlank()) {
                return
            }
            uri.queryParameterNames.forEach { queryName ->
                var queryValue = uri.getQueryParameter(queryName)
                if (!queryValue.isNullOrEmpty()) {
                    queryValue = "https://$queryValue"
                } else {
                    queryValue = null
                }

                Logger.debug("Stager $type $queryName: $queryValue")
                // Unknown parameter names are logged but change no setting.
                when (queryName) {
                    "destinationsapi" -> stagerSettings.destinationsApi = queryValue
                    "dclapi" -> stagerSettings.dclApi = queryValue
                    "contentapi" -> stagerSettings.contentApi = queryValue
                    "dycourl" -> stagerSettings.dynamicBrochureBaseUrl = queryValue
                }
            }
        } else if (type == "resetAll") {
            Logger.debug("Stager $type")
            // resetAll clears the same four overrides that "set" can write.
            stagerSettings.destinationsApi = null
            stagerSettings.contentApi = null
            stagerSettings.dclApi = null
            stagerSettings.dynamicBrochureBaseUrl = null
        }
    }

    private fun addSupportArticleExtra(
        homeActivityIntent: Intent,
        pathSegments: List<String>
    ) {
        if (pathSegments.isEmpty()) {
            return
        }

        // Only "article" is handled, and only with a second segment.
        when (pathSegments[0]) {
            "article" -> {
                if (pathSegments.size >= 2) {
                    // A second segment that is not a number stores a null article id instead of
                    // skipping the extra.
                    val articleId = pathSegments[1].toLongOrNull()
                    homeActivityIntent.putExtra("extraDeeplinkSupportArticleId", articleId)
                }
            }
        }
    }

    /**
     * Expects the segments brochureId/page/offerId, where only the id is required. "abc/3/o1"
     * opens brochure abc on page 3 with offer o1, and "abc/x" opens page 1. An empty path returns
     * null, so the caller falls back to the splash intent.
     */
    private suspend fun buildQuameBexIntent(
        context: Context,
        intentData: Uri,
        pathSegments: List<String>,
        showSplash: Boolean?
    ): Intent? {
        if (pathSegments.isEmpty()) return null

        // Numeric ids go through the legacy-id lookup; others are used directly.
        val brochureId: BrochureId = resolveBrochureId(pathSegments[0])
        val pageNumber: Int = pathSegments.getOrNull(1)?.toIntOrNull() ?: 1
        val pageType: String = intentData.getQueryParameter("pageType") ?: "External"
        val adPlacement: AdPlacement = AdPlacement.fallback()
        val previousScreenName: String = ScreenName.Deeplink.krakenString()
        val viewLat: Double? = intentData.getQueryParameter("viewLat")?.toDoubleOrNull()
        val viewLng: Double? = intentData.getQueryParameter("viewLng")?.toDoubleOrNull()
        val query: String? = intentData.getQueryParameter("query")
        val brochureSource: BrochureSource = BrochureSource.Deeplink
        val offerId: OfferId? = pathSegments.getOrNull(2)?.let { OfferId(it) }
        val addSplashFlag: Boolean = showSplash ?: (intentData.getQueryParameter("skipSplash") == null)

        return QuameBexIntentBuilder(
            brochureId = brochureId,
            page = pageNumber,
            pageType = pageType,
            sourcePlacement = adPlacement,
            sourceFeature = previousScreenName,
            lat = viewLat,
            lng = viewLng,
            query = query,
            offerId = offerId,
            shouldShowSplash = addSplashFlag,
            cameFrom = brochureSource
        )
            .createIntent(context)
            .apply { action = "ACTION_VIEW" }
    }

    /**
     * Always requests the shelf section and returns the same intent it was given. Changing the
     * user location here happens before the intent is launched.
     */
    private suspend fun addShelfExtras(
        homeActivityIntent: Intent, pathSegments: List<String>,
        intentData: Uri
    ): Intent {
        homeActivityIntent
            .putExtra("extraRequestedHomeSection", ShelfSection.SHELF.serialize())
        if (applicationInfo.features.supportsLatLngInShelfDeeplink) {
            val lat: String? = intentData.getQueryParameter("lat")
            val lng: String? = intentData.getQueryParameter("lng")
            // The location is touched only when both lat and lng are present; a single one is
            // ignored.
            if (lat != null && lng != null) {
                try {
                    val location = reverseGeocodeUseCase.resolveAddress(lat.toDouble(), lng.toDouble())
                    setManualUserLocationUseCase.setManualUserLocation(location)
                    // The open shelf and the header reload on the provider's location events.
                    locationProvider.publishUserLocation(location)
                } catch (e: Throwable) {
                    Logger.warn(e, "Invalid coords received in shelf deeplink: $lat - $lng")
                }
            }
        }
        if (pathSegments.isNotEmpty()) {
            val shelfId = pathSegments[0]
            // "popular" and "new" map to their sorts, and any other first segment falls back to
            // NEARBY; without a segment no sorting extra is set.
            val sort =
                if (shelfId == "popular") BrochureSort.POPULAR
                else if (shelfId == "new") BrochureSort.NEW
                else BrochureSort.NEARBY
            val shelfExtras = Bundle()
            shelfExtras.putString("extraRequestedSorting", sort.toWireName())
            homeActivityIntent.putExtra("extraTabbedFragmentsExtras", shelfExtras)
        }
        return homeActivityIntent
    }

    /**
     * Builds the same brochure intent as the quamebex branch and attaches the query string of the
     * deeplink after appendTrackingParams has processed it. An empty path returns null before any
     * URL work is done.
     */
    private suspend fun buildDycoIntent(
        context: Context,
        intentData: Uri,
        pathSegments: List<String>,
        showSplash: Boolean?
    ): Intent? {
        if (pathSegments.isEmpty()) return null
        val dycoResolvedIntent = Uri.parse(
            urlModifier.appendTrackingParams(intentData.toString(), true)
        ).query
        // If buildQuameBexIntent yields no intent, the tracking query is discarded as well.
        return buildQuameBexIntent(context, intentData, pathSegments, showSplash)?.also {
            it.putExtra("extraDycoDeeplinkParams", dycoResolvedIntent)
        }
    }

    /**
     * Accepts anything Kotlin can parse as a Double, including decimals and exponent forms such as
     * "1e3", not just digit strings.
     */
    private fun String.isNumeric(): Boolean {
        return toDoubleOrNull() != null
    }

    /**
     * Resolves an Intent from a deeplink. If the deeplink is invalid, returns the splash-intent.
     */
    suspend fun resolveDeeplink(context: Context, intent: Intent, showSplash: Boolean? = null): Intent? {
        Logger.debug("Resolving deeplink ${intent.data}")
        return resolveIntent(context, intent, showSplash)
    }

    /**
     * Resolves a deeplink link Intent from the given url string. If the deeplink is invalid, returns the splash-intent;
     * if resolving fails, returns null.
     */
    suspend fun parseDeeplinkUrl(context: Context, url: String): Intent? {
        // Wraps the URL in an intent so that URL strings follow the same authority dispatch as
        // incoming intents.
        val intent = Intent(context, SplashActivity::class.java)
            .apply {
                data = Uri.parse(url)
            }
        val deeplinkIntent = try {
            // Passing false keeps resolveIntent from adding task flags, and any exception thrown
            // while resolving is turned into null.
            resolveDeeplink(context, intent, showSplash = false)
        } catch (ex: Throwable) {
            Logger.warn(ex, "Could not parse deeplink $intent")
            null
        }
        // Clears these flags on the result whichever code set them, including any set by
        // QuameBexIntentBuilder, so the caller can start the intent within the current task.
        deeplinkIntent?.removeFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        )
        Logger.debug("Parsed deeplink ${deeplinkIntent?.extras}")
        // yield lets other coroutines on the dispatcher run and throws if the calling coroutine
        // has been cancelled, even after a successful parse.
        yield()
        return deeplinkIntent
    }

    fun canHandleUrl(url: String): Boolean {
        // Delegates entirely to the URL handler from AppConfig and does not check it against the
        // authorities that resolveIntent knows.
        return applicationConfig.urlHandler().canHandle(url)
    }

    companion object DeeplinkUrlHelper {

        /**
         * Joins the segments as a URL: "//" after the first one when more follow, "/" between the others.
         */
        private fun joinPathSegments(pathSegments: List<String>): String {
            // For ["a","b","c"] this gives "a//b/c", for ["a","b"] "a//b", and for ["a"] just "a"
            // with no trailing separator.
            return StringBuilder().apply {
                pathSegments.forEachIndexed { index, s ->
                    append(s)
                    if (index == 0 && pathSegments.size > 1) {
                        append("//")
                    } else if (index != pathSegments.size - 1) {
                        append("/")
                    }
                }
            }.toString()
        }

        /**
         * Cuts the scheme, the authority and the first [stripPathCount] path segments off the deeplink
         * and prefixes the rest with "https://".
         */
        private fun buildUrlWithoutPrefix(originalDeeplinkUri: Uri, stripPathCount: Int): String {
            var i = 0
            repeat(stripPathCount + 3) {
                // Searching from i + 1 skips the slash just found, so every repeat moves on to the
                // next one.
                i = originalDeeplinkUri.toString().indexOf('/', i + 1)
            }
            return "https://" + originalDeeplinkUri.toString().substring(i + 1)
        }
    }
}
