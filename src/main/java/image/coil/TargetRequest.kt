package image.coil

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import coil.request.ImageRequest
import coil.target.Target
import image.loader.ImageCallback

/**
 * Sets a Coil [Target] forwarding the loaded bitmap or the failure to [target]
 * and returns the builder together with that Coil target.
 */
internal fun ImageRequest.Builder.withTarget(target: ImageCallback): Pair<ImageRequest.Builder, Target> {
    val coilTarget = object : Target {
        override fun onSuccess(result: Drawable) {
            // Only BitmapDrawable results can be forwarded; any other drawable is reported as a failure.
            if (result !is BitmapDrawable) {
                target.onBitmapFailed(IllegalStateException("Coil result is not a BitmapDrawable"), result)
                return
            }
            val bitmap = result.bitmap
            target.onBitmapLoaded(bitmap)
        }

        override fun onError(error: Drawable?) {
            // Coil supplies no throwable here, so a generic exception is passed along with the
            // error drawable.
            target.onBitmapFailed(IllegalStateException("Coil onError"), error)
        }
    }
    this.target(coilTarget)
    return Pair(this, coilTarget)
}
