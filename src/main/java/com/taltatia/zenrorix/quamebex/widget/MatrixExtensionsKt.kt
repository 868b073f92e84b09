package com.taltatia.zenrorix.quamebex.widget

import android.graphics.Matrix
import com.alexvasilkov.gestures.State

/**
 * Resets to identity when either axis scale is below 1, and returns true only then.
 */
fun State.resetIfScaledDown(): Boolean {
	val m2 = Matrix()
	get(m2)
	val values = FloatArray(9)
	m2.getValues(values)
	if (values[Matrix.MSCALE_X] < 1.0f || values[Matrix.MSCALE_Y] < 1.0f) {
		m2.reset()
		set(m2)
		return true
	}
	return false
}
