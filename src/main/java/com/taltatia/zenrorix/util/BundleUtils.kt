/*
 * Builds readable debug strings for an Intent and its extras. intentToString prints the Intent
 * followed by its extras. bundleToString walks each key, prints arrays element by element and
 * recurses into nested Bundles.
 */
package com.taltatia.zenrorix.util

import android.content.Intent
import android.os.Bundle
import java.util.Arrays

object BundleUtils {

    /**
     * Creates a string representation of a [Bundle].
     */
    private fun bundleToString(bundle: Bundle?): String {
        val b = StringBuilder("Bundle[")
        // A null bundle gives "Bundle[null]". An empty one gives "Bundle[]".
        bundle?.let {
            var first = true
            for (key in it.keySet()) {
                // The separator goes before every entry except the first, so two keys print as
                // "Bundle[a=1, b=2]".
                if (!first) {
                    b.append(", ")
                }
                b.append(key).append('=')
                // Each primitive array type needs its own branch, because the array's own toString
                // shows only its type and identity, not its contents. Object arrays print one
                // level deep, and nested Bundles recurse.
                when (val value = bundle.get(key)) {
                    is IntArray -> b.append(Arrays.toString(value))
                    is ByteArray -> b.append(Arrays.toString(value))
                    is BooleanArray -> b.append(Arrays.toString(value))
                    is ShortArray -> b.append(Arrays.toString(value))
                    is LongArray -> b.append(Arrays.toString(value))
                    is FloatArray -> b.append(Arrays.toString(value))
                    is DoubleArray -> b.append(Arrays.toString(value))
                    is Array<*> -> b.append(Arrays.toString(value))
                    is Bundle -> b.append(bundleToString(value))
                    else -> b.append(value)
                }
                first = false
            }
        } ?: b.append("null")
        b.append("]")
        return b.toString()
    }

    /**
     * Creates a string representation of an [Intent].
     */
    @JvmStatic
    fun intentToString(intent: Intent?): String {
        // The result is the Intent's toString, a space, then its extras. A null Intent gives
        // "null".
        return intent?.let {
            "${intent.toString()} ${bundleToString(it.extras)}"
        } ?: "null"
    }
}
