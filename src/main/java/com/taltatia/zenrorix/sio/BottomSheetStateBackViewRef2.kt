/*
 * A bound mutable reference to bottomSheetBackViewHack on the given BottomSheetCallback, so the
 * property can be read or replaced through a reference object.
 */
package com.taltatia.zenrorix.sio

import android.view.View

import kotlin.jvm.internal.MutablePropertyReference0Impl

class BottomSheetStateBackViewRef2(o: BottomSheetCallback) :
    MutablePropertyReference0Impl(o, BottomSheetCallback::class.java, "bottomSheetBackViewHack", "getBottomSheetBackViewHack()Landroid/view/View;", 0) {
    override fun get(): Any? {
        return (receiver as BottomSheetCallback).bottomSheetBackViewHack
    }

    /**
     * The cast to View? makes this throw ClassCastException for any non-View, non-null value.
     */
    override fun set(value: Any?) {
        (receiver as BottomSheetCallback).bottomSheetBackViewHack = value as View?
    }
}
