/*
 * Builds a full brochure card from a thumbnail, a name, a favorite button, an optional unread
 * indicator and a bottom strip. Assigning brochure binds every child using the current mode,
 * source and favoriteSourceId, so set those first. allowedBadges passes straight through to the
 * bottom strip. setupUnreadMode is separate from binding and shows a Compose indicator for one
 * brochure id.
 */
package com.taltatia.feature.brochures.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import brochures.R
import com.taltatia.feature.favorites.FavoriteButton
import app.brochure9.Badge
import app.brochure9.BrochureId
import app.brochure9.SimpleFavorable
import app.language4.FeatureFlags
import app.impression.ImpressionSection
import model.ContentItem
import app.image2.FLAG_ONE
import app.ui.setComposeContent
import unread.trackBrochureRead

class BrochureCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val nameView: TextView
    val thumbnail: BrochureThumbnailView
    private val barrier: Barrier
    private val favoriteButton: FavoriteButton
    private val indicatorView: ComposeView
    private val bottomCardView: BrochureBottomCardView

    /**
     * Has no backing field; reads and writes go to the bottom strip, which applies them on its
     * next bind.
     */
    var allowedBadges: Array<Badge>
        get() = bottomCardView.allowedBadges
        set(value) { bottomCardView.allowedBadges = value }

    /**
     * Read only inside setBindings, so a change takes effect at the next brochure assignment.
     */
    var mode = BrochureCardMode.Normal

    /**
     * Pushed to the favorite button immediately and again on every bind.
     */
    var favoriteSourceId: String? = null
        set(value) {
            field = value
            favoriteButton.sourceId = value
        }

    /**
     * Copied to the favorite button only during a bind.
     */
    var source: ImpressionSection = ImpressionSection.BrochureCard

    var brochure: ContentItem? = null
        set(value) {
            field = value
            if (value != null) setBindings(value)
        }

    enum class BrochureCardMode {
        Normal,
        BrandCarousel,
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_brochure_card, this, true)
        nameView = view.findViewById(R.id.brochure_name)
        thumbnail = view.findViewById(R.id.brochure_thumbnail)
        barrier = view.findViewById(R.id.brochure_barrier)
        favoriteButton = view.findViewById(R.id.brochure_favorite_button)
        indicatorView = view.findViewById(R.id.brochure_indicator)
        bottomCardView = view.findViewById(R.id.brochure_bottom_card)
        // Replaces the modifier the thumbnail set in its own init; inflation has already
        // constructed the thumbnail before this line.
        thumbnail.modifier = FLAG_ONE
    }

    private fun setBindings(brochureListModel: ContentItem) {
        // Favorite state comes from the item's favoriteType and favoriteValue, and its name from
        // the item's url.
        favoriteButton.favorable = (
            SimpleFavorable(
                favoriteType = brochureListModel.favoriteType,
                favoriteValue = brochureListModel.favoriteValue,
            )
        )
        favoriteButton.favorableName = brochureListModel.url
        favoriteButton.source = source
        favoriteButton.sourceId = favoriteSourceId

        nameView.text = brochureListModel.url
        thumbnail.image = brochureListModel.details
        // Only BrandCarousel mode resizes the thumbnail. requestLayout is needed because changing
        // layoutParams in place does not trigger a new layout.
        if (mode == BrochureCardMode.BrandCarousel) {
            thumbnail.layoutParams.height = resources.getDimension(R.dimen.brand_carousel_height).toInt()
            thumbnail.layoutParams.width = resources.getDimension(R.dimen.brand_carousel_width).toInt()
            thumbnail.requestLayout()
        }

        // Pinned items hide the favorite button and the name. Both are made visible again
        // otherwise, because the view may be rebound.
        if (brochureListModel.isPinned) {
            favoriteButton.visibility = View.GONE
            nameView.visibility = View.GONE
        } else {
            favoriteButton.visibility = View.VISIBLE
            nameView.visibility = View.VISIBLE
        }

        // The bottom strip's setter runs its own binding.
        bottomCardView.brochure = brochureListModel

        // Set only while the flag is on; otherwise any earlier description stays as it was.
        if (FeatureFlags.isVoiceOverAccessibilityEnabled) {
            contentDescription = "\"${brochureListModel.url}\" Brochure card"
        }
        // Tag built from the owner, e.g. owner "abc" gives "brochure-card-abc".
        tag = "brochure-card-${brochureListModel.owner}"
    }

    fun setOnLocationClickListener(listener: OnClickListener) {
        bottomCardView.setOnLocationClickListener(listener)
    }

    /**
     * Makes the indicator visible and gives it Compose content keyed "brochure_indicator_compose_"
     * plus the id's stringId; the content calls trackBrochureRead for that id.
     */
    fun setupUnreadMode(brochureId: BrochureId) {
        indicatorView.visibility = View.VISIBLE
        indicatorView.setComposeContent(
            "brochure_indicator_compose_${brochureId.stringId}"
        ) {
            trackBrochureRead(brochureId)
        }
    }
}
