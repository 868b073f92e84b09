/*
 * Exposes the main dispatcher as the shared coroutine context, which is created lazily on first
 * read.
 */
package usecase

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

class DefaultContextProvider : ContextProvider {
    private val defaultDispatcher: CoroutineDispatcher by lazy { createDefaultDispatcher() }

    /**
     * Resolved once on first access and reused for every later read, since a lazy delegate is
     * synchronized by default.
     */
    override val context: CoroutineContext by lazy {
        createMainDispatcher()
    }

    private val ioDispatcher: CoroutineDispatcher by lazy { createIoDispatcher() }

    private fun createDefaultDispatcher(): CoroutineDispatcher {
        return Dispatchers.Default
    }

    private fun createIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    private fun createMainDispatcher(): MainCoroutineDispatcher {
        return Dispatchers.Main
    }
}
