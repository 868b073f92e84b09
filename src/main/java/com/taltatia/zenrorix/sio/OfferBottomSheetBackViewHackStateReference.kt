/*
 * Mutable property reference bound to the same bottomOfferSheetBackViewHack property and getter
 * signature as the Slide reference, reading and writing it on the given callback.
 */
package com.taltatia.zenrorix.sio

import android.view.View
import kotlin.jvm.internal.MutablePropertyReference0Impl

class OfferBottomSheetBackViewHackStateReference(receiver: OfferBottomSheetCallback) : MutablePropertyReference0Impl(
        receiver, OfferBottomSheetCallback::class.java, "bottomOfferSheetBackViewHack",
        "getBottomOfferSheetBackViewHack()Landroid/view/View;", 0) {
    override fun get() = (receiver as OfferBottomSheetCallback).bottomOfferSheetBackViewHack
    /**
     * The value is cast to View?, so a non-View argument throws.
     */
    override fun set(value: Any?) { (receiver as OfferBottomSheetCallback).bottomOfferSheetBackViewHack = value as View? }
}
