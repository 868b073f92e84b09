/*
 * Wraps a lambda as an Observer. Through FunctionAdapter, two observers count as equal when they
 * wrap the same function.
 */
package app.lifecycle2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that passes each changed value to [function].
 */
class FunctionObserver(private val function: (Any?) -> Unit)
                            : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * The other object must implement both interfaces. Only the wrapped functions are compared.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
