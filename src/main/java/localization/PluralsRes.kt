package localization

import de.zenrorix.android.R

/**
 * The quantity texts of the offer lists, by their resource names.
 */
object PluralsRes {
    val offers_count: Int = R.plurals.offers_count
}
