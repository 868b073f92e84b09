/*
 * Abstracts where the raw image bytes used for secret decoding come from.
 */
package app.image

interface EncodedImageProvider {

    suspend fun loadEncodedImage(): ByteArray
}
