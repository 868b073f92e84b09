/*
 * Holds an ordered list of brochure pages from one notification. Callers consume it from the
 * front, and each drop returns a new copy that keeps the tracking flag.
 */
package app.brochure.model

import android.os.Parcelable
import app.brochure9.NotificationId
import kotlinx.parcelize.Parcelize

@Parcelize
data class MultiPushData(
    val notificationId: NotificationId?,
    val list: List<BrochureIdAndPage>,
    val enableTracking: Boolean = true,
) : Parcelable {

    /**
     * Returns a copy without the first n entries: with three entries, n = 2 leaves one. If n is
     * larger than the size, the list becomes empty, and a negative n throws.
     */
    fun dropFirstN(n: Int): MultiPushData {
        return copy(list = list.drop(n), enableTracking = enableTracking)
    }

    fun dropFirstItem(): MultiPushData {
        return dropFirstN(1)
    }

    /**
     * Throws NoSuchElementException when the list is empty, so check hasItems first.
     */
    val last: BrochureIdAndPage
        get() = list.last()

    val first: BrochureIdAndPage
        get() = list.first()

    val hasItems : Boolean
        get() = list.isNotEmpty()
}
