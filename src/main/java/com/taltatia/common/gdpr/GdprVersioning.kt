/*
 * Holds one compile-time version constant, currently 1, usable in annotations and when branches.
 */
package com.taltatia.common.gdpr

object GdprVersioning {
    const val CURRENT_VERSION = 1
}
