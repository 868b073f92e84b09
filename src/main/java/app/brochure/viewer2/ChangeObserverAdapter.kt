/*
 * Wraps a lambda as a LiveData Observer whose equality and hash follow the wrapped function, so
 * two wrappers of one lambda compare equal.
 */
package app.brochure.viewer2

import androidx.lifecycle.Observer

class ChangeObserverAdapter<T>(
    private val function: (T?) -> Unit
) : Observer<T?> {
    override fun onChanged(value: T?) = function(value)

    override fun equals(other: Any?): Boolean =
        other is ChangeObserverAdapter<*> && this.function == other.function

    override fun hashCode() = function.hashCode()
}
