/*
 * Resets the State's matrix to identity when either scale axis is below 1, and returns whether it
 * did.
 */
package com.taltatia.zenrorix.quamebex.widget

import android.graphics.Matrix
import com.alexvasilkov.gestures.State

fun State.resetIfScaledDown(): Boolean {
	val matrix = Matrix()
	get(matrix)
	val values = FloatArray(9)
	matrix.getValues(values)
	if (values[Matrix.MSCALE_X] < 1.0f || values[Matrix.MSCALE_Y] < 1.0f) {
		matrix.reset()
		set(matrix)
		return true
	}
	return false
}
