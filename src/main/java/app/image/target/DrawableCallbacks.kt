/*
 * Declares image-load callbacks with empty default bodies, so implementers override only what they
 * need.
 */
package app.image.target

import android.graphics.drawable.Drawable

interface DrawableCallbacks {

    fun onResourceReady(result: Drawable) {}

    fun onLoadStarted(placeholder: Drawable?) {}

    fun onLoadFailed(error: Drawable?) {}

}
