/*
 * Delegates LiveData changes to a lambda, and counts as equal to any other wrapper holding an
 * equal lambda.
 */
package app.brochure.viewer2

import androidx.lifecycle.Observer

class ChangeObserverWrapper<T>(private val f: (T?) -> Unit) : Observer<T?> {
    override fun onChanged(t: T?) = f(t)

    override fun equals(other: Any?) =
        other is ChangeObserverWrapper<*> && this.f == other.f

    override fun hashCode() = f.hashCode()
}
