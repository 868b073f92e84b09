/*
 * Wraps a story's string id as an inline value class that can be parcelled.
 */
package app.brochure9

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class StoryId(val stringId: String) : Parcelable {



}
