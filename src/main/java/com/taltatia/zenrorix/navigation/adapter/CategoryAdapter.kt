/*
 * Feeds a RecyclerView with a mix of category header rows and brochure cards taken from a list of
 * CategoriesViewModel. getItemViewType reads each item's own type, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts the holder back and fills it from the same position.
 * Clicks go to the CategoriesViewItemListener, and a favorite click swaps the button for a
 * progress view until the row is bound again. Brochure holders are registered with the injected
 * impression tracker after binding, and their tracking id and impression data come from the
 * brochure view model set on them.
 */
package com.taltatia.zenrorix.navigation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.taltatia.common.cards.BrochureCardBinder
import com.taltatia.common.cards.CardHolderBindable
import com.taltatia.common.cards.CardLocationInfoBinder
import com.taltatia.common.cards.FavoriteAndLocationCardHolderBindable
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionTracker
import com.taltatia.common.tracking.impression.scheduled.android_specific.ImpressionViewHolder
import com.taltatia.common.tracking.impression.scheduled.android_specific.krakenString
import com.taltatia.zenrorix.cards.CardFavoriteBinder
import com.taltatia.zenrorix.categories.CategoriesViewItemListener
import com.taltatia.zenrorix.categories.CategoriesViewModel
import com.taltatia.zenrorix.categories.CategoryBrochureViewModel
import com.taltatia.zenrorix.dependency_injection.AppDependencyInjection
import com.taltatia.zenrorix.favorites.FavoriteButton
import com.taltatia.zenrorix.favorites.data.FavoriteType
import com.taltatia.zenrorix.tracking.events.BrochureImpression

import fr.taltatia.android.R

import javax.inject.Inject

/**
 * Adapter for category screen, which shows header and list of category sectors
 */
