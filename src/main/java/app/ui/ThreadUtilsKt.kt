/*
 * Runs callbacks on the main thread's looper, either after a delay or right away, and runs them
 * inline when already on the main thread.
 */
package app.ui

import android.os.Handler
import android.os.Looper

fun postDelayed2(millis: Long, then: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(then, millis)
}

fun runOnMainThread(fn: () -> Unit) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
        Handler(Looper.getMainLooper()).post(fn)
    } else {
        fn()
    }
}
