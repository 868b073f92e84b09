package app.brochure9

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Id of one snippet of a story; a StoryId names the story that holds it.
 */
@JvmInline
@Parcelize
value class StorySnippetId(val stringId: String) : Parcelable
