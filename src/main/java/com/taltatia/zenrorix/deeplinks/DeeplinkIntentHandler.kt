/*
 * Turns an incoming deep-link Intent into the Intent the app should start next, choosing by the
 * URI authority (host). resolveDeeplink hands off to mapToIntent. mapToIntent first records side
 * data for any link: the popup queue entry, the campaign id taken from the query, and the ll_event
 * tracking. It then dispatches on the authority to one helper per link kind. Helpers either build
 * a SplashActivity intent naming a forwarding class, or add extras to one shared "home" splash
 * intent that is the fallback whenever no other intent is chosen. Afterwards the skipSplash and
 * splashtype parameters adjust flags and extras on the chosen intent; some routes also change
 * stored location or endpoint settings.
 */
package com.taltatia.zenrorix.deeplinks

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.taltatia.api.portal.domain.model.StoreFilterType
import com.taltatia.common.app.ApplicationInfo
import com.taltatia.common.location.UserLocation
import com.taltatia.common.log.Hipster
import com.taltatia.common.navigation.QuameBexIntentBuilder
import com.taltatia.common.tracking.notifier.TrackingEventNotifier
import com.taltatia.common.tracking.platforms.localytics.LocalyticsInAppMessageQueue
import com.taltatia.zenrorix.SplashActivity
import com.taltatia.zenrorix.categories.CategoryFetcher
import com.taltatia.zenrorix.debug.DebugInfoActivity
import com.taltatia.zenrorix.favorites.AddFavoriteService
import com.taltatia.zenrorix.interests.InterestsOnboardingActivity
import com.taltatia.zenrorix.interests.InterestsSettingsActivity
import com.taltatia.zenrorix.login.LoginActivity
import com.taltatia.zenrorix.loyaltycards.LoyaltyCardsActivity
import com.taltatia.zenrorix.loyaltycards.login.LoyaltyCardsLoginActivity
import com.taltatia.zenrorix.loyaltycards.my_cards.detail.MyCardActivity
import com.taltatia.zenrorix.navigation.BrochuresActivity
import com.taltatia.zenrorix.navigation.NotificationSettingsActivity
import com.taltatia.zenrorix.navigation.WebActivity
import com.taltatia.zenrorix.navigation.home.HomeSection
import com.taltatia.zenrorix.privacy.PrivacyService
import com.taltatia.zenrorix.repository.login.LoginRepository
import com.taltatia.zenrorix.search.SearchIdManager
import com.taltatia.zenrorix.searchv2.SearchActivity
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfSorting
import com.taltatia.zenrorix.storefinder.StoreFinderActivity
import com.taltatia.zenrorix.tracking.events.SearchTriggerType
import com.taltatia.zenrorix.tracking.events.SearchType
import com.taltatia.zenrorix.tracking.events.Searched
import com.taltatia.zenrorix.tracking.events.deeplink.LocalyticsEventFromDeeplink
import com.taltatia.zenrorix.user_location.LocationActivity
import com.taltatia.zenrorix.user_support.HelpActivity
import com.taltatia.location.domain.usecase.SetManualUserLocationUseCase
import com.taltatia.location.domain.usecase.SetTemporaryUserLocationUseCase
import com.taltatia.settings.AppSettings

/**
 * Keeps no mutable state of its own; every side effect (settings, location, tracking, popup queue)
 * goes through the injected collaborators, so one instance can resolve many links.
 */
