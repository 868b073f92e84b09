/*
 * Adapts a Kotlin function to a lifecycle Observer, forwarding each value unchanged.
 */
package app.shelf2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that passes each value to a function.
 */
class FunctionObserver(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(any: Any?) {
        function(any)
    }

    /**
     * Equality and hashCode rest on the wrapped function, so two wrappers around the same function
     * instance are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
