/*
 * Adapts a plain callback to Animator.AnimatorListener, running it only when an animation ends and
 * ignoring start, cancel and repeat.
 */
package app.brochure.viewer2

import android.animation.Animator

class AnimationEndListener(private val onEnd: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
