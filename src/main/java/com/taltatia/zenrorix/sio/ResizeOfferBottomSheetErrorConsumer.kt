/*
 * Singleton Rx error consumer that logs a failed offer bottom sheet resize with Hipster.e and does
 * not rethrow.
 */
package com.taltatia.zenrorix.sio

import com.taltatia.common.log.Hipster
import io.reactivex.functions.Consumer

object ResizeOfferBottomSheetErrorConsumer: Consumer<Throwable> {

    override fun accept(t: Throwable) {
        Hipster.e(t, "Could not resize offer bottom sheet")
    }
}
