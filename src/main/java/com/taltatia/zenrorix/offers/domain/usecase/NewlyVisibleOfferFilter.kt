package com.taltatia.zenrorix.offers.domain.usecase

import io.reactivex.functions.Predicate

internal class NewlyVisibleOfferFilter<T : OfferImpressionTrackingType>(private val previousVisibleOfferIdsCopy: ArrayList<String>) :
    Predicate<T> {

    override fun test(offer: T): Boolean {
        // True only for offers absent from the previous batch's snapshot.
        return !previousVisibleOfferIdsCopy.contains(offer.predicateField)
    }

}
