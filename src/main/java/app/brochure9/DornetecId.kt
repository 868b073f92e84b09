package app.brochure9

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Id of one native banner (NativeDorneTec).
 */
@JvmInline
@Parcelize
value class DornetecId(val stringId: String) : Parcelable
