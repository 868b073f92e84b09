package brochure

import android.os.Parcelable
import app.brochure9.AdImage
import kotlinx.parcelize.Parcelize

/**
 * The brochure that follows the open one: the publisher's logo shown at the end of the pages, and
 * its name (the url of its content item).
 */
@Parcelize
data class BrochureReference(
    val publisherLogo: AdImage,
    val url: String,
) : Parcelable
