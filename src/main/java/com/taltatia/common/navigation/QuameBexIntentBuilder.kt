/*
 * Collects the extras for a brochure viewer screen in one Bundle through chained setters, then
 * build turns them into an explicit Intent. The setters and build share that bundle and the two
 * flags, so every setter call must come before build. Inside build, the latitude and longitude are
 * first filled from the last known user location if they are not already set. Build then requires
 * a brochure "id" and targets either the dynamic viewer or the regular brochure viewer. When the
 * splash flag is set, the intent goes to the splash screen instead and carries the viewer's class
 * name with it.
 */
package com.taltatia.common.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.SplashActivity
import com.taltatia.zenrorix.dependency_injection.AppComponent
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.dynamic_viewer.DynamicQuameBexActivity
import com.taltatia.zenrorix.sio.BrochureActivity

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

class QuameBexIntentBuilder {

    /**
     * Every setter writes here, and build puts all entries into the intent as extras under the
     * same keys.
     */
    private val bundle = Bundle()
    /**
     * When true, build launches SplashActivity and passes the real viewer class under
     * EXTRA_FORWARDING_ACTIVITY_CLASSNAME.
     */
    private var showSplash: Boolean = false
    private var isDynamicBrochure = false

    companion object {
        /**
         * Holds the fully qualified class name of the viewer that the splash screen is expected to
         * open.
         */
        const val EXTRA_FORWARDING_ACTIVITY_CLASSNAME = "extraForwardingActivityClassname"
        const val EXTRA_LATITUDE = "extraLatitude"
        const val EXTRA_LONGITUDE = "extraLongitude"
        const val EXTRA_TRANSITION_NAME = "extraTransitionName"
    }

    /**
     * Stored as a Serializable under "cameFrom" by setCameFrom.
     */
    enum class CameFrom { Deeplink, Search, Notification, OtherBrochure, ShoppingList, Shelf }

    /**
     * The location lookup runs before the id check, so this can block the calling thread for up to
     * one second and then still throw IllegalStateException if "id" was never put.
     */
    fun build(context: Context): Intent {
        val packageName: String = context.packageName

        appendLocationIfUnset(context)

        if (!bundle.containsKey("id")) {
            error("Brochure ID is compulsory")
        }

        val intent = Intent()
        intent.putExtras(bundle)

        // Only the class name is chosen here; the extras are the same for both viewers.
        val targetActivityClassname: String = if (isDynamicBrochure) {
            DynamicQuameBexActivity::class.java.name
        } else {
            BrochureActivity::class.java.name
        }

        // For example, with showSplash true and isDynamicBrochure false, the intent targets
        // SplashActivity and carries BrochureActivity's class name as the forwarding extra.
        if (showSplash) {
            intent.setClassName(packageName, SplashActivity::class.java.name)
            intent.putExtra(
                EXTRA_FORWARDING_ACTIVITY_CLASSNAME,
                targetActivityClassname
            )
        } else
            intent.setClassName(packageName, targetActivityClassname)

        return intent
    }

    /**
     * The lookup is skipped only when both coordinates are present. If just one was set, a
     * successful lookup overwrites both through setLocation.
     */
    private fun appendLocationIfUnset(context: Context) {
        // return early if location was set manually
        if (bundle.containsKey(EXTRA_LATITUDE) && bundle.containsKey(EXTRA_LONGITUDE)) {
            return
        }

        val appComponent: AppComponent = AppDependencyInjection.getComponent(context)
        val getLastUserLocationUseCase = appComponent.lastUserLocationUseCase

        // runBlocking holds the caller's thread until the use case returns or the 1000 ms timeout
        // fires.
        runBlocking {
            try {

                withTimeout(1_000) {
                    val userLocation = getLastUserLocationUseCase.run()
                    setLocation(userLocation.latitude, userLocation.longitude)
                }
            } catch (exception: NullPointerException) {
                Hipster.e(
                    exception,
                    "null user location for QuameBexIntentBuilder because of NPE"
                )
            } catch (exception: TimeoutCancellationException) {
                Hipster.e(
                    exception,
                    "null user location for QuameBexIntentBuilder because of timeout"
                )
                    .send()
            }
        }
    }

    /**
     * The generic putters take any key, so they can also overwrite keys used by the named setters,
     * such as "id".
     */
    fun putBooleanInIntent(extra: String?, value: Boolean): QuameBexIntentBuilder {
        bundle.putBoolean(extra, value)
        return this
    }

    fun putLongInIntent(extra: String?, value: Long): QuameBexIntentBuilder {
        bundle.putLong(extra, value)
        return this
    }

    fun putStringInIntent(extra: String?, value: String?): QuameBexIntentBuilder {
        bundle.putString(extra, value)
        return this
    }

