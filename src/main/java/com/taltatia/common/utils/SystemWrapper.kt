package com.taltatia.common.utils

/**
 * Wrapper around [java.lang.System] methods.
 */
interface SystemWrapper {

    /**
     * @see java.lang.System.currentTimeMillis
     */
    fun currentTimeMillis(): Long
}
