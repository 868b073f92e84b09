/*
 * Produces random UUID strings in the standard hyphenated text form.
 */
package app.common

import java.util.UUID

object UuidProvider {
    fun generateUuid(): String {
        return UUID.randomUUID().toString()
    }
}
