/*
 * Reports a progress fraction from 0 to 1 to a listener over a duration scaled by a shared factor.
 * When the system animator scale is above zero, a linear ValueAnimator on the main thread drives
 * it. Otherwise a background thread counts down the remaining milliseconds and posts fractions to
 * the main thread. Starting, resuming, pausing and cancelling the animator are done on the main
 * thread, posting there when called from another thread. Pausing ends the timer thread but keeps
 * the remaining time, so a later resume continues from there, while cancel stops the timer for
 * good.
 */
package com.taltatia.feature.stories.widget

import android.animation.ValueAnimator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import kotlin.math.min
import app.ui.runOnMainThread

internal class StoryAnimator(
    context: Context,
    duration: Int,
    private val updateListener: (Float) -> Unit
) {

    companion object {
        /**
         * Shared by every instance and read only at construction, so it must be set before an
         * animator is built; duration 5000 with scale 0.5 gives 2500 ms.
         */
        private var durationScale = 1.0f

        @Keep
        fun setANIMATION_DURATION_SCALE(value: Float) {
            durationScale = value
        }
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val scaledDuration = (duration * durationScale).toInt()

    /**
     * Last fraction sent by the timer path, used to skip repeats.
     */
    private var lastFraction = 0f

    private var timerThread: Thread? = null
    /**
     * Declared above the animator property so its 0L initializer runs first and does not overwrite
     * the value set in the fallback branch.
     */
    private var remainingMillis: Long = 0L

    private var stopped = false

    // Without system animations a background timer thread drives the progress instead
    private val animator = if (isAnimationEnabled(context)) {
        ValueAnimator.ofInt(0, scaledDuration)
            .apply {
                this.duration = scaledDuration.toLong()
                interpolator = LinearInterpolator()

                addUpdateListener { valueAnimator ->
                    updateListener(valueAnimator.animatedFraction)
                }
            }
    } else {
        remainingMillis = scaledDuration.toLong()
        null
    }

    /**
     * A missing setting reads as 0, which counts as animations disabled.
     */
    private fun isAnimationEnabled(context: Context): Boolean {
        val value = Settings.Global.getFloat(
            context.contentResolver,
            android.provider.Settings.Global.ANIMATOR_DURATION_SCALE,
            0f
        )
        return value > 0
    }

    private fun dispatchProgress() {
        if (Thread.currentThread().isInterrupted) {
            return
        }

        val duration = scaledDuration
        // The countdown can overshoot past zero, so the fraction is capped at 1; with 2500 ms and
        // remainingMillis at 1500 it is 0.4, and at -30 it would be 1.012 before the cap.
        val currentFraction = min(1f, (duration - remainingMillis).toFloat() / duration.toFloat())

        // Posts only on change, so repeated final values of 1 are not sent twice.
        if (lastFraction != currentFraction) {
            runOnMainThread {
                updateListener(currentFraction)
            }
        }
        lastFraction = currentFraction
    }

    private fun startTimerThread() {
        // Starts a thread only in timer mode, with time left, none already running and not
        // cancelled.
        if (animator == null && remainingMillis > 0L && timerThread == null && !stopped) {
            timerThread = Thread(::runTimer).apply {
                name = "StoryAnimator"
                start()
            }
        }
    }

    private fun runTimer() {
        val delayMillis = 100L
        var prevTime = System.currentTimeMillis()

        try {
            // Thread.interrupted clears the flag while checking it, so an interrupt ends the loop
            // once.
            while (remainingMillis > 0L && !Thread.interrupted()) {
                Thread.sleep(delayMillis)
                val curTime = System.currentTimeMillis()
                val delta = curTime - prevTime
                // Subtracts real elapsed time rather than the nominal 100 ms, so late wake-ups
                // still count fully.
                remainingMillis -= delta
                dispatchProgress()
                prevTime = curTime
            }
        } catch (ignored: Throwable) {
            // An interrupt during sleep lands here; the partly slept time is still deducted so
            // resume carries on from the right point.
            val curTime = System.currentTimeMillis()
            val delta = curTime - prevTime

            remainingMillis -= delta
        }

        dispatchProgress()
    }

    fun cancel() {
        // ValueAnimator is driven from the main thread, so calls from elsewhere are posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            animator?.cancel()
        } else {
            mainHandler.post {
                animator?.cancel()
            }
        }

        timerThread?.interrupt()
        // Clearing the reference lets startTimerThread create a fresh thread later.
        timerThread = null

        // After this, startTimerThread will not start another thread.
        stopped = true
    }

    fun pause() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            animator?.pause()
        } else {
            mainHandler.post {
                animator?.pause()
            }
        }

        timerThread?.interrupt()
        timerThread = null
    }

    fun resume() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            val animator = animator
            if (animator != null) {
                // A paused animator continues where it stopped; otherwise it runs from the
                // beginning.
                if (animator.isPaused) {
                    animator.resume()
                } else {
                    animator.start()
                }
            }
        } else {
            mainHandler.post {
                val animator = animator
                if (animator != null) {
                    if (animator.isPaused) {
                        animator.resume()
                    } else {
                        animator.start()
                    }
                }
            }
        }

        startTimerThread()
    }

    fun start() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            animator?.start()
        } else {
            mainHandler.post {
                animator?.start()
            }
        }

        startTimerThread()
    }
}
