package com.taltatia.common.util

/**
 * Generic interface for making mappers.
 */
interface Mapper<From, To> {

    /**
     * Converts one From value into a To value. Whether null is allowed depends on the type
     * arguments.
     */
    fun map(from: From): To

}
