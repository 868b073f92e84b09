package app.brochure9

import android.os.Parcelable
import app.tracking.model.ExternalTracking
import kotlinx.parcelize.Parcelize

/**
 * The campaign of a topic shelf: its texts, colours (as the backend's colour strings), header
 * images and call-to-action button.
 */
@Parcelize
data class TopicShelfDetails(
    val id: TopicShelfId,
    val name: String,
    val fontColor: String,
    val color: String,
    val displayTitle: String,
    val images: ScreenImage,
    val externalTracking: ExternalTracking,
    val ctaButtonText: String?,
    val ctaButtonBackgroundColor: String?,
) : Parcelable
