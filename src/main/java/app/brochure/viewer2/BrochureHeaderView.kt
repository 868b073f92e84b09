package app.brochure.viewer2

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.brochure.model.PageTransition

/**
 * The publisher name and validity shown over a brochure while it is swiped in from or out to a
 * neighbouring brochure; hidden while the brochure rests on screen.
 */
class BrochureHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
) : LinearLayout(context, attributeSet) {

    private val publisherNameView = TextView(context)
    private val validityView = TextView(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        addView(publisherNameView)
        addView(validityView)
        isVisible = false
    }

    fun bind(publisherName: String, validity: String) {
        publisherNameView.text = publisherName
        validityView.text = validity
    }

    fun setState(state: PageTransition) {
        isVisible = when (state) {
            PageTransition.None, PageTransition.OffScreen -> false
            PageTransition.FromPrevious, PageTransition.FromNext,
            PageTransition.ToPrevious, PageTransition.ToNext -> true
        }
    }
}
