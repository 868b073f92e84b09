/*
 * Fills the card views inside a parent ViewGroup with brochure data for an empty favourites or
 * shopping-list screen, and reports impressions for the same brochures. The injected settings,
 * favorite repository, image loader and impression tracker are set during construction, so
 * initCards and trackBrochureImpressions can be called right after the binder is created. Both
 * methods walk the list the same way: they keep only ShelfBrochureItemModel entries and take at
 * most one per child, so card index and impression position match. Each bound card opens the
 * brochure viewer with a shared-element transition, opens the store finder from its distance
 * button and toggles a favorite from its ticker button.
 */
package com.taltatia.zenrorix.navigation.fragment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.taltatia.common.navigation.QuameBexIntentBuilder
import com.taltatia.common.tracking.impression.scheduled.android_specific.FavoriteOriginType
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.common.utils.DaysValidityFormatter
import com.taltatia.common.utils.ValidityFormatter
import com.taltatia.images.ImageLoader
import com.taltatia.images.progressive.loadImage
import com.taltatia.images.view.model.getUrl
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.favorites.FavoriteButton
import com.taltatia.zenrorix.favorites.data.FavoriteType
import com.taltatia.zenrorix.favorites.data.SimpleFavorable
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel.ShelfBrochureItemModel
import com.taltatia.zenrorix.storefinder.StoreFinderActivity
import com.taltatia.zenrorix.tracking.MediaPackagesManager
import com.taltatia.zenrorix.tracking.TrackBrochureImpressionUseCase
import com.taltatia.zenrorix.tracking.events.BrochureImpression
import com.taltatia.settings.AppSettings
import fr.taltatia.android.R
import javax.inject.Inject

/**
 * Inject the number of brochures provided for display into the corresponding brochure view
 * containers in the parent ViewGroup, by attaching click listeners etc.
 */
