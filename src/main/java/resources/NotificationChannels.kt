package resources

import android.content.Context
import androidx.core.content.ContextCompat
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext

/**
 * The [ResourceProvider] of the app, backed by the application context. Every lookup runs on the
 * given dispatcher and resolves against the configuration of that moment, so texts follow a
 * language change.
 */
class NotificationChannels(
    private val context: Context,
    private val dispatcher: CoroutineContext,
) : ResourceProvider {

    override suspend fun getString(resId: Int): String =
        withContext(dispatcher) { context.getString(resId) }

    override suspend fun getString(resId: Int, vararg formatArgs: Any): String =
        withContext(dispatcher) { context.getString(resId, *formatArgs) }

    override suspend fun getColor(resId: Int): Int =
        withContext(dispatcher) { ContextCompat.getColor(context, resId) }

    override suspend fun getInteger(resId: Int): Int =
        withContext(dispatcher) { context.resources.getInteger(resId) }
}
