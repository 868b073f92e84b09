package app.brochure9

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Id of one topic shelf; the feed item of the shelf uses its string as the item id.
 */
@JvmInline
@Parcelize
value class TopicShelfId(val stringId: String) : Parcelable
