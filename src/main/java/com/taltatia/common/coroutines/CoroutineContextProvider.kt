/*
 * Lets code get main and IO coroutine contexts without naming dispatchers.
 */
package com.taltatia.common.coroutines

import kotlin.coroutines.CoroutineContext

interface CoroutineContextProvider {
    val Main: CoroutineContext
    val IO: CoroutineContext
}
