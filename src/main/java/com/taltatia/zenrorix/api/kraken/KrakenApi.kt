/*
 * Sends one JSON event batch, optionally tagged with event names.
 */
package com.taltatia.zenrorix.api.kraken

import io.reactivex.Completable

interface KrakenApi {

    fun sendBatchEvent(jsonEvent: String, eventNames: String?): Completable
}