class CategoryAdapter(
        private val context: Context,
        private val categoryItemListener: CategoriesViewItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * CategoriesViewModel.type is expected to hold one of these values; onCreateViewHolder treats
     * anything other than 1 as a brochure, while onBindViewHolder throws for anything other than 1
     * or 2.
     */
    companion object {
        private const val VIEW_TYPE_HEADER_TITLE = 1
        private const val VIEW_TYPE_BROCHURE = 2
    }

    /**
     * Positions index straight into this list, so it must match what the RecyclerView was last
     * told about.
     */
    private var items: List<CategoriesViewModel> = emptyList()

    @Inject
    lateinit var impressionTracker: ImpressionTracker

    @Inject
    lateinit var brochureCardBinder: BrochureCardBinder

    @Inject
    lateinit var cardFavoriteBinder: CardFavoriteBinder

    @Inject
    lateinit var cardLocationInfoBinder: CardLocationInfoBinder

    /**
     * Fills the four lateinit fields from the app component; they are first read during binding,
     * and reading one before injection throws UninitializedPropertyAccessException.
     */
    init {
        AppDependencyInjection.getComponent(context).inject(this)
    }

    /**
     * Each item carries its own view type, e.g. an item with type 1 is given a HeaderViewHolder.
     */
    override fun getItemViewType(position: Int) = items[position].type

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER_TITLE -> {
                val headerView = LayoutInflater.from(context).inflate(R.layout.grid_category_header_item, parent, false)
                HeaderViewHolder(headerView)
            }

            else -> {
                val gridView = LayoutInflater.from(context).inflate(R.layout.grid_brochure_item, parent, false)
                ItemViewHolder(gridView)
            }
        }
    }

    /**
     * The type is read again for the position so that the cast matches the holder
     * onCreateViewHolder built for that same type.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("CascadeIf")
        if (getItemViewType(position) == VIEW_TYPE_HEADER_TITLE) {
            val headerViewHolder = viewHolder as HeaderViewHolder
            bindHeaderViewHolder(headerViewHolder, position)
        } else if (getItemViewType(position) == VIEW_TYPE_BROCHURE) {
            val itemViewHolder = viewHolder as ItemViewHolder
            bindItemViewHolder(itemViewHolder, position)
            // Registration comes after binding, so the tracker sees the trackingId that was just
            // set through categoriesViewModel.
            itemViewHolder.registerWith(impressionTracker)
        } else {
            throw IllegalArgumentException("Unknown view type.")
        }
    }

    /**
     * Only swaps the list reference and sends no change notification to the RecyclerView.
     */
    fun setItems(items: List<CategoriesViewModel>) {
        this.items = items
    }

    private fun bindHeaderViewHolder(viewHolder: HeaderViewHolder, position: Int) {
        val viewModel = items[position].categoryHeader
        // When categoryHeader is null nothing is bound, and a recycled holder keeps the text and
        // listeners from its previous row.
        viewModel?.let {
            viewHolder.headerTitleView.text = it.name
            // Resetting both views on every bind undoes the progress state left behind by an
            // earlier favorite click.
            viewHolder.headerProgressBar.visibility = View.GONE
            viewHolder.headerFavoriteButton.visibility = View.VISIBLE
            // FavoriteType.valueOf throws IllegalArgumentException if favoriteType does not name a
            // constant.
            viewHolder.headerFavoriteButton.syncFavorite(FavoriteType.valueOf(it.favoriteType), it.favoriteValue)
            viewHolder.headerFavoriteButton.setOnClickListener {
                viewHolder.headerFavoriteButton.visibility = View.GONE
                viewHolder.headerProgressBar.visibility = View.VISIBLE
                // The header is read from items at click time rather than captured, so after
                // setItems without a rebind the click reports whatever now sits at that position.
                categoryItemListener.onFavoriteButtonClicked(items[position].categoryHeader)
            }
            if (it.hasOverflow){
                viewHolder.headerMoreButton.visibility = View.VISIBLE
                viewHolder.headerMoreButton.setOnClickListener {
                    categoryItemListener.onMoreButtonClicked(items[position].categoryHeader)
                }
            }else {
                // INVISIBLE rather than GONE keeps the button's space in the header layout.
                viewHolder.headerMoreButton.visibility = View.INVISIBLE
            }
        }
    }

    private fun bindItemViewHolder(viewHolder: ItemViewHolder, position: Int) {
        val viewModel = items[position].brochure
        viewModel?.let {
            // Assigning through the property setter recomputes trackingId before registerWith
            // runs.
            viewHolder.categoriesViewModel = it
            val header = items[position].categoryHeader
            brochureCardBinder.bind(viewHolder, it, false)
            cardLocationInfoBinder.bind(viewHolder, it)
            cardFavoriteBinder.bind(viewHolder, it)
            viewHolder.locationButton.setOnClickListener {
                // Brochure listeners capture the brochure view model itself, unlike header
                // listeners, which look the item up again by position.
                categoryItemListener.onBrochureLocationClick(viewModel)
            }
            viewHolder.favoriteButton.setOnClickListener {
                viewHolder.favoriteButton.visibility = View.GONE
                viewHolder.progressBar.visibility = View.VISIBLE
                categoryItemListener.onFavoriteButtonClicked(viewModel)
            }
            viewHolder.itemView.setOnClickListener {
                categoryItemListener.onCardClicked(viewHolder.previewImage, viewModel)
            }

            // Without a header the description is left unchanged, so a recycled card keeps its
            // previous text.
            if (header != null) {
                viewHolder.itemView.contentDescription = context.getString(R.string.accessibility_category_brochures, viewModel.publisherName, header.name)
            }

            // Each position gets its own transition name, e.g. position 3 gives "categories_3".
            ViewCompat.setTransitionName(viewHolder.previewImage, "categories_$position")
        }
    }

    /**
     * Each findViewById cast throws if the header layout lacks the id or the view has a different
     * type.
     */
    private inner class HeaderViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        internal val headerTitleView: TextView = rootView.findViewById(R.id.categoryHeaderItemTitle) as TextView
        internal val headerFavoriteButton: FavoriteButton = rootView.findViewById(R.id.categoryHeaderItemAddButton) as FavoriteButton
        internal val headerProgressBar: View = rootView.findViewById(R.id.categoryHeaderItemProgress)
        internal val headerMoreButton: Button = rootView.findViewById(R.id.categoryMoreButton) as Button
    }

    /**
     * Implements the binder and tracking interfaces so that the shared card binders and the
     * impression tracker can reach its views and data.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view),
            CardHolderBindable, FavoriteAndLocationCardHolderBindable, CategoriesBrochureViewHolder, ImpressionViewHolder<BrochureImpression> {

        override val readStatus: ImageView = view.findViewById(R.id.gridBrochureItemReadStatusImage) as ImageView
        override val newStatus: ImageView = view.findViewById(R.id.gridBrochureItemNewStatusImage) as ImageView
        override val previewImage: ImageView = view.findViewById(R.id.gridBrochureItemImage) as ImageView
        override val titleView: TextView = view.findViewById(R.id.gridBrochureItemTitle) as TextView
        override val validityView: TextView = view.findViewById(R.id.gridBrochureItemValidity) as TextView
        override val locationButton: TextView = view.findViewById(R.id.gridBrochureItemLocationButton) as TextView
        override val favoriteButton: FavoriteButton = view.findViewById(R.id.gridBrochureItemFavouriteAddButton) as FavoriteButton
        override val progressBar: View = view.findViewById(R.id.gridBrochureItemProgress)
        /**
         * The initializer writes the backing field directly, so the setter, which reads
         * featureName declared further down, does not run during construction.
         */
        override var categoriesViewModel: CategoryBrochureViewModel? = null
            set(value) {
                field = value
                // For brochure id 42 this yields the feature's kraken string followed by
                // "-brochure-card-42"; a null model gives "-brochure-card-null".
                trackingId = "${featureName.krakenString}-brochure-card-${value?.id}"
            }

        override var impressionView: View = itemView
        /**
         * Stays empty until a view model is assigned.
         */
        override var trackingId: String = ""

        private val featureName: FeatureName = FeatureName.SectorShelf
        /**
         * Builds a fresh impression on every read, using adapterPosition at that moment, which is
         * RecyclerView.NO_POSITION (-1) when the holder has no current position; returns null when
         * no view model is bound.
         */
        override var trackingData: BrochureImpression?
            get() {
            val viewModel = categoriesViewModel
            return if (viewModel != null) {
                BrochureImpression(
                        viewModel.id,
                        adapterPosition,
                        viewModel.publisherId,
                        viewModel.isDynamic,
                        featureName,
                        viewModel.format,
                        viewModel.placement
                )
            } else null
            }
            // Tracking data is always derived from the bound view model.
            set(impression) {
            }

        /**
         * Re-exposes RecyclerView.ViewHolder's itemView so that it satisfies the interfaces'
         * itemView member.
         */
        override val itemView: View
            get() = super.itemView

        /**
         * Each trackingData read builds a new BrochureImpression, and absent values show as the
         * text "null".
         */
        override val debugInfo: Map<String, String>
            get() {
            val categoryViewModel = categoriesViewModel
            return mapOf("brochureId" to "${trackingData?.brochureId}",
                    "publisher" to "${categoryViewModel?.publisherName}",
                    "listPosition" to "${trackingData?.shelfPosition}",
                    "adFormat" to "${trackingData?.format}")
        }

    }
}
