package result.dispatch

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

internal class ResultDispatch(
    private val target: ResultTarget,
    private val result: ImageResult
) : Dispatch {

    override fun dispatch() {
        // The when is a statement, so a result that is neither a SuccessResult nor an ErrorResult dispatches nothing.
        when (result) {
            is SuccessResult -> target.onSuccess(result.drawable)
            is ErrorResult -> target.onError(result.drawable)
        }
    }

    class DefaultFactory : Dispatch.Factory {
        override fun create(target: ResultTarget, result: ImageResult): Dispatch {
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
