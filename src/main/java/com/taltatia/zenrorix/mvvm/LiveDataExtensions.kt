package com.taltatia.zenrorix.mvvm

import androidx.lifecycle.LiveData
import com.taltatia.common.log.Hipster
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * This method will subscribe to the single, but only after the first observer of the returned
 * live data offering is added. The single will then be subscribed on the provided scheduler.
 * If a scheduler is not provided the single will subscribe wherever
 * the live data was first observed. When an error is thrown in the given single, the
 * method will capture it and send it to the crash logs, then not post on the live data.
 * WARNING: Any specified [subscribeScheduler] will not be the one the data will be delivered on in
 * the live data. In order to account for this don't include a scheduler if you're returning data
 * that will affect the UI. if that's not possible then you should override the [LiveData.postValue]
 * method to account for this.
 */
fun <T> Single<T>.toLiveData(subscribeScheduler: Scheduler? = null): LiveData<T> {
    return object : LiveData<T>() {
        private var disposable: Disposable? = null
        /**
         * Set only on success, so a failed single is subscribed again on the next activation.
         */
        private var hasCompleted = false
        private fun subscribe() {
            // Drops any earlier subscription so at most one runs at a time.
            disposable?.dispose()
            val subscriber = Consumer<T> {
                hasCompleted = true
                postValue(it)
            }
            val onError = Consumer<Throwable> {
                Hipster.e(it, "Could not convert to live data").send()
            }
            // subscribeOn moves only the subscription work. postValue still delivers on the main
            // thread.
            disposable = if (subscribeScheduler != null) subscribeOn(subscribeScheduler)
                .subscribe(subscriber, onError) else subscribe(
                subscriber,
                onError
            )
        }

        override fun onActive() {
            super.onActive()
            // Once the single has delivered, it is never resubscribed, and new observers get the
            // stored value.
            if (!hasCompleted) subscribe()
        }

        override fun onInactive() {
            // An unfinished single is cancelled here and starts from scratch when an observer
            // returns.
            disposable?.dispose()
            super.onInactive()
        }
    }
}

/**
 * This method will subscribe to the single, but only after the first observer of the returned
 * live data offering is added. After the first call the single will then subscribe. When an error
 * signal is emitted from the given single it will wrap it with a left, post it on the returned
 * live data and then send it to the crash logs. When a success signal is emitted
 * it wraps the item with a right and posts it on the live data. The returned live data will always
 * be one that is receiving one or the other with [Either] or be nothing at all.
 */
fun <T> Single<T>.toLiveDataEither(): LiveData<Either<Throwable, T>> {
    return object : LiveData<Either<Throwable, T>>() {
        private var disposable: Disposable? = null
        private var hasCompleted = false
        private fun subscribe() {
            disposable?.dispose()
            disposable = subscribe({
                hasCompleted = true
                postValue(Either.Right(it))
            }, {
                val likedErrorData = Either.Left(it)
                postValue(likedErrorData)
                Hipster.e(it, "Could not convert to live data").send()
            })
        }

        override fun onActive() {
            super.onActive()
            if (!hasCompleted) subscribe()
        }

        override fun onInactive() {
            disposable?.dispose()
            super.onInactive()
        }
    }
}

/**
 * Posts a loading resource when the single is subscribed, a loaded resource on success and an
 * error resource built with [errorMapper] on failure. Errors are also sent to the crash logs.
 */
fun <T> Single<T>.toLiveDataResource(errorMapper: (error: Throwable) -> Pair<String, String?>): LiveData<Resource<T>> {
    return object : LiveData<Resource<T>>() {
        private var disposable: Disposable? = null
        private var hasCompleted = false
        private fun subscribeToObservable() {
            disposable?.dispose()
            // This runs on every resubscription, so each restart after inactivity posts Loading
            // again.
            disposable = doOnSubscribe {
                postValue(Resource.LoadingResource())
            }.subscribe({
                hasCompleted = true
                postValue(Resource.LoadedResource(it))
            }, {
                // Unlike the other converters, an error counts as finished, so the single is not
                // retried on reactivation.
                hasCompleted = true
                val (errorTitle, errorMessage) = errorMapper(it)
                postValue(
                    Resource.ErrorResource(
                        errorTitle,
                        errorMessage ?: "Unknown error"
                    )
                )
                Hipster.e(it, "Could not convert to live data").send()
            })
        }

        override fun onActive() {
            super.onActive()
            if (!hasCompleted) subscribeToObservable()
        }

        override fun onInactive() {
            disposable?.dispose()
            super.onInactive()
        }
    }
}

/**
 * this method will subscribe to the observable, but only after the first observer of the returned
 * data is added. The subscription is disposed when the live data becomes inactive and renewed when
 * it becomes active again, unless the observable has completed. Every emitted item is posted on the
 * live data. When an error is thrown in the given observable, the
 * method will capture it and send it to the crash logs and then not post on the live data.
 */
fun <T> Observable<T>.toLiveData(): LiveData<T> {
    return object : LiveData<T>() {
        private var disposable: Disposable? = null
        private var hasCompleted = false
        private fun subscribe() {
            disposable?.dispose()
            // Items emitted while inactive are never posted. Reactivation subscribes again and
            // gets whatever the source gives a new subscriber.
            disposable = subscribe({
                postValue(it)
            }, {
                // An error leaves hasCompleted false, so the next activation subscribes again.
                Hipster.e(it, "Could not convert to live data").send()
            }, {
                // Only completion stops resubscription on later activations.
                hasCompleted = true
            })
        }

        override fun onActive() {
            super.onActive()
            if (!hasCompleted) subscribe()
        }

        override fun onInactive() {
            disposable?.dispose()
            super.onInactive()
        }
    }
}

/**
 * this method will subscribe to the flowable, but only after the first observer of the returned
 * data is added. The subscription is disposed when the live data becomes inactive and renewed when
 * it becomes active again, unless the flowable has completed. Every emitted item is posted on the
 * live data. When an error is thrown in the given flowable,
 * the method will capture it and send it to the crash logs and then not post the error on the live
 * data.
 */
fun <T> Flowable<T>.toLiveData(): LiveData<T> {
    return object : LiveData<T>() {
        private var disposable: Disposable? = null
        private var hasCompleted = false
        private fun subscribe() {
            disposable?.dispose()
            // Subscribing with lambdas requests items without bound, so backpressure never slows
            // the flowable here.
            disposable = subscribe({
                postValue(it)
            }, {
                // An error leaves hasCompleted false, so the next activation subscribes again.
                Hipster.e(it, "Could not convert to live data").send()
            }, {
                hasCompleted = true
            })
        }

        override fun onActive() {
            super.onActive()
            if (!hasCompleted) subscribe()
        }

        override fun onInactive() {
            disposable?.dispose()
            super.onInactive()
        }
    }
}
