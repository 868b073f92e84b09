/*
 * Sets the shared offers height IntRef to 0, which every holder of that ref then sees.
 */
package com.taltatia.zenrorix.sio

import kotlin.jvm.internal.Ref

class ResetOffersHeight( private val offersHeight: Ref.IntRef) : () -> Unit{
    override fun invoke() {
        offersHeight.element = 0

    }
}
