package app.push.token

import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.Executors
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import logging.LogFormatter
import logging.Logger
import oh.e_2
import oh.g_2
import oh.k_2
import oh.l_2
import qh.a
import qh.b
import sd.f_2

class FcmTokenProvider : TokenResultSource {

    // Holds a single fetched token in memory for one day.
    private val cache: k_2<Int, String> = l_2.a(e_2.c { _: Int -> fetchToken() })
        .a(g_2.a<Int, String>().d(1L).b(1.toDuration(DurationUnit.DAYS)).a())
        .build()

    override suspend fun getFcmTokenResult(): Result<String> {
        // runCatching turns any fetch failure into a failed Result.
        return runCatching { cache.a(1) }
    }

    override suspend fun getFcmTokenResultFlow(): Result<String> {
        return runCatching { cache.b(1) }
    }

    /**
     * Turns the task callback into a suspend call. Each branch of the listener resumes the
     * continuation exactly once.
     */
    private suspend fun fetchToken(): String = suspendCoroutine { continuation ->
        FirebaseMessaging.getInstance()
            .token
            .b(Executors.newSingleThreadExecutor(), TokenCompleteListener(continuation))
    }

    private class TokenCompleteListener(private val continuation: Continuation<String>) : f_2<String> {

        override fun onComplete(task: sd.l_2<String>) {
            // On failure, the exception is logged and then rethrown to the suspended caller.
            if (!task.q()) {
                val exception = task.l()!!
                Logger.exception(exception, "Could not retrieve FCM token").log()
                continuation.resumeWithException(exception)
            } else {
                val token = task.m()!!
                // The token is logged only through LogFormatter.format.
                Logger.debug("Got FCM token: ${LogFormatter.format(token)}")
                continuation.resume(token)
            }
        }
    }

}
