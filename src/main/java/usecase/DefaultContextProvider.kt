package usecase

import kotlin.coroutines.CoroutineContext
import rg.N_2
import rg.Q0_2
import rg.i0_2

class DefaultContextProvider : ContextProvider {
    private val defaultDispatcher: N_2 by lazy { createDefaultDispatcher() }

    /**
     * Each value is created lazily on first read; only context is exposed through ContextProvider.
     */
    override val context: CoroutineContext by lazy {
        createMainDispatcher()
    }

    private val ioDispatcher: N_2 by lazy { createIoDispatcher() }

    private fun createDefaultDispatcher(): N_2 {
        return i0_2.a()
    }

    private fun createIoDispatcher(): N_2 {
        return i0_2.b()
    }

    private fun createMainDispatcher(): Q0_2 {
        return i0_2.c()
    }
}
