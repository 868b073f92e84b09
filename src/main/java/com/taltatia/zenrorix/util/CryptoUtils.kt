/*
 * Signs Static Maps URLs with HMAC-SHA1 and computes MD5 hex digests. For signing, the path, query
 * and API key are joined into one string. That string is signed with the secret decoded from
 * URL-safe Base64, and the URL-safe signature is appended to the rebuilt URL.
 */
package com.taltatia.zenrorix.util

import android.util.Base64
import java.net.URL
import java.security.MessageDigest
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {
    private fun generateSignature(apiSecretString: String, resource: String): String {
        // The secret uses the URL-safe alphabet. Mapping '-' and '_' back to '+' and '/' lets the
        // standard decoder read it.
        val binaryKey: ByteArray = Base64.decode(
                apiSecretString.replace('-', '+').replace('_', '/'), Base64.DEFAULT)
        val signingKey = SecretKeySpec(binaryKey, 0, binaryKey.size, "HmacSHA1")
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(signingKey)
        // NO_WRAP keeps the output free of line breaks, and the next line restores the URL-safe
        // alphabet.
        val signature = Base64.encodeToString(mac.doFinal(resource.toByteArray()), Base64.NO_WRAP)
        return signature.replace('+', '-').replace('/', '_')
    }

    fun generateSignedUrlForStaticGoogleMaps(apiKey: String, apiSecret: String, urlString: String): String {
        val url = URL(urlString)
        // The key is added before signing, so the signature covers it.
        val fullPath = url.path + "?" + url.query + "&key=" + apiKey
        val signature = generateSignature(apiSecret, fullPath)
        return url.protocol + "://" + url.host + fullPath + "&signature=" + signature
    }

    fun md5(input: String): String {
        val md = MessageDigest.getInstance("MD5")
        md.update(input.toByteArray())
        val digest = md.digest()
        val hexString = StringBuilder()

        for (hash in digest) {
            // Masking turns signed bytes into 0..255, so -1 becomes "ff". The loop below pads
            // single digits, so 10 becomes "0a".
            var hex = Integer.toHexString(0xff and hash.toInt())
            while (hex.length < 2) {
                hex = "0$hex"
            }

            hexString.append(hex)
        }

        return hexString.toString()
    }
}
