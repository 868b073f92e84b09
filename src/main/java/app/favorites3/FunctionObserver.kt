/*
 * Adapts a lambda to a LiveData Observer whose equality and hash follow the wrapped function, so
 * two wrappers of one lambda compare equal when removing observers.
 */
package app.favorites3

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {

    override fun onChanged(it: T) = function.invoke(it)

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    override fun hashCode() = getFunctionDelegate().hashCode()
}
