/*
 * A reference object for the bottomSheetBackViewHack property of one BottomSheetCallback, reading
 * and writing the field on that receiver.
 */
package com.taltatia.zenrorix.sio

import android.view.View

import kotlin.jvm.internal.MutablePropertyReference0Impl

class BottomSheetStateBackViewRef3(o: BottomSheetCallback) :
    MutablePropertyReference0Impl(o, BottomSheetCallback::class.java, "bottomSheetBackViewHack", "getBottomSheetBackViewHack()Landroid/view/View;", 0) {
    override fun get(): Any? {
        return (receiver as BottomSheetCallback).bottomSheetBackViewHack
    }

    /**
     * Assigning a value that is neither a View nor null throws ClassCastException at the cast.
     */
    override fun set(value: Any?) {
        (receiver as BottomSheetCallback).bottomSheetBackViewHack = value as View?
    }
}
