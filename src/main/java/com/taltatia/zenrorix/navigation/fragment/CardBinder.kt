/*
 * Fills the existing child views of a root ViewGroup with brochure cards and reports impressions
 * for those cards. The init block injects the dependencies and builds a days-based validity
 * formatter, so it must finish before any method reads the lateinit fields. initCards walks the
 * brochures and the child views in step and hands each pair to bindView. bindView sets the image,
 * text, status icons and badges, and attaches handlers that open the brochure viewer, the store
 * finder or a favourite toggle. trackBrochureImpressions sends one impression event for each
 * brochure that has a matching child view.
 */
package com.taltatia.zenrorix.navigation.fragment

import android.app.Activity
import android.graphics.Matrix
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

import com.taltatia.common.badges.Badge
import com.taltatia.common.imageloader.ImageLoader
import com.taltatia.common.navigation.QuameBexIntentBuilder
import com.taltatia.common.network.model.Brochure
import com.taltatia.common.network.model.Brochures
import com.taltatia.common.utils.DaysValidityFormatter
import com.taltatia.common.utils.ValidityFormatter
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.favorites.FavoriteButton
import com.taltatia.zenrorix.favorites.data.FavoriteType
import com.taltatia.zenrorix.favorites.data.SimpleFavorable
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository
import com.taltatia.zenrorix.storefinder.StoreFinderActivity
import com.taltatia.zenrorix.tracking.MediaPackagesManager
import com.taltatia.zenrorix.tracking.TrackBrochureImpressionUseCase
import com.taltatia.zenrorix.tracking.events.BrochureImpression
import com.taltatia.settings.AppSettings

import fr.taltatia.android.R

import javax.inject.Inject

/**
 * Each child of rootView must be a card layout that holds every view id looked up in bindView,
 * except the read and new status images, which may be absent.
 */
