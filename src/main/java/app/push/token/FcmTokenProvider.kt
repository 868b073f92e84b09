/*
 * Supplies the Firebase Cloud Messaging token through a Store5 memory cache keyed always by 1, so
 * it holds at most one token, which expires a day after it is written. getFcmTokenResult may
 * return the cached token, while getFcmTokenResultFlow forces a new fetch, and both return
 * failures as a Result. A fetch suspends until Firebase's token task completes on a shared
 * single-thread executor.
 */
package app.push.token

import com.google.firebase.messaging.FirebaseMessaging
import java.util.concurrent.Executors
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.logging.LogFormatter
import app.logging.Logger
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import org.mobilenativefoundation.store.store5.Fetcher
import org.mobilenativefoundation.store.store5.MemoryPolicy
import org.mobilenativefoundation.store.store5.Store
import org.mobilenativefoundation.store.store5.StoreBuilder
import org.mobilenativefoundation.store.store5.impl.extensions.fresh
import org.mobilenativefoundation.store.store5.impl.extensions.get

class FcmTokenProvider : TokenResultSource {

    // Holds a single fetched token in memory for one day.
    private val cache: Store<Int, String> = StoreBuilder.from(Fetcher.of { _: Int -> fetchToken() })
        .cachePolicy(MemoryPolicy.builder<Int, String>().setMaxSize(1L).setExpireAfterWrite(1.toDuration(DurationUnit.DAYS)).build())
        .build()

    override suspend fun getFcmTokenResult(): Result<String> {
        // runCatching also catches CancellationException, so a cancelled caller receives a failed
        // Result instead of propagating cancellation.
        return runCatching { cache.get(1) }
    }

    override suspend fun getFcmTokenResultFlow(): Result<String> {
        return runCatching { cache.fresh(1) }
    }

    private suspend fun fetchToken(): String = suspendCoroutine { continuation ->
        FirebaseMessaging.getInstance()
            .token
            .addOnCompleteListener(listenerExecutor, TokenCompleteListener(continuation))
    }

    private companion object {
        /**
         * Shared by every instance, so completion callbacks run one at a time on the same thread.
         */
        private val listenerExecutor = Executors.newSingleThreadExecutor()
    }

    private class TokenCompleteListener(private val continuation: Continuation<String>) : OnCompleteListener<String> {

        override fun onComplete(task: Task<String>) {
            if (!task.isSuccessful) {
                val exception = task.exception!!
                Logger.error(exception, "Could not retrieve FCM token").log()
                // Resumes the suspended fetchToken with the error, which reaches either getter as
                // a failed Result.
                continuation.resumeWithException(exception)
            } else {
                val token = task.result!!
                Logger.debug("Got FCM token: ${LogFormatter.format(token)}")
                continuation.resume(token)
            }
        }
    }

}
