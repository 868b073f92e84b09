package com.taltatia.zenrorix.util

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object Steganography {

    // decodes text from an encoded image
    suspend fun decode(imageData: ByteArray): String {
        // Kotlin's String(ByteArray) decodes the bytes as UTF-8, so multi-byte characters must
        // have been embedded as their UTF-8 bytes.
        return decodeText(imageData).let { String(it) }
    }

    // The first 32 bytes carry the text length in their lowest bits, followed by 8 bytes per text byte
    private suspend fun decodeText(image: ByteArray): ByteArray {
        return withContext(Dispatchers.Default) {
            var offeset = 32;

            var textLength = 0;

            require(image.size >= offeset) { "Image data too short" }

            for (i in 0 until 32) {
                // Bits are read most significant first, so a set lowest bit in the first byte
                // makes the length negative.
                textLength = (textLength shl 1) or (image[i].toInt() and 1)
            }

            // Each text byte needs 8 image bytes after the header, e.g. 112 bytes allow at most
            // 10.
            require(textLength >= 0 && textLength <= (image.size - offeset) / 8) { "Invalid text length" }

            var plainText = ByteArray(textLength)

            for (i in 0 until textLength) {
                for (j in 0 until 8) {
                    plainText[i] = ((plainText[i].toInt() shl 1) or (image[offeset].toInt() and 1)).toByte()
                    offeset++
                }
            }

            plainText
        }
    }
}
