package app.di

import de.zenrorix.android.R

/**
 * The drawables that stand in for images a brochure, publisher or store has none of.
 */
object Placeholders {
    /** A brochure or publisher without a logo or preview. */
    val DEFAULT_IMAGE: Int = R.drawable.placeholder_image

    /** The map marker of a store without its own marker. */
    val DEFAULT_MARKER: Int = R.drawable.placeholder_marker

    /** The selected map marker of a store without its own marker. */
    val DEFAULT_MARKER_PUB: Int = R.drawable.placeholder_marker_publisher

    /** A publisher logo slot of a publisher without logos. */
    val placeholder: Int = R.drawable.placeholder_image

    /** The logo slot of a suggested publisher that has no logo. */
    val EMPTY: Int = R.drawable.placeholder_empty
}
