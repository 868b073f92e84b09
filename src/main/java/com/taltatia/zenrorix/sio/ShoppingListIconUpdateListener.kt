/*
 * Copies a ValueAnimator's current value into the view's scaleX and scaleY, scaling it uniformly.
 * The value must be a Float or the cast throws.
 */
package com.taltatia.zenrorix.sio

import android.animation.ValueAnimator
import android.view.View

class ShoppingListIconUpdateListener(private val view: View, private val activity: BrochureActivity) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        view.scaleX = animator.animatedValue as Float
        view.scaleY = view.scaleX
    }
}
