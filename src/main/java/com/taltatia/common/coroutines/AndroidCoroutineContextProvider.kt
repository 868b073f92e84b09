/*
 * Supplies the Android Main and IO dispatchers through CoroutineContextProvider; each is resolved
 * on first access and then reused.
 */
package com.taltatia.common.coroutines

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

class AndroidCoroutineContextProvider: CoroutineContextProvider {
    private val mainContext by lazy { Dispatchers.Main }
    private val ioContext by lazy { Dispatchers.IO }

    override val Main: CoroutineContext
        get() = mainContext

    override val IO: CoroutineContext
        get() = ioContext
}
