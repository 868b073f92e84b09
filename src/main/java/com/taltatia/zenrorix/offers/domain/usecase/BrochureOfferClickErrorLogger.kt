package com.taltatia.zenrorix.offers.domain.usecase

import com.taltatia.common.log.Hipster
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferClick

import io.reactivex.functions.Consumer

/**
 * Error handler for the shopping-list lookup; it logs the event instead of sending it.
 */
internal class BrochureOfferClickErrorLogger(private val brochureOfferClick: BrochureOfferClick) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Hipster.e(e, "Can not track \"BrochureOfferClick\":%s", brochureOfferClick.toString()).send()
    }
}
