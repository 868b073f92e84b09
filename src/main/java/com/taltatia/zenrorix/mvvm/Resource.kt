package com.taltatia.zenrorix.mvvm

/**
 * A wrapper for a resource that can be loading, in an error state, or loaded
 */
sealed class Resource<out T> {
    class LoadingResource<out T> : Resource<T>() {
        // All loading resources are equal to each other
        override fun equals(other: Any?) = other is LoadingResource<*>
        /**
         * Constant hash keeps hashCode consistent with equals, which treats every LoadingResource
         * as equal.
         */
        override fun hashCode() = 1
    }

    data class LoadedResource<out T>(val data: T) : Resource<T>()
    data class ErrorResource<out T>(val title: String, val message: String) : Resource<T>()
}
