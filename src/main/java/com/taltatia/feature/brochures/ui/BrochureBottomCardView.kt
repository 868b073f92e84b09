/*
 * Renders the lower strip of a brochure card: a title, a subtitle line and an optional status
 * badge. Assigning brochure rebinds all three. Assigning null stores the null but leaves the views
 * as they were. allowedBadges filters which statuses may appear and is read only at bind time, so
 * set it before assigning brochure.
 */
package com.taltatia.feature.brochures.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.text.applyErrorStyle
import app.ui.text.applyInfoStyle
import app.brochure9.Badge
import model.ContentItem
import strings.StringRes
import app.ui.setMargins
import viewbinding.ViewBrochureBottomCardBinding

class BrochureBottomCardView  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val titleView: TextView
    private val locationView: TextView
    private val badgeView: TextView

    /**
     * Defaults to every Badge value, so any status is shown until a caller narrows the list.
     */
    var allowedBadges = Badge.entries.toTypedArray()

    var brochure: ContentItem? = null
        set(value) {
            field = value
            if (value != null) setBindings(value)
        }

    init {
        val binding = ViewBrochureBottomCardBinding.inflate(
            LayoutInflater.from(context),
            this
        )
        titleView = binding.title
        locationView = binding.location
        badgeView = binding.badge
    }

    private fun setBadges(brochureListModel: ContentItem) {
        // Hidden first, so that every early return below leaves no badge from a previously bound
        // brochure.
        badgeView.visibility = View.GONE
        val status = brochureListModel.status ?: return
        if (!allowedBadges.contains(status)) return
        when (status) {
            // New and Popular share the error style; ExpiringSoon uses the info style.
            Badge.New -> badgeView.applyErrorStyle(StringRes.badgeNew)
            Badge.Popular -> badgeView.applyErrorStyle(StringRes.badgePopular)
            Badge.ExpiringSoon -> badgeView.applyInfoStyle(StringRes.badgeExpiringSoon)
        }
    }

    private fun setBindings(brochureListModel: ContentItem) {
        // The title shows the item's slug, not its url.
        titleView.text = brochureListModel.slug
        locationView.text = brochureListModel.subtitle

        setBadges(brochureListModel)
        // Archived items hide the title and set the location margin to 0 so the location takes its
        // place. Other items restore the title and an 8 margin. Both branches set both values
        // because the view may be rebound.
        if (brochureListModel.isArchived) {
            titleView.visibility = View.GONE
            locationView.setMargins(0F)
        } else {
            titleView.visibility = View.VISIBLE
            locationView.setMargins(8F)
        }
    }

    /**
     * Only the location line takes this listener; the rest of the strip is unaffected.
     */
    fun setOnLocationClickListener(listener: OnClickListener) {
        locationView.setOnClickListener(listener)
    }
}
