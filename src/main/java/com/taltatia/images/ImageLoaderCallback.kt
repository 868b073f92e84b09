/*
 * Receives the outcome of one image load: success, or an error with its cause.
 */
package com.taltatia.images

interface ImageLoaderCallback {

    fun onError(e: Throwable)

    fun onSuccess()
}
