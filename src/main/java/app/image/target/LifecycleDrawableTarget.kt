/*
 * Shows load results in a view and runs animatable drawables only while the lifecycle owner is
 * started. The ready, started and failed callbacks all hand their drawable to setResult. setResult
 * stops the outgoing animation, stores the new drawable through the subclass's property, and
 * starts or stops it to match the flag set by onStart and onStop.
 */
package app.image.target

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import result.dispatch.ResultTarget

abstract class LifecycleDrawableTarget<out V : View> :
    ViewTarget<V>,
    ResultTarget,
    DefaultLifecycleObserver {

    /**
     * Starts false, so a drawable set before onStart stays stopped until onStart runs.
     */
    private var started: Boolean = false

    override fun onResourceReady(result: Drawable) = result.setResult()

    override fun onLoadStarted(placeholder: Drawable?) = placeholder.setResult()

    override fun onLoadFailed(error: Drawable?) = error.setResult()

    abstract var drawable: Drawable?

    protected fun updateAnimation() {
        with((drawable as? Animatable) ?: return) {
            if (started) start() else stop()
        }
    }

    protected fun Drawable?.setResult() {
        (drawable as? Animatable)?.stop()

        drawable = this
        updateAnimation()
    }

    override fun onStart(owner: LifecycleOwner) {
        started = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        started = false
        updateAnimation()
    }

}
