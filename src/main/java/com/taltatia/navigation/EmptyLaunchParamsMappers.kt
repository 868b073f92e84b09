package com.taltatia.navigation

internal object EmptyLaunchParamsMappers {

    /**
     * Ignores the URL; each call returns a new EmptyLaunchParams.
     */
    val emptyParamsMapper: (ParsedUrl) -> EmptyLaunchParams = ::createEmptyParams

    private fun createEmptyParams(parsedUrl: ParsedUrl) = EmptyLaunchParams()
}
