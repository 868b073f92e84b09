package com.taltatia.common.util

object TestUtils {

    /**
     * Indicates whether the app is running in unit tests.
     */
    @JvmStatic
    val isJunitMode: Boolean by lazy {
        // Inspects only the stack of the first calling thread. The result is cached for the
        // process.
        Thread.currentThread().stackTrace.firstOrNull { it.className.startsWith("org.junit.") } != null
    }

}
