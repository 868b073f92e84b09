package app.brochure9

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The update prompt the backend asks for: a hard one blocks the app, a soft one may be closed and is
 * shown at most maxViewCount times; None when there is nothing to show.
 */
sealed class AppUpdateInfo : Parcelable {

    @Parcelize
    class None : AppUpdateInfo() {
        override fun equals(other: Any?): Boolean = other is None

        override fun hashCode(): Int = javaClass.hashCode()

        override fun toString(): String = "None"
    }

    @Parcelize
    data class Hard(
        val id: AppUpdateId,
        val title: String,
        val message: String,
        val image: AdImage,
        val actionButtonText: String,
        val actionLink: String?,
    ) : AppUpdateInfo()

    @Parcelize
    data class Soft(
        val id: AppUpdateId,
        val title: String,
        val message: String,
        val image: AdImage,
        val actionButtonText: String,
        val actionLink: String?,
        val closeButtonText: String,
        val maxViewCount: Long,
    ) : AppUpdateInfo()
}
