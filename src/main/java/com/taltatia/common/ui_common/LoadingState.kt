package com.taltatia.common.ui_common

/**
 * Loading and Loaded are singletons. Error states carry their data through LoadError.
 */
sealed class LoadingState {
    /**
     * Loading state show normal progress
     */
    object Loading : LoadingState()

    /**
     * Finish loading state
     */
    object Loaded : LoadingState()

    object ERROR : LoadingState()

    object EMPTY : LoadingState()
}