class DeeplinkIntentHandler(
        private val appSettings: AppSettings,
        private val applicationInfo: ApplicationInfo,
        private val dbcIntentGenerator: DbcIntentGenerator,
        private val geocodeCityUseCase: GeocodeCityUseCase,
        private val reverseGeocodeUseCase: ReverseGeocodeUseCase,
        private val setTemporaryUserLocationUseCase: SetTemporaryUserLocationUseCase,
        private val setManualUserLocationUseCase: SetManualUserLocationUseCase,
        private val localyticsInAppMessageQueue: LocalyticsInAppMessageQueue,
        private val loginRepository: LoginRepository,
        private val trackingEventNotifier: TrackingEventNotifier,
        private val categoryFetcher: CategoryFetcher,
        private val searchIdManager: SearchIdManager
) {

    /**
     * Used by "forcerateapp"; like every non-null result, it later gets NEW_TASK and CLEAR_TASK
     * unless skipSplash is present.
     */
    private fun getAppStoreIntent(context: Context): Intent {
        return Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
    }

    /**
     * Builds a SplashActivity intent forwarding to BrochuresActivity, with brochure ids from the
     * "ids" query parameter reformatted as a comma list of "id:1" pairs.
     */
    private fun getBrochuresIntent(context: Context, uri: Uri): Intent {

        // data contains list of brochure ids to open,
        // enhance intent by adding target activity and type of resource

        val intent = Intent(context, SplashActivity::class.java)
        val brochureIds = uri.getQueryParameter("ids")
        val idsBuilder = StringBuilder()
        // The trim treats every char up to and including the space as blank, so an ids value made
        // only of spaces or control characters adds no ids.
        if (brochureIds != null && !brochureIds.trim { it <= ' ' }.isEmpty()) {
            val ids = brochureIds.split(",").toTypedArray()
            val n = ids.size
            for (i in 0..n - 1) {
                try {
                    // Integer.parseInt does not trim, so "1, 2" fails on " 2"; a bad entry is
                    // logged and skipped without affecting the others, e.g. ids=12,abc,34 yields
                    // ",12:1,34:1" here.
                    val id = Integer.parseInt(ids[i])
                    idsBuilder.append(",")
                    idsBuilder.append(id)
                    idsBuilder.append(":1")
                } catch (nfe: NumberFormatException) {
                    Hipster.e(nfe, "Could not parse deeplink %s", uri.toString())
                }

            }
        }
        var brochureIdsString = idsBuilder.toString()
        // Drops the leading comma added before the first entry, so the example becomes
        // "12:1,34:1"; with no valid ids the extra is an empty string, not null.
        if (!brochureIdsString.isEmpty()) {
            brochureIdsString = brochureIdsString.substring(1)
        }

        intent.putExtra("EXTRA_FORWARDING_ACTIVITY_CLASS", BrochuresActivity::class.java).putExtra("from_deeplink", true)
                .putExtra("brochureIds", brochureIdsString)
                .putExtra("title", uri.getQueryParameter("title"))
                .putExtra("referrer", uri.getQueryParameter("ref"))
                .putExtra("pageType",
                        if (uri.getQueryParameter("pageType") != null)
                            uri.getQueryParameter("pageType")
                        else
                            "MultiNotification"
                )

        return intent
    }

    /**
     * Reuses and returns the shared home intent, so the contact form is reached through the splash
     * screen and keeps the home action.
     */
    private fun getContactFormIntent(context: Context,
                                     homeActivityIntent: Intent,
                                     intentData: Uri): Intent {
        val referrer = intentData.getQueryParameter("ref")
        // The "ref" parameter may be null; it is passed on as the referrer unchanged.
        val contactFormIntent = HelpActivity.getLaunchIntentWithContactForm(context, referrer)
        homeActivityIntent.putExtra("EXTRA_FORWARDING_ACTIVITY_CLASS", HelpActivity::class.java)
                .putExtras(contactFormIntent)
        return homeActivityIntent
    }

    /**
     * Returns null when the path is empty, the first segment is not a Long, or the category is
     * missing or has no brochures; mapToIntent then falls back to the plain home intent.
     */
    private fun getIntentForCategory(context: Context, pathSegments: List<String>): Intent? {

        if (!pathSegments.isEmpty()) {
            try {
                val categoryId = pathSegments.get(0).toLong()
                val category = categoryFetcher.getBrochuresFromCategoryId(categoryId)

                if (category != null && category.brochures.isNotEmpty()) {
                    return com.taltatia.zenrorix.brochures.BrochuresActivity.createIntent(category.name,
                            category.brochures, "Categories", context, false)
                }
            } catch (e: NumberFormatException) {
                // A segment like "12x" lands here and is only logged at debug level.
                Hipster.d("Wrong format for categoryId " + pathSegments.get(0))
            }

        }

        return null
    }

    /**
     * Only the raw first segment is sent as the product name, and nothing is validated. The
     * AddFavoriteService intent is parcelled into the home intent instead of being started here.
     */
    private fun handleAddProductFavorite(context: Context,
                                         homeActivityIntent: Intent,
                                         pathSegments: List<String>): Intent {

        if (!pathSegments.isEmpty()) {
            val productName = pathSegments.get(0)

            val addProductServintent = Intent(context, AddFavoriteService::class.java)
                    .putExtra("source", "External")
                    .putExtra("value", productName)
                    .putExtra("task_type", 1)

            homeActivityIntent.putExtra("parcelledServiceIntent", addProductServintent)
        }
        return homeActivityIntent
    }

    /**
     * The first segment must parse as an Int, but the original string is what gets sent, so "0042"
     * is passed as "0042", not 42.
     */
    private fun handleAddRetailerFavorite(context: Context,
                                          homeActivityIntent: Intent,
                                          pathSegments: List<String>): Intent {

        if (!pathSegments.isEmpty()) {
            val retailerId = pathSegments.get(0)

            try {
                Integer.parseInt(retailerId)
            } catch (e: NumberFormatException) {
                // A non-numeric id is reported and the home intent is returned without a service
                // intent.
                Hipster.e(e).send()
                return homeActivityIntent
            }

            val addProductServintent = Intent(context, AddFavoriteService::class.java)
                    .putExtra("source", "External")
                    .putExtra("value", retailerId)
                    .putExtra("task_type", 0)

            homeActivityIntent.putExtra("parcelledServiceIntent", addProductServintent)
        }
        return homeActivityIntent
    }

    /**
     * Any path segment at all selects the settings screen; its content is ignored, and only an
     * empty path opens onboarding.
     */
    private fun handleInterestPicker(context: Context, pathSegments: List<String>): Intent {
        val intent: Intent
        if (pathSegments.isEmpty()) {
            intent = Intent(context, SplashActivity::class.java)
                    .putExtra("EXTRA_FORWARDING_ACTIVITY_CLASS", InterestsOnboardingActivity::class.java)
        } else {
            intent = Intent(context, SplashActivity::class.java)
                    .putExtra("EXTRA_FORWARDING_ACTIVITY_CLASS", InterestsSettingsActivity::class.java)
        }
        return intent
    }

    private fun handleMapView(context: Context): Intent {
        val intent = Intent(context, SplashActivity::class.java)
        intent.putExtra("EXTRA_FORWARDING_ACTIVITY_CLASS", StoreFinderActivity::class.java)
        return intent
    }

    /**
     * Adds no new intent; it only adds extras to the home intent, which mapToIntent then uses as
     * the fallback.
     */
    private fun handleOpenAppReferralDialog(homeActivityIntent: Intent, pathSegments: List<String>) {
        if (pathSegments.isEmpty()) {
            return
        }
        val b = Bundle(2)
        // first segment defines title, rest defines text
        val title = pathSegments[0]
        // For refer/Title/Hello/world the title is "Title" and buildText(["Hello","world"]) gives
        // "Hello//world"; a single segment gives an empty text.
        val text = buildText(pathSegments.subList(1, pathSegments.size))
        b.putString("deeplinkAppReferralTitle", title)
        b.putString("deeplinkAppReferralText", text)

        homeActivityIntent.putExtra("de.zenrorix.android.EXTRA_OTHER_ACTION", "appreferral")
                .putExtra("extraBundleForIntent", b)
    }

    /**
     * The first segment is passed through as the filter id string in STORE mode, flagged as coming
     * from a deep link; an empty path returns null so the home intent is used.
     */
    private fun handleOpenStoreDetailsCard(context: Context,
                                           pathSegments: List<String>): Intent? {

        // Expected params are 1. id (e.g., storedetailscard/id)

        if (!pathSegments.isEmpty()) {

            val splashIntentToForwardWithStoreDetails = Intent(context, SplashActivity::class.java)
                    .putExtra("EXTRA_FORWARDING_ACTIVITY_CLASS", StoreFinderActivity::class.java)
                    .putExtra("from_deeplink", true)

            try {
                splashIntentToForwardWithStoreDetails.putExtra("extraFilterId", pathSegments.get(0))
                        .putExtra("extraMode", StoreFilterType.STORE.name)
            } catch (e: NumberFormatException) {
                Hipster.w("wrong id provided: %s", pathSegments.get(0))
            }

            return splashIntentToForwardWithStoreDetails
        }

        return null
    }

    /**
     * Like the referral dialog, this only decorates the home intent. It needs at least a title and
     * one URL segment.
     */
    private fun handleOpenWebDialog(homeActivityIntent: Intent, pathSegments: List<String>, query: String?) {
        if (pathSegments.size >= 2) {
            val b = Bundle(2)
            // first segment defines title, rest defines url
            val title = pathSegments[0]
            val url = buildEndPointUrl(pathSegments.subList(1, pathSegments.size), query)
            b.putString("deeplinkWebviewTitle", title)
            b.putString("deeplinkWebviewUrl", url)

            homeActivityIntent.putExtra("de.zenrorix.android.EXTRA_OTHER_ACTION", "webdialog")
                    .putExtra("extraBundleForIntent", b)
        } else {
            // With fewer than two segments the error is logged and the home intent stays
            // unchanged.
            Hipster.e(IllegalArgumentException("pathSegments.size() < 2"))
        }
    }

    /**
     * Only the "remarketing" type is recognised. Any other type returns null, which mapToIntent
     * also resolves to the home intent. An empty path returns the home intent with no service
     * attached.
     */
    private fun handleOptInIntent(context: Context, homeActivityIntent: Intent, pathSegments: List<String>): Intent? {
        if (!pathSegments.isEmpty()) {
            val type = pathSegments[0]

            when (type) {
                "remarketing" -> {
                    val privacyServiceIntent = Intent(context, PrivacyService::class.java)
                    // taskType 0 marks opt-in; handleOptOutIntent sends the same service intent
                    // with 1.
                    privacyServiceIntent.putExtra("taskType", 0)

                    homeActivityIntent.putExtra("parcelledServiceIntent", privacyServiceIntent)
                }
                else -> return null
            }


        }

        return homeActivityIntent
    }

    /**
     * Same as handleOptInIntent except for taskType 1; the PrivacyService intent is carried as a
     * parcelled extra, not started.
     */
    private fun handleOptOutIntent(context: Context, homeActivityIntent: Intent, pathSegments: List<String>): Intent? {
        if (!pathSegments.isEmpty()) {
            val type = pathSegments[0]

            when (type) {
                "remarketing" -> {
                    val privacyServiceIntent = Intent(context, PrivacyService::class.java)
                    privacyServiceIntent.putExtra("taskType", 1)

                    homeActivityIntent.putExtra("parcelledServiceIntent", privacyServiceIntent)
                }
                else -> return null
            }


        }

        return homeActivityIntent
    }

    private fun handleShowAllLoyaltyCards(context: Context): Intent {
        val activityClass: Class<*>
        // Login state is read at resolution time, so a logged-out user is sent to the loyalty
        // login screen.
        if (loginRepository.isLoggedIn) {
            activityClass = LoyaltyCardsActivity::class.java
        } else {
            activityClass = LoyaltyCardsLoginActivity::class.java
        }
        return Intent(context, SplashActivity::class.java)
                .putExtra("EXTRA_FORWARDING_ACTIVITY_CLASS", activityClass)
    }

    /**
     * cardNumber and programID are read as raw query strings and may be null; they are forwarded
     * without checks.
     */
    private fun handleShowLoyaltyCard(context: Context, intentData: Uri): Intent {
        val valuableListCardNumber = intentData.getQueryParameter("cardNumber")
        val valuableListProgramId = intentData.getQueryParameter("programID")
        return Intent(context, SplashActivity::class.java)
                .putExtra("EXTRA_FORWARDING_ACTIVITY_CLASS", MyCardActivity::class.java)
                .putExtra("MY_CARD_VIEW_LOYALTY_CARD_NUMBER", valuableListCardNumber)
                .putExtra("MY_CARD_VIEW_LOYALTY_PROGRAM_ID", valuableListProgramId)
    }

    /**
     * Rewrites endpoint overrides in appSettings.stager. mapToIntent calls it only when the app is
     * built debuggable, and it returns no intent.
     */
    private fun handleStager(uri: Uri) {

        if (uri.pathSegments.isEmpty()) {
            return
        }

        val action = uri.pathSegments[0]

        val stager = appSettings.stager

        when (action) {
            "resetAll" -> {
                Hipster.d("Stager $action")
                // resetAll sets all four endpoint overrides to null.
                stager.destinationsApi = null
                stager.contentApi = null
                stager.portalApi = null
                stager.dynamicBrochureBaseUrl = null
            }

            "set" -> {
                val query = uri.query
                // "set" with no query changes nothing.
                if (query == null || query.isBlank()) {
                    return
                }

                val queryParams = uri.queryParameterNames
                queryParams.forEach { param ->
                    var value: String? = uri.getQueryParameter(param)
                    if (value != null && !value.isEmpty()) {
                        value = "https://" + value
                    } else {
                        value = null
                    }

                    Hipster.d("Stager $action $param: $value")

                    // Unknown parameter names are logged above but otherwise ignored.
                    when (param) {
                        "destinationsapi" -> stager.destinationsApi = value
                        "contentapi" -> stager.contentApi = value
                        "portalapi" -> stager.portalApi = value
                        "dycourl" -> stager.dynamicBrochureBaseUrl = value
                    }
                }
            }
        }

    }

    /**
     * Path layout is brochureId[/page[/offerId]]; a missing or non-Long brochure id returns null,
     * so the home intent is used instead.
     */
    private fun handleViewQuameBex(context: Context,
                                         intentData: Uri,
                                         pathSegments: List<String>): Intent? {
        if (pathSegments.isEmpty()) {
            return null
        }

        val brochureId = pathSegments[0].toLongOrNull() ?: return null
        val intentBuilder = QuameBexIntentBuilder().setBrochureId(brochureId)
        intentBuilder.setCameFrom(QuameBexIntentBuilder.CameFrom.Deeplink)

        if (pathSegments.size >= 2) {
            // A non-Int page segment is skipped silently rather than failing the link.
            pathSegments[1].toIntOrNull()?.let { intentBuilder.setPage(it) }
        }

        if (pathSegments.size >= 3) {
            intentBuilder.setOfferId(pathSegments[2])
        }

        if (intentData.getQueryParameter("query") != null) {
            intentBuilder.setQuery(intentData.getQueryParameter("query"))
        }

        if (intentData.getQueryParameter("pageType") != null) {
            intentBuilder.setPageType(intentData.getQueryParameter("pageType"))
        } else {
            // The page type falls back to "External" when the link gives none.
            intentBuilder.setPageType("External")
        }

        // Any skipSplash value, even an empty one, turns the splash off; mapToIntent reads the
        // same parameter to decide the task flags.
        intentBuilder.setShowSplash(intentData.getQueryParameter("skipSplash") == null)

        val slat = intentData.getQueryParameter("viewLat")
        val slng = intentData.getQueryParameter("viewLng")
        // The view location is set only when both viewLat and viewLng are present and both parse
        // as Double.
        if (slat != null && slng != null) {
            val lat = slat.toDoubleOrNull()
            val lng = slng.toDoubleOrNull()
            if (lat != null && lng != null) {
                intentBuilder.setLocation(lat, lng)
            }
        }

        return intentBuilder.build(context)
                .setAction("ACTION_VIEW")
    }

    /**
     * Same as the store details card but in RETAILER mode, and without the from_deeplink extra.
     */
    private fun handleViewRetailerDetails(context: Context,
                                          pathSegments: List<String>): Intent? {

        // Expected params are 1. id

        if (!pathSegments.isEmpty()) {

            val splashIntentToForwardWithStoreDetails = Intent(context, SplashActivity::class.java)
                    .putExtra("EXTRA_FORWARDING_ACTIVITY_CLASS", StoreFinderActivity::class.java)

            try {
                splashIntentToForwardWithStoreDetails.putExtra("extraFilterId", pathSegments.get(0))
                        .putExtra("extraMode", StoreFilterType.RETAILER.name)
            } catch (e: NumberFormatException) {
                Hipster.w("wrong id provided: %s", pathSegments.get(0))
            }

            return splashIntentToForwardWithStoreDetails
        }

        return null
    }

    private fun handleViewSearchScreen(context: Context,
                                       intentData: Uri,
                                       authority: String,
                                       pathSegments: List<String>): Intent? {

        // Expected params are 1. query, 2. Scope

        // For instance, if the incoming URL is scheme://opensearch/milk/produkte
        // host = opensearch
        // query = milk
        // scope = produkte (is optional)

        if (authority == "opensearch") {
            val searchIntent = Intent(context, SearchActivity::class.java)
            // REORDER_TO_FRONT lets an existing SearchActivity be reused; mapToIntent still adds
            // NEW_TASK and CLEAR_TASK unless skipSplash is set.
            searchIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    .setAction(Intent.ACTION_SEARCH)
                    .putExtra("deep_link_search", true)

            // With no path the search screen opens empty and no Searched event is sent.
            if (!pathSegments.isEmpty()) {
                val searchQuery = pathSegments[0]
                searchIntent.putExtra("query", searchQuery)
                if (pathSegments.size >= 2) {
                    val searchScope = pathSegments[1]
                    searchIntent.putExtra(
                            "opensearch_extra_group_to_show", searchScope)
                }

                // Each tracked deep-link search gets a fresh id from searchIdManager and the full
                // link as referer.
                val searchEvent = Searched(searchTerm = searchQuery,
                        searchId = searchIdManager.generateAndGetSearchId(),
                        searchType = SearchType.PREDEFINED,
                        searchTriggerType = SearchTriggerType.DEEPLINK,
                        searchReferer = intentData.toString())
                trackingEventNotifier.notifyEvent(searchEvent)
            }

            return searchIntent
        }

        return null
    }

    /**
     * Builds a WebActivity launch through the splash screen from segments title/host/path…, using
     * buildEndPointUrl for the URL; fewer than two segments returns null.
     */
    private fun handleViewWebview(context: Context,
                                  pathSegments: List<String>, query: String?): Intent? {

        if (pathSegments.size >= 2) {

            val title = pathSegments[0]
            val url = buildEndPointUrl(pathSegments.subList(1, pathSegments.size), query)

            return Intent(context, SplashActivity::class.java)
                    .putExtra("EXTRA_FORWARDING_ACTIVITY_CLASS", WebActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                    .putExtra("extraType", 4)
                    .putExtra("extraUrl", url)
                    .putExtra("extraTitle", title)
        }

        return null

    }

    /**
     * Debug logging only; mapToIntent calls it only when the authority is non-null.
     */
    private fun logIntentData(authority: String, pathSegments: List<String>, query: String?) {
        Hipster.d("authority: %s", authority)

        if (!pathSegments.isEmpty()) {
            Hipster.d("segments:")
            for (i in pathSegments.indices) {
                Hipster.d("[%d] %s", i, pathSegments.get(i))
            }
        }

        Hipster.d("query: %s", query)
    }

    /**
     * Path layout is city/query. Fewer than two segments returns null, so the home intent is used.
     */
    private suspend fun handleViewLocalizedSearch(context: Context,
                                                  intentData: Uri,
                                                  pathSegments: List<String>): Intent? {

        if (pathSegments.size < 2) {
            return null
        }

        val location = pathSegments[0]
        val query = pathSegments[1]

        val searchIntent = Intent(context, SearchActivity::class.java)
                .putExtra("deep_link_search", true)
                .putExtra("query", query)
                .putExtra("city", location)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .apply { action = "com.taltatia.zenrorix.deeplinks.ACTION_VIEW_LOCALIZED_SEARCH" }

        // The geocoding call suspends before the intent is returned. If it finds no location the
        // search still opens, carrying the raw city name.
        val userLocation = geocodeCityUseCase.run(location)
        if (userLocation != null) {
            // Sets a temporary location, while the shelf link sets a manual one through a
            // different use case.
            setSessionLocation(userLocation)
        }

        val searchEvent = Searched(searchTerm = query,
                searchId = searchIdManager.generateAndGetSearchId(),
                searchType = SearchType.PREDEFINED,
                searchTriggerType = SearchTriggerType.DEEPLINK,
                searchReferer = intentData.toString())
        // The Searched event is sent whether or not the city geocodes.
        trackingEventNotifier.notifyEvent(searchEvent)

        return searchIntent
    }

    /**
     * Always selects the SHELF tab on the home intent; location and sorting are added only when
     * the link provides them.
     */
    private suspend fun handleViewShelf(homeActivityIntent: Intent,
                                        pathSegments: List<String>,
                                        intentData: Uri): Intent {
        homeActivityIntent.putExtra("extraRequestedTab", HomeSection.SHELF)

        if (applicationInfo.features.supportsLatLngInShelfDeeplink) {
            val latParam = intentData.getQueryParameter("lat")
            val lngParam = intentData.getQueryParameter("lng")

            if (latParam != null && lngParam != null) {
                try {
                    val location = reverseGeocodeUseCase.run(latParam.toDouble(), lngParam.toDouble())
                    setManualUserLocationUseCase.run(location)
                } catch (t: Throwable) {
                    Hipster.e(t, "Invalid coords received in shelf deeplink: $latParam - $lngParam")
                    // degrade gracefully by not setting the user location
                }
            }
        }

        if (!pathSegments.isEmpty()) {
            val shelfSortingString = pathSegments[0]

            // Only "new" and "popular" are recognised; any other first segment falls back to
            // NEARBY.
            var sortingValue = ShelfSorting.NEARBY
            when (shelfSortingString) {
                "new" -> sortingValue = ShelfSorting.NEW
                "popular" -> sortingValue = ShelfSorting.POPULAR
            }

            // The sorting goes inside a nested bundle for the tab fragment, and only when a path
            // segment exists.
            val fragmentExtras = Bundle()
            fragmentExtras.putSerializable("extraRequestedSorting", sortingValue)
            homeActivityIntent.putExtra("extraTabbedFragmentsExtras", fragmentExtras)

        }
        return homeActivityIntent
    }

    /**
     * Returns the intent to launch, or null for "noop" and "popup". When the incoming intent has
     * no data, it returns the bare home intent with no flags added.
     */
    private suspend fun mapToIntent(context: Context, incomingIntent: Intent): Intent? {

        val homeActivityIntent = Intent(context, SplashActivity::class.java)
                .apply { action = "com.taltatia.zenrorix.deeplinks.ACTION_OPEN_DEEPLINK" }

        val intentData = incomingIntent.data ?: return homeActivityIntent

        val popupName = incomingIntent.getStringExtra("popup")
        if (popupName != null) {
            // Any incoming intent may carry a "popup" extra, queued whatever the authority.
            localyticsInAppMessageQueue.add(popupName)
        }

        val authority = intentData.authority
        // pathSegments can be empty, but the rest of the code relies on it never being null.
        val pathSegments = intentData.pathSegments ?: emptyList()
        val query = intentData.query
        if (query != null && !query.isEmpty()) {
            // The whole query string becomes the campaign id with every "?" removed, e.g. "a=1?b"
            // becomes "a=1b"; routes that use query parameters for their own data also overwrite
            // it.
            appSettings.tracking.deeplinkCampaignId = query.replace("?", "")
        }

        val llevent = intentData.getQueryParameter("ll_event")
        if (llevent != null) {
            trackingEventNotifier.notifyEvent(LocalyticsEventFromDeeplink(llevent, intentData.toString()))
        }

        if (authority != null) {
            logIntentData(authority, pathSegments, query)
        }

        // Stays null for routes that only decorate homeActivityIntent or match no authority; the
        // fallback below then uses the home intent.
        var intentToAlter: Intent? = null
        when (authority) {
            "storedetailscard" -> {
                intentToAlter = handleOpenStoreDetailsCard(context, pathSegments)
            }

            "shelf" -> {
                intentToAlter = handleViewShelf(homeActivityIntent, pathSegments, intentData)
            }

            "categories" -> {
                // Only switches the home tab; intentToAlter stays null.
                homeActivityIntent.putExtra("extraRequestedTab", HomeSection.CATEGORIES)
            }

            "map" -> {
                intentToAlter = handleMapView(context)
            }

            "quamebex" -> {
                intentToAlter = handleViewQuameBex(context, intentData, pathSegments)
            }

            "brochures" -> {
                intentToAlter = getBrochuresIntent(context, intentData)
            }

            "retailer" -> {
                intentToAlter = handleViewRetailerDetails(context, pathSegments)
            }

            "interestPicker" -> {
                intentToAlter = handleInterestPicker(context, pathSegments)
            }

            "opensearch" -> {
                intentToAlter = handleViewSearchScreen(context, intentData, authority, pathSegments)
            }

            "optin" -> {
                intentToAlter = handleOptInIntent(context, homeActivityIntent, pathSegments)
            }

            "optout" -> {
                intentToAlter = handleOptOutIntent(context, homeActivityIntent, pathSegments)
            }

            "locate" -> {
                intentToAlter = Intent(context, SplashActivity::class.java)
                        .putExtra("EXTRA_FORWARDING_ACTIVITY_CLASS", LocationActivity::class.java)
            }

            "refer" -> {
                // The result is carried by the home intent's extras, so intentToAlter stays null
                // on purpose.
                handleOpenAppReferralDialog(homeActivityIntent, pathSegments)
            }

            "category" -> {
                intentToAlter = getIntentForCategory(context, pathSegments)
            }

            "noop" -> {
                return null
            }

            "blog" -> {
                if (!pathSegments.isEmpty()) {
                    val blogUrl = buildEndPointUrl(pathSegments, query)
                    homeActivityIntent.putExtra("extraDeeplinkBlogUrl", blogUrl)
                }
            }

            "webview" -> {
                intentToAlter = handleViewWebview(context, pathSegments, intentData.query)
            }

            "webdialog" -> {
                handleOpenWebDialog(homeActivityIntent, pathSegments, intentData.query)
            }

            "ticker" -> {
                homeActivityIntent.putExtra("extraRequestedTab", HomeSection.FAVORITES)
            }

            "tickeraddretailer" -> {
                intentToAlter = handleAddRetailerFavorite(context, homeActivityIntent, pathSegments)
            }

            "tickeraddproduct" -> {
                intentToAlter = handleAddProductFavorite(context, homeActivityIntent, pathSegments)
            }

            "slot" -> {
                // Handled entirely by the injected generator; its result may be null, which falls
                // back to the home intent.
                intentToAlter = dbcIntentGenerator.getDbcIntent(intentData)
            }

            "stager" -> {
                // Checks the platform ApplicationInfo flags (fully qualified to avoid the imported
                // class of the same name), so release builds ignore stager links.
                if ((context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
                    handleStager(intentData)
                }
            }

            "wishlist" -> {
                homeActivityIntent.putExtra("extraShoppingListTab", true)
            }

            "useriddialogue" -> {
                // putExtra returns the same home intent, so intentToAlter here is
                // homeActivityIntent itself.
                intentToAlter = homeActivityIntent.putExtra("de.zenrorix.android.EXTRA_OTHER_ACTION", "useriddialogue")
            }

            "notificationsettings" -> {
                intentToAlter = Intent(context, NotificationSettingsActivity::class.java)
            }

            "app_settings_page" ->{
                // The system app-details screen for this package; it has no component, but still
                // gets the task flags below.
                intentToAlter = Intent().apply {
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    data = Uri.fromParts("package", context.packageName, null)
                }
            }

            "popup" -> {
                val name = intentData.getQueryParameter("name")
                // The name may be null if the link lacks it, and it is queued as given; returning
                // null means nothing is launched.
                localyticsInAppMessageQueue.add(name)
                return null
            }

            "debuginfo" -> {
                intentToAlter = Intent(context, DebugInfoActivity::class.java)
            }

            "login" -> {
                intentToAlter = Intent(context, SplashActivity::class.java)
                        .putExtra("EXTRA_FORWARDING_ACTIVITY_CLASS", LoginActivity::class.java)
            }

            "topicshelf" -> {
                if (!pathSegments.isEmpty()) {
                    val shelfId = pathSegments[0]
                    homeActivityIntent.putExtra("extraDeeplinkTopicShelfId", shelfId)
                }
            }

            "loyalty_cards" -> {
                intentToAlter = handleShowAllLoyaltyCards(context)
            }

            "loyalty_card" -> {
                intentToAlter = handleShowLoyaltyCard(context, intentData)
            }

            "localizedsearch" -> {
                intentToAlter = handleViewLocalizedSearch(context, intentData, pathSegments)
            }

            "forcerateapp" -> {
                intentToAlter = getAppStoreIntent(context)
            }

            "contact_form" -> {
                intentToAlter = getContactFormIntent(context, homeActivityIntent, intentData)
            }
        }

        // Covers an unknown or null authority as well as every helper that returned null.
        val resolvedIntent = intentToAlter ?: homeActivityIntent

        // The presence of skipSplash with any value, even an empty one, suppresses the new,
        // cleared task.
        if (intentData.getQueryParameter("skipSplash") == null) {
            resolvedIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        val splashType = intentData.getQueryParameter("splashtype")
        // Only the exact value "progress" adds the indicator extra; other values are ignored.
        if (splashType == "progress") {
            resolvedIntent.putExtra("EXTRA_SHOW_INDICATOR", true)
        }

        return resolvedIntent
    }

    /**
     * Public entry point; it must be called from a coroutine because some routes suspend on
     * location use cases. A null result means nothing should be launched.
     */
    suspend fun resolveDeeplink(context: Context, intent: Intent) : Intent? {
        Hipster.d("Resolving deeplink ${intent.data}")
        return mapToIntent(context, intent)
    }

    /**
     * Accepts a nullable location and ignores null, so callers may pass a geocoding result
     * directly.
     */
    private suspend fun setSessionLocation(userLocation: UserLocation.ManualUserLocation?) {
        if (userLocation != null) {
            setTemporaryUserLocationUseCase.run(userLocation)
        }
    }

    companion object {

        private fun buildEndPointUrl(pathSegments: List<String>, query: String?): String {
            val builder = StringBuilder()
            for (i in pathSegments.indices) {
                val segment = pathSegments[i]
                builder.append(segment)
                if (i != pathSegments.size - 1) {
                    builder.append("/")
                }
            }
            //after building endpoint, append query string, if exists
            if (query != null && !query.isEmpty()) {
                builder.append("?")
                builder.append(query)
            }
            return "http://" + builder.toString()
        }

        /**
         * Joins segments with "/", but puts "//" after the first when more than one exists, e.g.
         * ["A","B","C"] gives "A//B/C", ["A"] gives "A", and an empty list gives "".
         */
        private fun buildText(pathSegments: List<String>): String {
            val builder = StringBuilder()
            for (i in pathSegments.indices) {
                val segment = pathSegments[i]
                builder.append(segment)
                // use slashes as separators between segments
                if (i == 0 && pathSegments.size > 1) {
                    builder.append("//")
                } else if (i != pathSegments.size - 1) {
                    builder.append("/")
                }
            }
            return builder.toString()
        }
    }
}