class CardBinder(
    private val rootView: ViewGroup,
    private val brochures: Brochures,
    private val activity: Activity,
    private val fragmentType: GenericEmptyFragment.FragmentType
) {

    /**
     * Set by the component's inject call in init; reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var trackBrochureImpressionUseCase: TrackBrochureImpressionUseCase

    @Inject
    lateinit var favoriteRepository: FavoriteRepository

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var imageLoader: ImageLoader

    private val validityFormatter: ValidityFormatter

    init {
        // Injection runs first so the lateinit fields are set before bindView or the tracking
        // method can use them.
        AppDependencyInjection.getComponent(activity).inject(this)
        validityFormatter = DaysValidityFormatter(activity)
    }

    /**
     * Each badge is destructured into a position key and a URL. Unknown keys are skipped and leave
     * that view unchanged. A later badge with the same key loads into the same view again, so its
     * image replaces the earlier one.
     */
    private fun applyBadge(
        badges: List<Badge>,
        leftBadgeImageView: ImageView,
        centerBadgeImageView: ImageView,
        rightBadgeImageView: ImageView
    ) {
        for ((position, url) in badges) {
            when (position) {
                "tag_left" -> {
                    leftBadgeImageView.visibility = View.VISIBLE
                    imageLoader.loadUrl(url, leftBadgeImageView)
                }
                "hover_center" -> {
                    centerBadgeImageView.visibility = View.VISIBLE
                    imageLoader.loadUrl(url, centerBadgeImageView)
                }
                "hover_right_top" -> {
                    rightBadgeImageView.visibility = View.VISIBLE
                    imageLoader.loadUrl(url, rightBadgeImageView)
                }
            }
        }
    }

    /**
     * The status image lookups are nullable because a card layout may omit those views. Every
     * other lookup assumes the view exists.
     */
    private fun bindView(view: View, brochure: Brochure) {
        // Preview image
        val tagLeftImageView: ImageView = view.findViewById(R.id.gridBrochureItemTagLeft)
        val closeBadgeImageView: ImageView =
            view.findViewById(R.id.gridBrochureItemBadgeHoverCenter)
        val rightBadgeImageView: ImageView =
            view.findViewById(R.id.gridBrochureItemBadgeHoverRightTop)
        val previewImageView: ImageView = view.findViewById(R.id.gridBrochureItemImage)

        // Set data
        val titleTextView: TextView = view.findViewById(R.id.gridBrochureItemTitle)
        val validityTextView: TextView = view.findViewById(R.id.gridBrochureItemValidity)

        val brochurePreviewImage: String? = brochure.getBrochurePreviewImage()
        // transitionName stays null when the brochure has no preview image, and the click handler
        // then falls back to plain activity options.
        var transitionName: String? = null

        brochurePreviewImage?.let { previewImageUrl ->
            transitionName =
                "empty_fragment_${brochure.id}"
            // The name is built from the brochure id, so a brochure with id 42 becomes
            // empty_fragment_42. This keeps the names distinct across cards.
            ViewCompat.setTransitionName(previewImageView, transitionName)

            // Load background image of brochure thumbnail
            imageLoader.loadUrl(
                previewImageUrl,
                previewImageView,
                onSuccess = {
                    if (brochure.hasBadge()) {
                        // Align the right top badge with the image inside the ImageView
                        val values = FloatArray(9)
                        // After the image loads, the image matrix holds the offset of the drawn
                        // picture inside the view. This matters when the picture is scaled smaller
                        // than the view.
                        previewImageView.imageMatrix.getValues(values)

                        // Values for X and Y margin of the image inside the ImageView
                        val widthMargin = values[Matrix.MTRANS_X].toInt()
                        val heightMargin = values[Matrix.MTRANS_Y].toInt()

                        // Padding the right badge by the X offset and the Y offset pins it to the
                        // picture's top-right corner. For example, a picture inset 20px left and
                        // right with MTRANS_X = 20 gives a right padding of 20.
                        rightBadgeImageView.setPadding(0, heightMargin, widthMargin, 0)
                    }
                }
            )
        }
        titleTextView.text = brochure.getPublisherName()
        validityTextView.text = brochure.getValidityText(validityFormatter)
        view.visibility = View.VISIBLE

        val brochureId = brochure.getId()

        // Every fragment type except FAVOURITE is reported as the shopping list empty view.
        val pageType = when (fragmentType) {
            GenericEmptyFragment.FragmentType.FAVOURITE -> "FavoritenEmptyView"
            else -> "ShoppingListEmptyView"
        }

        // The var is copied into a val so the null check inside the click listener can smart-cast
        // it. Kotlin cannot smart-cast a captured var.
        val finalTransitionName = transitionName

        // Set onClick behavior
        view.setOnClickListener {

            // set up the intent for opening the QuameBex
            val builder = QuameBexIntentBuilder()
                .setBrochureId(brochureId)
                .setPageType(pageType)
                .setSourceAdFormat(brochure.getFormat() ?: MediaPackagesManager.brochureAdFormat(false))
                .setSourcePlacement(brochure.getPlacement()
                    ?: "ad_placement__shelf_sort_managed")
                .apply {
                    // Only the favourite empty screen adds a source element and a source feature.
                    // Other types leave those builder fields unset.
                    when (fragmentType) {
                        GenericEmptyFragment.FragmentType.FAVOURITE -> {
                            setSourceElement("brochure")
                                .setSourceFeature("favorite_empty_screen")
                        }
                        else -> {
                        }
                    }
                }

            // When a transition name exists, the builder gets the name and the preview URL, and
            // the preview image becomes the shared element of the scene transition.
            val options = if (finalTransitionName != null) {
                builder.setTransitionName(finalTransitionName)
                    .setPreviewUrl(brochure.getBrochurePreviewImage().orEmpty())

                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity,
                    previewImageView,
                    finalTransitionName
                )
            } else {
                ActivityOptionsCompat.makeBasic()
            }

            // launch the QuameBex
            ContextCompat.startActivity(
                activity,
                builder.build(activity),
                options.toBundle()
            )
        }

        // Location button
        val locationButton: TextView = view.findViewById(R.id.gridBrochureItemLocationButton)
        val favouriteButton: FavoriteButton =
            view.findViewById(R.id.gridBrochureItemFavouriteAddButton)
        val readStatusView: ImageView? = view.findViewById(R.id.gridBrochureItemReadStatusImage)
        val newStatusView: ImageView? = view.findViewById(R.id.gridBrochureItemNewStatusImage)
        val favoriteProgress: View = view.findViewById(R.id.gridBrochureItemProgress)
        val distance = brochure.getPrettyDistance()

        // A distance string of zero or one character hides the location button. A longer string is
        // shown as the button text.
        if (distance.length <= 1) {
            locationButton.visibility = View.GONE
        } else {
            locationButton.visibility = View.VISIBLE
            locationButton.text = distance
        }
        locationButton.setOnClickListener {
            // Mall brochures open the store finder on the mall. All other brochures open it on the
            // stores that carry this brochure.
            if (brochure.isMall) {
                StoreFinderActivity.openStoreFinderShowingMall(
                    activity,
                    brochure.getMallIdInt()
                )
            } else {
                StoreFinderActivity.openStoreFinderShowingStoresWithBrochure(
                    activity,
                    brochure.getId(),
                    brochure.getPublisherName()
                )
            }
        }

        // Favourite button
        favouriteButton.visibility = View.VISIBLE
        favoriteProgress.visibility = View.GONE
        // The button state is first synced with the current favourite status of this brochure.
        favouriteButton.syncFavorite(brochure)
        favouriteButton.setOnClickListener {
            // While tracking opt-out is set, the click does nothing. Otherwise the button is
            // swapped for the progress view before the toggle starts.
            if (!appSettings.tracking.isTrackingOptOut()) {
                it.visibility = View.GONE
                favoriteProgress.visibility = View.VISIBLE
                onCardTickerClick(brochure)
            }
        }

        // Brochure status views
        val showAsRead = brochure.isRead
        val showAsNew = brochure.isNewBrochure
        // INVISIBLE rather than GONE keeps the icons' layout space, so the card does not shift.
        // The read image is shown only for brochures that are not yet read.
        newStatusView?.visibility = if (showAsNew) View.VISIBLE else View.INVISIBLE
        readStatusView?.visibility = if (showAsRead) View.INVISIBLE else View.VISIBLE

        // Brochure badges
        if (brochure.hasBadge()) {
            val badges: List<Badge> = brochure.getBadgeList()
            // Only badge views that match a badge are made visible. The others keep the visibility
            // set by the layout.
            applyBadge(badges, tagLeftImageView, closeBadgeImageView, rightBadgeImageView)
        }
    }

    /**
     * Picks the favourite target: a retailer check comes before a mall check, and anything else
     * falls back to a search on the publisher name.
     */
    private fun onCardTickerClick(brochure: Brochure) {
        val searchId: String
        val searchType: FavoriteType
        if (brochure.isRetailer) {
            searchType = FavoriteType.RETAILER
            searchId = brochure.getRetailerIdInt().toString()
        } else if (brochure.isMall) {
            searchType = FavoriteType.MALL
            searchId = brochure.getMallIdInt().toString()
        } else {
            searchType = FavoriteType.SEARCH
            searchId = brochure.getPublisherName()
        }
        // The toggle goes through the repository's privacy-aware call with the fixed label Offers
        // and the current activity.
        favoriteRepository.privacyAwareToggleFavorite(
            "Offers",
            SimpleFavorable(searchType, searchId),
            activity
        )
    }

    /** Binds each brochure to the child view of the root at the same position. */
    fun initCards() {
        var i = 0
        // The loop stops at the smaller of the two counts. With 5 brochures and 3 child views,
        // only the first 3 brochures are bound, and any extra views stay untouched.
        while (i < brochures.size && i < rootView.childCount) {

            val view = rootView.getChildAt(i)
            val brochure = brochures[i]

            bindView(view, brochure)

            i++
        }
    }

    /**
     * Uses the same bound as initCards through takeWhile, so only brochures with a card produce
     * events. Placement and ad format are fixed here, even though the click handler uses the
     * brochure's own values when present.
     */
    fun trackBrochureImpressions() {
        (0 until brochures.size).takeWhile { it < rootView.childCount }.forEachIndexed { index, _ ->
            val brochure = brochures[index]
            // Positions are 1-based, so index 0 is reported as position 1.
            val impressionEvent = BrochureImpression(
                brochureId = brochure.getId(),
                position = index + 1, // artificial position
                publisherId = brochure.getPublisherId(),
                isDynamic = brochure.type == Brochure.Type.DYNAMIC,
                adPlacementName = "ad_placement__shelf_sort_managed",
                adFormatName = MediaPackagesManager.brochureAdFormat(false),
                from = "favorite_empty_screen"
            )
            // Events are sent in card order, one event per bound brochure.
            trackBrochureImpressionUseCase.notifyEvent(impressionEvent)
        }
    }
}
