/*
 * Packs the brochure viewer's navigation parameters into a Bundle while the data class is being
 * built. It then turns that Bundle into an explicit Intent that targets either the brochure
 * activity or a splash activity, which is told the brochure activity's class name. Callers may add
 * more keys through the putExtra* methods before building the intent. The companion helpers read a
 * transition name and preview URL from an optional image view and start the activity with a
 * shared-element scene transition. Without an image view, they start the plain intent.
 */
package app.quamebex

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.app.ActivityOptionsCompat
import androidx.core.view.ViewCompat
import app.brochure.model.MultiPushData
import app.brochure9.AdFormat
import app.brochure9.AdPlacement
import app.brochure9.Badge
import app.brochure9.BrochureId
import app.brochure9.FavoriteId
import app.brochure9.OfferId
import app.brochure9.PublisherId
import app.brochure9.SearchTarget
import app.brochure9.serialize
import app.navigation.params.BrochureSource
import app.navigation.params.serialize
import com.taltatia.images.view.TaltatiaImageView
import com.taltatia.zenrorix.SplashActivity
import com.taltatia.zenrorix.quamebex.BrochureActivity

/**
 * A builder using the named parameters pattern for creating a new intent for opening the Brochure viewer.
 */
data class QuameBexIntentBuilder(
    val brochureId: BrochureId,
    val isDynamicBrochure: Boolean? = null,
    val multiPushData: MultiPushData? = null,
    val page: Int = 1,
    val pageType: String,
    val publisherId: PublisherId? = null,
    val referrer: String? = null,
    val contentOrigin: String? = null,
    val sourceAdFormat: AdFormat? = null,
    val sourcePlacement: AdPlacement? = null,
    val sourceFeature: String? = null,
    val sourceElement: String? = null,
    val offerPlacementOrigin: AdPlacement? = null,
    val offerAdFormatOrigin: AdFormat? = null,
    val isOfferClickTracked: Boolean? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val query: String? = null,
    val cameFrom: BrochureSource,
    val searchId: String? = null,
    val favoriteId: FavoriteId? = null,
    val offerId: OfferId? = null,
    val childFeature: String? = null,
    val badge: Badge? = null,
    val transitionName: String? = null,
    val previewUrl: String? = null,
    val shouldShowSplash: Boolean = false,
    val favoriteType: SearchTarget? = null
) {
    /**
     * This is not a constructor property, so data-class copy() and equals ignore it. Each instance
     * fills its own bundle in init, and the putExtra* methods change it after construction.
     */
    private val extras = Bundle()

    init {
        val id = brochureId.stringId
        // An empty id makes require throw IllegalArgumentException, so no builder exists without a
        // brochure id.
        require(id.isNotEmpty()) { "ID must be non null" }
        extras.putString("new_id", id)
        multiPushData?.let { extras.putParcelable("multiPushData", multiPushData) }
        isDynamicBrochure?.let { extras.putBoolean("isDynamic", isDynamicBrochure) }
        // The page defaults to 1. A page of 0 leaves the "page" key out entirely, while every
        // other value, negatives included, is written.
        page.takeIf { it != 0 }?.let {
            extras.putInt("page", page)
        }
        // pageType and cameFrom are non-null, so these two keys are always present, unlike the
        // optional ones around them.
        extras.putString("pageType", pageType)
        publisherId?.let { extras.putString("publisherId", it.stringId) }
        referrer?.let { extras.putString("referrer", it) }
        contentOrigin?.let { extras.putString("contentOrigin", contentOrigin) }
        // Ad formats are stored by name and placements by simpleString, so readers must parse the
        // matching form for each key.
        sourceAdFormat?.let { extras.putString("source_ad_format", it.name) }
        sourcePlacement?.let { extras.putString("source_placement", it.simpleString) }
        sourceFeature?.let { extras.putString("source_feature", sourceFeature) }
        sourceElement?.let { extras.putString("source_element", sourceElement) }
        offerPlacementOrigin?.let { extras.putString("placementOrigin", it.simpleString) }
        offerAdFormatOrigin?.let { extras.putString("adFormatOrigin", it.name) }
        isOfferClickTracked?.let { extras.putBoolean("isOfferClickTracked", it) }
        // Latitude and longitude are written independently, so either one can be present without
        // the other.
        lat?.let { extras.putDouble("extraLatitude", lat) }
        lng?.let { extras.putDouble("extraLongitude", lng) }
        query?.let { extras.putString("query", it) }
        extras.putString("cameFrom", cameFrom.serialize())
        searchId?.let { extras.putString("searchId", it) }
        favoriteId?.let { extras.putString("favoriteId", it.stringId) }
        offerId?.let { extras.putString("offerId", it.stringId) }
        childFeature?.let { extras.putString("childFeature", it) }
        badge?.let { extras.putString("badge", it.serialize()) }
        transitionName?.let { extras.putString("extraTransitionName", it) }
        previewUrl?.let { extras.putString("previewUrl", previewUrl) }
        favoriteType?.let { extras.putString("favoriteType", favoriteType.name) }
    }

    /**
     * apply returns this same builder, so calls chain. A key already written by init, such as
     * "query", is overwritten.
     */
    fun putExtraBoolean(extra: String?, value: Boolean) = apply {
        extras.putBoolean(extra, value)
    }

    fun putExtraString(extra: String?, value: String?) = apply {
        extras.putString(extra, value)
    }

    /**
     * This creates a copy whose init rewrites every constructor-derived key with the new
     * transition name and preview URL. For example, with extras holding "query" and a
     * putExtraString key "x", the copy gets both plus the new view values. The view values are
     * removed from the merged bundle first so that the stale ones do not overwrite them.
     */
    private fun copyWithViewValues(transitionName: String?, previewUrl: String?) =
        copy(transitionName = transitionName, previewUrl = previewUrl).also { copied ->
            // The copy's init has written its own transition name and preview URL; the rest of
            // this builder's extras, putExtra* ones included, carry over.
            copied.extras.putAll(Bundle(extras).apply {
                remove("extraTransitionName")
                remove("previewUrl")
            })
        }

    /**
     * The intent receives a copy of the bundle's contents at this call, so putExtra* calls made
     * afterwards do not reach an intent that was already created.
     */
    fun createIntent(context: Context): Intent {
        val mainActivityPackageName = context.packageName
        val intent = Intent().putExtras(extras)
        val quameBexActivityClassName = BrochureActivity::class.java.name

        // When shouldShowSplash is set, the splash activity is started with the brochure
        // activity's class name as an extra. The brochure bundle travels on that same intent.
        if (shouldShowSplash) {
            val splashActivityClassName = SplashActivity::class.java.name
            intent.setClassName(mainActivityPackageName, splashActivityClassName)
            intent.putExtra("extraForwardingActivityClassname", quameBexActivityClassName)
        } else {
            intent.setClassName(mainActivityPackageName, quameBexActivityClassName)
        }

        return intent
    }

    companion object {
        /**
         * This helper goes through the caller's ActivityResultLauncher, so any result is delivered
         * to the callback registered with that launcher.
         */
        fun launch(
            builder: QuameBexIntentBuilder,
            activity: Activity,
            resultLauncher: ActivityResultLauncher<Intent>,
            imageView: TaltatiaImageView?,
            transitionNameOverride: String? = null,
            imageUrlReplacementIfNotLoaded: String? = null
        ) {
            // The image view's last loaded URL wins. The caller's replacement is used only when
            // the view has not recorded one.
            val previewUrl = imageView?.lastLoadedImageUrl ?: imageUrlReplacementIfNotLoaded
            if (imageView != null) {
                // An explicit override takes priority over the transition name set on the view,
                // and either may be null.
                val transitionName = transitionNameOverride ?: ViewCompat.getTransitionName(imageView)
                val withSplash = builder.copyWithViewValues(
                    transitionName = transitionName,
                    previewUrl = previewUrl
                )
                val opts = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    imageView,
                    transitionName.orEmpty()
                )
                // The scene-transition options pair the image view with the same name that is
                // written into the intent's extras, so the shared element can be matched.
                resultLauncher.launch(withSplash.createIntent(activity), opts)
            } else {
                // Without a view, the builder is used unchanged, so only constructor-supplied
                // transitionName and previewUrl values are sent, and no transition options are
                // passed.
                resultLauncher.launch(builder.createIntent(activity))
            }
        }

        /**
         * This follows the same path as launch but uses Activity.startActivity, so no result comes
         * back. The options are converted with toBundle().
         */
        fun startActivity(
            builder: QuameBexIntentBuilder,
            activity: Activity,
            imageView: TaltatiaImageView?,
            transitionNameOverride: String? = null,
            imageUrlReplacementIfNotLoaded: String? = null
        ) {
            val previewUrl = imageView?.lastLoadedImageUrl ?: imageUrlReplacementIfNotLoaded
            if (imageView != null) {
                val transitionName = transitionNameOverride ?: ViewCompat.getTransitionName(imageView)
                val withSplash = builder.copyWithViewValues(
                    transitionName = transitionName,
                    previewUrl = previewUrl
                )
                val opts = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    imageView,
                    transitionName.orEmpty()
                )
                activity.startActivity(withSplash.createIntent(activity), opts.toBundle())
            } else {
                activity.startActivity(builder.createIntent(activity))
            }
        }
    }
}
