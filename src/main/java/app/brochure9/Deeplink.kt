/*
 * Parcelable inline wrapper around a URI string, extended by the query-string helpers.
 */
package app.brochure9

import android.os.Parcelable
import kotlin.jvm.JvmInline
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class Deeplink(val uri: String) : Parcelable
