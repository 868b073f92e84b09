/*
 * Checked exception type that only passes its message and optional cause on to Exception.
 */
package com.taltatia.common.error

class ResourceNotFoundException(
    message: String,
    cause: Throwable? = null
) : Exception(message, cause)
