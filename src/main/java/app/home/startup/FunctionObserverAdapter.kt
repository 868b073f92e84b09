/*
 * Adapts a lambda to a LiveData Observer, forwarding each value and exposing the lambda as the
 * delegate that equality and hashing compare.
 */
package app.home.startup

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observers are equal when they wrap the same function.
class FunctionObserverAdapter<T>(private val function: (T?) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Matches any Observer that is also a FunctionAdapter, not only this class.
        return if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.functionDelegate else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
