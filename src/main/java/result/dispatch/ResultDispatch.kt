package result.dispatch

import L1.f_2
import L1.i_2
import L1.q_2

internal class ResultDispatch(
    private val target: ResultTarget,
    private val result: i_2
) : Dispatch {

    override fun dispatch() {
        // The when is a statement, so a result that is neither q_2 nor f_2 dispatches nothing.
        when (result) {
            is q_2 -> target.a(result.c())
            is f_2 -> target.c(result.b())
        }
    }

    class DefaultFactory : Dispatch.Factory {
        override fun create(target: ResultTarget, result: i_2): Dispatch {
            return ResultDispatch(target, result)
        }

        /**
         * The factory is stateless, so equality is by class alone.
         */
        override fun equals(other: Any?): Boolean {
            return other is DefaultFactory
        }

        override fun hashCode(): Int = javaClass.hashCode()
    }
}
