package com.taltatia.common.cache

import androidx.annotation.Keep
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.logging.Logger

class CacheManager(private val coroutineScope: CoroutineScope) {

    private val listeners = mutableListOf<suspend () -> Unit>()

    private var cleared = false

    /**
     * Registers a listener that will be invoked when [clear] is invoked.
     * When clear has already been invoked, the listener is invoked asynchronously after a short delay.
     */
    fun addListener(listener: suspend () -> Unit) {
        val alreadyCleared = synchronized(listeners) {
            listeners.add(listener)
            cleared
        }
        // A listener added after clear() is still called once, so it does not miss a clear that
        // already happened.
        if (alreadyCleared) {
            coroutineScope.launch {
                // Short delay before notifying a listener added after clearing
                delay(100L)
                listener()
            }
        }
    }

    @Keep
    suspend fun clear() {
        // Listeners are copied under the lock and then run outside it, so adding one during the
        // loop cannot break iteration.
        val listeners = synchronized(listeners) {
            cleared = true
            listeners.toList()
        }
        Logger.debug("Clearing ${listeners.size} caches")
        for (listener in listeners) {
            listener()
        }
    }

    companion object {
        /**
         * On GlobalScope, late-listener calls are not tied to any caller's lifecycle.
         */
        fun generate(): CacheManager = CacheManager(GlobalScope)
    }
}
