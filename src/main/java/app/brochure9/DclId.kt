/*
 * Inline, parcelable value class wrapping a single string id.
 */
package app.brochure9

import android.os.Parcelable
import kotlin.jvm.JvmInline
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class DclId(val stringId: String) : Parcelable
