/*
 * A property reference tied to the BottomSheetCallback passed in, whose get and set go straight to
 * that instance's bottomSheetBackViewHack.
 */
package com.taltatia.zenrorix.sio

import android.view.View

import kotlin.jvm.internal.MutablePropertyReference0Impl

class BottomSheetStateBackViewRef1(o: BottomSheetCallback) :
    MutablePropertyReference0Impl(o, BottomSheetCallback::class.java, "bottomSheetBackViewHack", "getBottomSheetBackViewHack()Landroid/view/View;", 0) {
    override fun get(): Any? {
        return (receiver as BottomSheetCallback).bottomSheetBackViewHack
    }

    /**
     * Only a View or null is accepted; any other value fails the cast with ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as BottomSheetCallback).bottomSheetBackViewHack = value as View?
    }
}
