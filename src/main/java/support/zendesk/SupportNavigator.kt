/*
 * Adds three suspending support screens, each opened from a given Context, to the ConsentManager
 * it extends.
 */
package support.zendesk

import android.content.Context
import consent3.ConsentManager

internal abstract class SupportNavigator : ConsentManager() {
    abstract suspend fun openArticle(
        context: Context,
        articleId: Long,
    )

    abstract suspend fun contactSupport(
        context: Context,
        subject: String?,
    )

    abstract suspend fun openHelpCenter(context: Context)
}
