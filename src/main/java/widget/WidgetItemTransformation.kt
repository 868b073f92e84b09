package widget

import android.graphics.Bitmap
import image.loader.BitmapTransformation
import kotlin.math.min

/**
 * Scales a bitmap to the widget item width, then crops it to the item height.
 */
internal class WidgetItemTransformation(
    private val widgetItemWidth: Float,
    private val widgetItemHeight: Float,
) : BitmapTransformation {

    override fun key() = "widget"

    override fun transform(source: Bitmap): Bitmap {
        // scale the image to the target width, but maintain the aspect ratio of the input image
        val scaleFactor = widgetItemWidth / source.width
        var bitmap = Bitmap.createScaledBitmap(
            source,
            (source.width * scaleFactor).toInt(),
            (source.height * scaleFactor).toInt(),
            false,
        )

        // cut the scaled bitmap to the target height
        val height = min(widgetItemHeight.toInt(), bitmap.height)
        // Cropping keeps the top rows; images shorter than the target height stay whole.
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, height, null, false)
        return bitmap
    }

    /**
     * Two instances are equal when both target dimensions match, consistent with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is WidgetItemTransformation) {
            widgetItemWidth == other.widgetItemWidth && widgetItemHeight == other.widgetItemHeight
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return widgetItemWidth.hashCode() + widgetItemHeight.hashCode()
    }
}