class EmptyFragmentBrochuresBinder(
        private val rootView: ViewGroup,
        private val brochures: List<ShelfListItemModel>,
        private val activity: Activity,
        private val fragmentType: GenericEmptyFragment.FragmentType,
) {
    /**
     * These lateinit fields are filled only by the inject call in init; reading one before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject lateinit var appSettings: AppSettings
    @Inject lateinit var favoriteRepository: FavoriteRepository
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var trackBrochureImpressionUseCase: TrackBrochureImpressionUseCase

    private val validityFormatter: ValidityFormatter = DaysValidityFormatter(activity)


    init {
        // Injection runs in init, so every @Inject field is set before any public method can run.
        AppDependencyInjection.getComponent(activity).inject(this)
    }

    //Binding a single card
    private fun bindView(cardView: View, brochure: ShelfBrochureItemModel) {
        // Each child of rootView is treated as a brochure grid card and must contain these ids.
        val initialImage = cardView.findViewById<ImageView>(R.id.gridBrochureItemImage)
        val initialTitle = cardView.findViewById<TextView>(R.id.gridBrochureItemTitle)
        val initialValidity = cardView.findViewById<TextView>(R.id.gridBrochureItemValidity)
        // The same name goes on the image and on the intent so the scene transition can pair the
        // shared image; for example, brochure id 42 gives "empty_fragment_42".
        val transitionName = "empty_fragment_${brochure.id}"

        //Fill card.
        ViewCompat.setTransitionName(initialImage, transitionName)
        imageLoader.loadImage(brochure.previewImage, initialImage, false)
        initialTitle.text = brochure.publisherName
        initialValidity.text = brochure.validity

        // Only bound cards are made visible, so cards beyond the brochure count keep whatever
        // visibility their layout gives them.
        cardView.visibility = View.VISIBLE

        // The page type sent with the click depends only on whether this is the favourites screen;
        // every other fragment type counts as the shopping list.
        val pageType = if (fragmentType == GenericEmptyFragment.FragmentType.FAVOURITE) {
            "FavoritenEmptyView"
        } else {
            "ShoppingListEmptyView"
        }

        //Card item selection handling
        cardView.setOnClickListener {
            // The intent is built at click time, and a default format and placement are used when
            // the brochure has none.
            QuameBexIntentBuilder()
                    .setBrochureId(brochure.brochureId)
                    .setPageType(pageType)
                    .setSourceAdFormat(brochure.format ?: MediaPackagesManager.brochureAdFormat(0))
                    .setSourcePlacement(brochure.placement ?: "ad_placement__shelf_sort_managed")
                    .apply {
                        // Only the favourites screen adds a source element and a source feature to
                        // the intent.
                        if (fragmentType == GenericEmptyFragment.FragmentType.FAVOURITE) {
                            setSourceElement("brochure")
                                .setSourceFeature(FeatureName.FavoritesEmpty.krakenString)
                        }
                    }
                    .setTransitionName(transitionName)
                    .setPreviewUrl(brochure.previewImage.getUrl(initialImage.width))
                    .let {
                        // The scene transition pairs the card image with the transition name set
                        // above.
                        val options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, initialImage, transitionName)
                        ContextCompat.startActivity(activity, it.build(activity), options.toBundle())
                    }
        }

        val initialLocationButton = cardView.findViewById<TextView>(R.id.gridBrochureItemLocationButton)
        val initialTickerButton = cardView.findViewById<FavoriteButton>(R.id.gridBrochureItemFavouriteAddButton)
        val initialReadStatusImage = cardView.findViewById<ImageView>(R.id.gridBrochureItemReadStatusImage)
        val initialNewStatusImage = cardView.findViewById<ImageView>(R.id.gridBrochureItemNewStatusImage)
        val initialProgressBar = cardView.findViewById<View>(R.id.gridBrochureItemProgress)

        val distance = brochure.distance
        // A distance string of zero or one character hides the button, while a longer one such as
        // "5 km" is shown as its text.
        if (distance.length <= 1) {
            initialLocationButton.visibility = View.GONE
        } else {
            initialLocationButton.visibility = View.VISIBLE
            initialLocationButton.text = distance
        }

        // The listener is attached even when the button is hidden.
        initialLocationButton.setOnClickListener {
            StoreFinderActivity.openStoreFinderShowingStoresWithBrochure(activity, brochure.brochureId, brochure.publisherName)
        }

        // Rebinding resets the ticker and the progress bar, because a previous click swaps them.
        initialTickerButton.visibility = View.VISIBLE
        initialProgressBar.visibility = View.GONE

        //Sync this view with a favorite.
        initialTickerButton.syncFavorite(FavoriteType.valueOf(brochure.favoriteType), brochure.favoriteValue)

        // When the user has opted out of tracking, a tap does nothing. Otherwise the button gives
        // way to the progress bar before the toggle starts.
        initialTickerButton.setOnClickListener{
            if ( !appSettings.tracking.isTrackingOptOut ) {
                initialTickerButton.visibility = View.GONE
                initialProgressBar.visibility = View.VISIBLE
                onCardTickerClick(brochure)
            }
        }

        // A read brochure hides the read-status image, and an unread one shows it. The safe calls
        // below let card layouts omit either status image.
        val visibilityRead = !brochure.isUnread
        val visibilityNew = brochure.isNew

        initialNewStatusImage?.visibility = (if (visibilityNew) View.VISIBLE else View.INVISIBLE)
        initialReadStatusImage?.visibility = (if (visibilityRead) View.INVISIBLE else View.VISIBLE)
    }

    /**
     * The brochure's favoriteType string must name a FavoriteType constant, or valueOf throws
     * IllegalArgumentException; the toggle is tagged with the brochure-card origin.
     */
    private fun onCardTickerClick(brochure: ShelfBrochureItemModel) =
            favoriteRepository.privacyAwareToggleFavorite(
                FavoriteOriginType.BrochureCard.getOriginString(),
                SimpleFavorable(FavoriteType.valueOf(brochure.favoriteType), brochure.favoriteValue), activity
            )

    /**
     * Main initialization call.
     * Init the card views by assigning individual data from various data sources to each item index.
     * Brochures are filtered for the desired sublist, then mapped to the available cards.
     * If e.g. 3 brochures exist but the parent ViewGroup holds only 2 cards,
     * only the first two cards will be populated.
     */
    fun initCards() {
        // Non-brochure items are dropped before take, so they never use up a card. For example, 3
        // brochures and 2 children fill only the first two cards.
        brochures
            .filter{ it is ShelfBrochureItemModel }
            .take(rootView.childCount).forEachIndexed{ idx, item ->
                val child = rootView.getChildAt(idx)
                bindView(child, item as ShelfBrochureItemModel)
            }
    }

    /**
     * The filter and take match initCards, so impressions cover exactly the bound cards. Positions
     * are 1-based (idx+1), and every event carries the FavoritesEmpty feature with the default
     * format and placement, whatever the fragment type.
     */
    fun trackBrochureImpressions() {
        brochures
            .filter{ it is ShelfBrochureItemModel }
            .take(rootView.childCount).forEachIndexed{ idx, item ->
                val placement = item as ShelfBrochureItemModel
                trackBrochureImpressionUseCase.notifyEvent(
                    BrochureImpression(
                        placement.brochureId,
                        idx+1,
                        placement.publisherId,
                        placement.isDynamic,
                        FeatureName.FavoritesEmpty,
                        MediaPackagesManager.brochureAdFormat(0),
                        "ad_placement__shelf_sort_managed"
                    )
                )
            }
    }
}
