/*
 * When an animation ends, starts a follow-up bounce on the view, scaling it from 1.5 back to 1.0
 * with a BounceInterpolator over the platform's long animation time. Start, cancel and repeat do
 * nothing, so a cancelled animation gets no bounce.
 */
package com.taltatia.zenrorix.sio

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.BounceInterpolator

class ShoppingListIconEndListener(private val view: View, private val activity: BrochureActivity) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {

    }

    override fun onAnimationEnd(animation: Animator) {
        // On its first update the bounce sets the scale to 1.5, whatever scale the view had
        // before.
        val bounceAnimator = ValueAnimator.ofFloat(1.5f, 1.0f)
        bounceAnimator.duration = activity.resources.getInteger(android.R.integer.config_longAnimTime).toLong()
        bounceAnimator.interpolator = BounceInterpolator()

        bounceAnimator.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener{
            override fun onAnimationUpdate(animator: ValueAnimator) {
                // Y copies X, so the icon scales uniformly.
                view.scaleX = animator.animatedValue as Float
                view.scaleY = view.scaleX
            }
        })
        bounceAnimator.start()
    }

    override fun onAnimationCancel(animation: Animator) {

    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}