    /**
     * Writes the "id" key that build requires; without it, build fails.
     */
    fun setBrochureId(brochureId: Long): QuameBexIntentBuilder {
        this.bundle.putLong("id", brochureId)
        return this
    }

    fun setCameFrom(cameFrom: CameFrom?): QuameBexIntentBuilder {
        this.bundle.putSerializable("cameFrom", cameFrom)
        return this
    }

    fun setContentOrigin(contentOrigin: String?): QuameBexIntentBuilder {
        this.bundle.putString("contentOrigin", contentOrigin)
        return this
    }

    fun setDynamicBrochure(isDynamicBrochure: Boolean): QuameBexIntentBuilder {
        this.isDynamicBrochure = isDynamicBrochure
        return this
    }

    /**
     * Always writes both keys together, which is the pair appendLocationIfUnset checks for. It is
     * also called by that method with the looked-up location.
     */
    fun setLocation(lat: Double, lng: Double): QuameBexIntentBuilder {
        bundle.putDouble(EXTRA_LATITUDE, lat)
        bundle.putDouble(EXTRA_LONGITUDE, lng)
        return this
    }

    fun setOfferAdFormatOrigin(adFormat: String?): QuameBexIntentBuilder {
        bundle.putString("adFormatOrigin", adFormat)
        return this
    }

    fun setOfferId(offerId: String?): QuameBexIntentBuilder {
        this.bundle.putString("offerId", offerId)
        return this
    }

    fun setOfferPlacementOrigin(placement: String?): QuameBexIntentBuilder {
        this.bundle.putString("placementOrigin", placement)
        return this
    }

    fun setOfferTrackedInfo(offerTrackedInfo: Boolean): QuameBexIntentBuilder {
        this.bundle.putBoolean("isOfferClickTracked", offerTrackedInfo)
        return this
    }

    /**
     * Page 0 is not stored, so the receiver sees no "page" key. A value set by an earlier call
     * with a non-zero page stays in place.
     */
    fun setPage(page: Int): QuameBexIntentBuilder {
        if (page != 0) {
            this.bundle.putInt("page", page)
        }
        return this
    }

    fun setPageCount(pageCount: Int): QuameBexIntentBuilder {
        this.bundle.putInt("pageCount", pageCount)
        return this
    }

    fun setPageType(sourceType: String?): QuameBexIntentBuilder {
        this.bundle.putString("pageType", sourceType)
        return this
    }

    fun setPreviewUrl(url: String?): QuameBexIntentBuilder {
        this.bundle.putString("previewUrl", url)
        return this
    }

    /**
     * Extras of the screen that opens the viewer, kept in the viewer's intent under "parentExtras"
     * so it can hand them back when the user navigates up.
     */
    fun putParentExtras(extras: Bundle): QuameBexIntentBuilder {
        this.bundle.putBundle("parentExtras", extras)
        return this
    }

    /**
     * The brochure's position on the screen it was opened from.
     */
    fun setShelfPosition(context: Context?, position: Int): QuameBexIntentBuilder {
        // Only the position is written to the bundle.
        this.bundle.putInt("shelfPosition", position)
        return this
    }

    fun setQuery(query: String?): QuameBexIntentBuilder {
        this.bundle.putString("query", query)
        return this
    }

    fun setReferrer(referrer: String?): QuameBexIntentBuilder {
        this.bundle.putString("referrer", referrer)
        return this
    }

    fun setSearchId(searchId: String?): QuameBexIntentBuilder {
        this.bundle.putString("searchId", searchId)
        return this
    }

    /**
     * Affects only which class build targets; it adds nothing to the bundle by itself.
     */
    fun setShowSplash(showSplash: Boolean): QuameBexIntentBuilder {
        this.showSplash = showSplash
        return this
    }

    /**
     * The four source_* setters take non-null strings, unlike the other string setters.
     */
    fun setSourceAdFormat(adFormat: String): QuameBexIntentBuilder {
        this.bundle.putString("source_ad_format", adFormat)
        return this
    }

    fun setSourceElement(element: String): QuameBexIntentBuilder {
        this.bundle.putString("source_element", element)
        return this
    }

    fun setSourceFeature(featureName: String): QuameBexIntentBuilder {
        this.bundle.putString("source_feature", featureName)
        return this
    }

    fun setSourcePlacement(placement: String): QuameBexIntentBuilder {
        this.bundle.putString("source_placement", placement)
        return this
    }

    fun setTitle(title: String?): QuameBexIntentBuilder {
        this.bundle.putString("title", title)
        return this
    }

    /**
     * Stored under EXTRA_TRANSITION_NAME, the same constant the receiving screen can read.
     */
    fun setTransitionName(transitionName: String?): QuameBexIntentBuilder {
        this.bundle.putString(EXTRA_TRANSITION_NAME, transitionName)
        return this
    }
}
