/*
 * Models a UI load as loading, loaded data, or an error carrying a title, message and cause; the
 * extensions read the data or transform it while keeping the state.
 */
package app.ui.base

sealed class Resource<T> {

    class LoadingResource<T> : Resource<T>() {

        /**
         * Every loading instance is equal to every other whatever its type argument, so hashCode
         * returns the constant 1 to match.
         */
        override fun equals(other: Any?): Boolean {
            return other is LoadingResource<*>
        }

        override fun hashCode(): Int {
            return 1
        }
    }

    data class LoadedResource<T>(val data: T) : Resource<T>()

    data class ErrorResource<T>(val title: String, val message: String, val exception: Throwable) : Resource<T>()
}

fun <T> Resource<T>.getDataOrNull(): T? {
    return when (this) {
        is Resource.LoadedResource -> data
        else -> null
    }
}

fun <T, R> Resource<T>.map(transform: (T) -> R): Resource<R> {
    return when (this) {
        is Resource.LoadedResource -> Resource.LoadedResource(transform(data))
        is Resource.LoadingResource -> Resource.LoadingResource()
        is Resource.ErrorResource -> Resource.ErrorResource(title, message, exception)
    }
}
