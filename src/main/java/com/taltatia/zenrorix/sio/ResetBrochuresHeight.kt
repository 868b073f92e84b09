/*
 * Sets the shared brochures height IntRef to 0; other holders of the same ref read 0 afterwards.
 */
package com.taltatia.zenrorix.sio

import kotlin.jvm.internal.Ref

class ResetBrochuresHeight(private val brochuresHeight: Ref.IntRef) : () -> Unit {
    override fun invoke() {
        brochuresHeight.element = 0
    }
}
