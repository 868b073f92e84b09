package app.lifecycle

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Observer backed by a function; two adapters are equal when they wrap the same function.
class ChangeObserverAdapter(private val observerFunction: (model: Any?) -> Unit) :
        Observer<Any?>, FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can match, so adapters wrapping one function
        // compare equal.
        return if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate() else false
    }

    override fun getFunctionDelegate(): Function<*> {
        return observerFunction
    }

    /**
     * Hashes the wrapped function so that equal adapters hash alike.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        observerFunction(t)
    }

}
