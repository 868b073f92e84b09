package com.taltatia.common.utils

import java.util.UUID

object UUIDUtil {
    /**
     * @return a randomly generated [java.util.UUID] string value.
     */
    fun random(): String {
        // A random version-4 UUID in 36-character hyphenated form.
        return UUID.randomUUID().toString()
    }
}
