/*
 * Flies a saved offer's bitmap toward the shopping list. An ImageView of the bitmap is placed at
 * the activity's last long-clicked overlay position, and one ValueAnimator moves and shrinks it.
 * Past three quarters of the run it triggers the shopping list icon animation once. When the
 * animation ends it removes the view and calls the finish callback.
 */
package com.taltatia.zenrorix.sio

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.util.TypedValue
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import io.reactivex.functions.Consumer
import kotlin.math.min

class OfferSavedToShoppingListConsumer(private val activity: BrochureActivity, private val animationFinishedCallback: () -> Unit) : Consumer<Bitmap> {

    override fun accept(bitmap: Bitmap?) {
        val imageView = ImageView(activity)
        imageView.alpha = 0.85f
        imageView.setImageBitmap(bitmap)
        imageView.scaleType = ImageView.ScaleType.FIT_CENTER
        imageView.adjustViewBounds = true
        imageView.x = activity.lastLongClickedOverlayTopLeftPosition[0]
        // The overlay position is converted to sioLayout coordinates by subtracting the brochure
        // view's top.
        imageView.y = (activity.lastLongClickedOverlayTopLeftPosition[1]) - activity.binding.sioBrochureView.top

        activity.binding.sioLayout.addView(imageView)

        // The 24dp size is used as the target width when no shopping list action view exists.
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, activity.resources.displayMetrics)

        // The target x is the layout's right edge minus the action view's x, minus half its width.
        // For example, right 1080, x 900 and width 96 give 132.
        val targetXMax = (activity.binding.sioLayout.right - (activity.shoppingListMenuActionView?.x?: 0f)) - (activity.shoppingListMenuActionView?.width?.toFloat()
                ?: size) / 2f
        val targetYMax = activity.binding.sioLayout.top
        val startX = imageView.x
        val startY = imageView.y
        // endX and endY are distances from the start point, not absolute positions. Subtracting
        // half the bitmap's size aims its centre. A null bitmap throws here, after the view has
        // already been added.
        val endX = targetXMax - bitmap!!.width / 2 - imageView.x
        val endY = targetYMax - bitmap!!.height / 2 - imageView.y

        val scaleAnimator = ValueAnimator.ofFloat(1f, 0.005f)
        scaleAnimator.duration = activity.resources.getInteger(android.R.integer.config_longAnimTime).toLong() * 2
        scaleAnimator.interpolator = AccelerateDecelerateInterpolator()

        var iconAnimationDone = false

        scaleAnimator.addUpdateListener { animation ->
            // Start the shopping list icon animation once, near the end of the flight
            if(animation.animatedFraction > 0.75) {
                if(!iconAnimationDone) {
                    iconAnimationDone = true
                    activity.animateShoppingListIcon()
                }
            }
            // x uses the fraction times 1.75, capped at 1, so horizontal travel ends near 57% of
            // the run while y moves with the fraction, giving a curved path. For example, at
            // fraction 0.4, x has covered 70% of endX and y 40% of endY.
            imageView.x = startX + (endX * min(1f, animation.animatedFraction*1.75f))
            imageView.y = startY + (endY * animation.animatedFraction)

            imageView.scaleX = animation.animatedValue as Float
            imageView.scaleY = imageView.scaleX
        }

        scaleAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                activity.binding.sioLayout.removeView(imageView)
                animationFinishedCallback()
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })
        scaleAnimator.start()

    }
}
