package com.taltatia.common.utils

import io.reactivex.disposables.Disposable

/**
 * Helpers for RxJava subscriptions.
 */
object RxUtils {

    /**
     * Ends the subscription if there is one and it is still running.
     */
    @JvmStatic
    fun unsubscribeIfNotNull(disposable: Disposable?) {
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }
}
