/*
 * Hashes a string with MD5 and returns the digest as lowercase hex, two digits per byte.
 */
package app.lifecycle

import java.security.MessageDigest

object Md5Hasher {
    fun md5(input: String): String {
        val md5 = MessageDigest.getInstance("MD5")
        return md5.digest(input.toByteArray())
            .map { it.toInt().and(0xFF).toString(16).padStart(2, '0') }
            .joinToString("") { it }
    }
}
