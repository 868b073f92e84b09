/*
 * Binds the lifecycle-aware drawable target to one ImageView. Its drawable property reads and
 * writes that view's image, and equality and hashing depend only on the wrapped view.
 */
package app.image.target

import android.graphics.drawable.Drawable
import android.widget.ImageView

open class ImageViewTarget(
    private val view: ImageView
) : LifecycleDrawableTarget<ImageView>() {

    override var drawable: Drawable?
        get() = view.drawable
        set(value) = view.setImageDrawable(value)

    override fun getView(): ImageView = view

    override fun equals(other: Any?): Boolean = this === other ||
            other is ImageViewTarget && view == other.view

    override fun hashCode(): Int = view.hashCode()

}
