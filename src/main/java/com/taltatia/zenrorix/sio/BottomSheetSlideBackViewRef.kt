/*
 * A mutable property reference bound to one BottomSheetCallback, giving read and write access to
 * its bottomSheetBackViewHack through the property-reference API.
 */
package com.taltatia.zenrorix.sio

import android.view.View

import kotlin.jvm.internal.MutablePropertyReference0Impl

class BottomSheetSlideBackViewRef(o: BottomSheetCallback) :
    MutablePropertyReference0Impl(o, BottomSheetCallback::class.java, "bottomSheetBackViewHack", "getBottomSheetBackViewHack()Landroid/view/View;", 0) {
    override fun get() = (receiver as BottomSheetCallback).bottomSheetBackViewHack

    /**
     * The value is cast to View?, so passing anything other than a View or null throws
     * ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as BottomSheetCallback).bottomSheetBackViewHack = value as View?
    }
}
