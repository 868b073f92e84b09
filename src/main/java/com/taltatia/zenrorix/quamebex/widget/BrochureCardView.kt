/*
 * Shows one brochure as a card: the constructor inflates the brochure_card layout, caches its
 * child views and gives the thumbnail a default modifier. Assigning `brochure` runs `setBindings`,
 * which fills text, thumbnail and favorite state and toggles label visibility. The flags `mode`,
 * `source`, `shouldShowRedesignedNewLabel` and `shouldShowExpirationLabel` are read only during
 * that bind, so they must be set before `brochure`. Changing them afterwards has no effect until
 * the next assignment.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import thumbnails.ThumbnailModifiers
import com.taltatia.zenrorix.brochures.BrochureThumbnailView
import com.taltatia.zenrorix.favorites.FavoriteButton
import fr.taltatia.android.R
import java.time.Duration
import java.time.LocalDateTime
import java.util.Date
import brochuredata.Brochure
import favorable.Favorable
import tracking.ViewSource
import viewutils.setMargins
import utils.DateUtils

class BrochureCardView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val publisher: TextView
    private val thumbnail: BrochureThumbnailView
    private val validity: TextView
    private val location: TextView
    private val startBarrier: Barrier
    private val favoriteButton: FavoriteButton
    private val newStatus: TextView
    private val redesignedNewStatus: TextView
    private val expiration: TextView
    private val eCommStatus: TextView

    /**
     * Pushed to the button right away and applied again on every bind, so it can be set before or
     * after `brochure`.
     */
    var favoriteSourceId: String? = null
        set(value) {
            field = value
            favoriteButton.sourceId = value
        }

    /**
     * Assigning null stores null but leaves the views showing the previous brochure.
     */
    var brochure: Brochure? = null
        set(value) {
            field = value
            value?.let {
                setBindings(it)
            }
        }

    var shouldShowRedesignedNewLabel: Boolean = false

    var shouldShowExpirationLabel: Boolean = false

    /**
     * Only `BrandCarousel` changes the thumbnail size during binding; `Normal` leaves whatever
     * size the layout params already hold.
     */
    var mode: DisplayMode = DisplayMode.Normal

    var source: ViewSource = ViewSource.BrochureCard

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.brochure_card, this, true)
        publisher = view.findViewById(R.id.brochureItemPublisher)
        thumbnail = view.findViewById(R.id.brochureItemThumbnail)
        validity = view.findViewById(R.id.brochureItemValidity)
        location = view.findViewById(R.id.brochureItemLocation)
        startBarrier = view.findViewById(R.id.brochureItemStartBarrier)
        favoriteButton = view.findViewById(R.id.brochureItemFavorite)
        newStatus = view.findViewById(R.id.brochureItemNewStatus)
        redesignedNewStatus = view.findViewById(R.id.brochureItemRedesignedNewStatus)
        expiration = view.findViewById(R.id.brochureItemExpiration)
        eCommStatus = view.findViewById(R.id.brochureItemECommStatus)

        val brochureThumbnailViewModifier = ThumbnailModifiers.defaultModifier()
        thumbnail.setModifier(brochureThumbnailViewModifier)
    }

    /**
     * The bind helpers run first, and the visibility rules below then override them, so a hidden
     * brochure ends with the favorite button gone even though it was just bound.
     */
    private fun setBindings(brochure: Brochure) {
        bindFavoriteButton(brochure)
        bindPublisher(brochure)
        bindValidity(brochure)
        bindLocation(brochure)
        setNewLabelBinding(brochure)
        setExpirationLabelBinding(brochure)
        bindECommLabel(brochure)
        bindThumbnail(brochure)

        if (mode == DisplayMode.BrandCarousel) {
            thumbnail.layoutParams.height = resources.getDimension(R.dimen.brand_carousel_item_height).toInt()
            thumbnail.layoutParams.width = resources.getDimension(R.dimen.brand_carousel_item_width).toInt()
            thumbnail.requestLayout()
        }

        // Hide the favoriteButton and the publisher name for hidden brochures
        val holderVisibility = if (brochure.isHidden.not()) VISIBLE else GONE
        favoriteButton.visibility = holderVisibility
        publisher.visibility = holderVisibility

        // Hide validity and adjust the location's margin for always available brochures
        if (brochure.isUnlimited) {
            validity.visibility = GONE
            location.setMargins(0f)
        } else {
            validity.visibility = VISIBLE
            location.setMargins(8f)
        }
    }

    private fun setExpirationLabelBinding(brochure: Brochure) {
        // A null timestamp becomes 1 ms after the epoch, which is far in the past, so the label
        // is hidden for it below.
        val brochureLocalDateTime = DateUtils
            .toLocalDateTime(Date(brochure.expirationTimestamp ?: 1)) // the default just to avoid NullPointer
        // `toDays()` truncates toward zero, so an expiry 3 days 20 hours ahead gives 3 and shows
        // the label, while 4 days 1 hour gives 4 and hides it. An expiry already in the past gives
        // zero or a negative count, which also passes the check.
        val isPertinentToDisplayExpirationLabel = shouldShowExpirationLabel &&
                !brochure.isNew &&
                brochure.expirationTimestamp != null &&
                Duration.between(LocalDateTime.now(), brochureLocalDateTime).toDays() <= 3
        expiration.visibility = if (isPertinentToDisplayExpirationLabel) VISIBLE else GONE
    }

    private fun bindPublisher(brochure: Brochure) {
        publisher.text = brochure.name
    }

    private fun bindValidity(brochure: Brochure) {
        validity.text = brochure.validity
    }

    private fun bindLocation(brochure: Brochure) {
        location.text = brochure.location
    }

    /**
     * Only one of the two labels is updated per bind; the other keeps the visibility it already
     * had.
     */
    private fun setNewLabelBinding(brochure: Brochure) {
        if (shouldShowRedesignedNewLabel) {
            redesignedNewStatus.visibility = if (brochure.isNew) VISIBLE else GONE
        } else {
            newStatus.visibility = if (brochure.isNew) VISIBLE else GONE
        }
    }

    private fun bindECommLabel(brochure: Brochure) {
        eCommStatus.visibility = if (brochure.hasECommStatus) VISIBLE else GONE
    }

    private fun bindThumbnail(brochure: Brochure) {
        thumbnail.setImage(brochure.thumbnailUrl)
    }

    private fun bindFavoriteButton(brochure: Brochure) {
        favoriteButton.favorable = Favorable(brochure.id, brochure.publisherId)
        favoriteButton.favorableName = brochure.name
        // `source` is copied when binding, so it must be set before `brochure` to reach the
        // button.
        favoriteButton.source = source
        favoriteButton.sourceId = favoriteSourceId
    }

    fun setOnLocationClickListener(listener: OnClickListener) {
        location.setOnClickListener(listener)
    }

    /**
     * Gives callers the thumbnail view itself, for example to use it as a shared element or attach
     * listeners.
     */
    fun getThumbnail(): BrochureThumbnailView {
        return thumbnail
    }

    enum class DisplayMode {
        Normal,
        BrandCarousel
    }
}
