package app.brochure9

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The backend's id of one update prompt; a soft prompt counts its showings under it.
 */
@JvmInline
@Parcelize
value class AppUpdateId(val stringId: String) : Parcelable
