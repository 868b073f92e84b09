package provider

import android.content.Context
import app.contract.ValueProvider
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The Google advertising id and whether ad tracking may use it, loaded once in [scope]. Both stay
 * null until the id is loaded, and when Play services can not give it.
 */
class ValueProviderImpl(context: Context, scope: CoroutineScope) : ValueProvider {

    @Volatile
    private var info: AdvertisingIdClient.Info? = null

    init {
        val appContext = context.applicationContext ?: context
        scope.launch {
            // Blocking call; the scope's dispatcher keeps it off the main thread.
            info = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(appContext) }.getOrNull()
        }
    }

    override fun isEnabled(): Boolean? = info?.let { !it.isLimitAdTrackingEnabled }

    override fun getToken(): String? = info?.id
}
