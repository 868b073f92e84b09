package com.taltatia.zenrorix.geofences

import com.google.android.gms.tasks.Task

import io.reactivex.Completable

/**
 *
 * Returns completable that is notified about the result of the Task processed in parent context:
 *
 * @param onSuccess method that defines what to do after Task has been processed successfuly by parent
 * @param onError method that defines what to do if parent encountered failure
 */
fun Task<Void>.toCompletable(
        onSuccess: (() -> Unit)? = null,
        onError: ((e: Exception) -> Unit)? = null
): Completable {
    // Each subscription adds new listeners to the same task and never re-runs it, so a task that
    // already finished still reports its stored result.
    return Completable.create { emitter ->
        val task = this
        task.addOnSuccessListener {
            // The callback runs even when the subscriber has been disposed, and it runs before
            // completion is emitted.
            onSuccess?.invoke()
            if(emitter.isDisposed.not()) {
                emitter.onComplete()
            }
        }

        task.addOnFailureListener { exception ->
            onError?.invoke(exception)
            if(emitter.isDisposed.not()) {
                emitter.onError(exception)
            }
        }
    }
}
