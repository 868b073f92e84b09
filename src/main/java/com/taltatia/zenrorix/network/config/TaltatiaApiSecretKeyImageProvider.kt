package com.taltatia.zenrorix.network.config

import android.content.Context
import android.graphics.BitmapFactory
import app.image.EncodedImageProvider
import fr.taltatia.android.R
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Ensures that [R.drawable.bg_navigation] is read correctly as a
 * [ByteArray] containing all pixel data.
 */
class TaltatiaApiSecretKeyImageProvider(
    context: Context
) : EncodedImageProvider {

    private val resources = context.resources

    /**
     * Reads the image as a non-premultiplied Bitmap.
     * Only the rows of the image that contain the encoded data
     * are extracted, and the Bitmap is recycled as soon as the data
     * is extracted.
     */
    override suspend fun loadEncodedImage(): ByteArray = withContext(Dispatchers.IO) {
        val options = BitmapFactory.Options().apply {
            // Premultiplied decoding would scale the colour channels by alpha and change the
            // stored values, so the raw channel bytes are kept.
            inPremultiplied = false
        }

        val imageWithMessage = BitmapFactory.decodeStream(
            resources.openRawResource(IMAGE_WITH_MESSAGE),
            null,
            options
        )!!

        // Only the first ceil((MAX_DATA * BITS_PER_BYTE + BYTES_PER_INT) / width) rows are read,
        // e.g. width 100 gives ceil(516 / 100) = 6 rows; the image must be at least that tall.
        val width = imageWithMessage.width
        // We only want to handle the part of the image with secrets.
        val height = Math.ceil((MAX_DATA * BITS_PER_BYTE + BYTES_PER_INT).toDouble() / width).toInt()

        val pixels = IntArray(width * height)
        val pixels32 = width * height * BYTES_PER_INT
        imageWithMessage.getPixels(pixels, 0, imageWithMessage.width, 0, 0, imageWithMessage.width, height)
        // The pixels are already copied into the array, so the bitmap is freed before the byte
        // conversion.
        imageWithMessage.recycle()

        val byteBuffer = ByteBuffer.allocate(pixels32).apply {
            // Each ARGB int is written low byte first, so every pixel yields blue, green, red,
            // alpha.
            order(ByteOrder.LITTLE_ENDIAN)
        }

        // We simple need the byte array containing our pixels.
        for (pixel in pixels) {
            byteBuffer.putInt(pixel)
        }
        byteBuffer.array()
    }

    companion object {

        private const val MAX_DATA = 64

        private const val BYTES_PER_INT = 4

        private const val BITS_PER_BYTE = 8

        private val IMAGE_WITH_MESSAGE = R.drawable.bg_navigation
    }
}
