/*
 * Wraps a blog article's string id as a typed, Parcelable inline value.
 */
package app.brochure9

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class BlogArticleId(val stringId: String) : Parcelable
