/*
 * Loads a bundled raw image on the IO dispatcher and returns its leading pixel rows as a byte
 * array. Each pixel's ARGB int is written as four little-endian bytes.
 */
package app.image

import android.content.Context
import android.graphics.BitmapFactory
import app.R
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.ceil
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class RawResourceImageProvider(
    context: Context,
) : EncodedImageProvider {

    companion object {
        private val resId = R.raw.colours
    }

    private val resources = context.resources

    override suspend fun loadEncodedImage(): ByteArray {
        val buffer = withContext(Dispatchers.IO) {

            val options = BitmapFactory.Options().apply {
                // Keeps colour channels as stored; premultiplying would scale them by alpha and
                // change bytes in translucent pixels.
                inPremultiplied = false
            }

            val inputStream = resources.openRawResource(resId)
            // A stream that cannot be decoded throws here, and ApiCredentialsProvider's catch logs
            // it.
            val bitmap = BitmapFactory.decodeStream(inputStream, null, options)!!

            // Only the first rows needed to hold 516 pixels are read
            val width = bitmap.width
            val minHeight = 226 + 290
            // Example: a 100-pixel-wide image gives ceil(516 / 100) = 6 rows, so 600 pixels and
            // 2400 bytes; pixels past 516 are included.
            val height = ceil(minHeight.toDouble() / width).toInt()

            val pixels = IntArray(width * height)
            bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, height)
            bitmap.recycle()

            // Little-endian order puts each pixel's blue byte first and its alpha byte last.
            val buffer = ByteBuffer.allocate(pixels.size * 4).order(ByteOrder.LITTLE_ENDIAN)
            for (color in pixels) buffer.putInt(color)

            return@withContext buffer.array()
        }

        return buffer
    }
}
