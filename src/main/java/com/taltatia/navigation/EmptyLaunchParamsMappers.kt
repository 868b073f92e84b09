/*
 * Supplies a mapper that ignores the parsed URL and always returns a new EmptyLaunchParams.
 */
package com.taltatia.navigation

internal object EmptyLaunchParamsMappers {

    val emptyParamsMapper: (ParsedURL) -> EmptyLaunchParams = ::createEmptyParams

    private fun createEmptyParams(parsedUrl: ParsedURL) = EmptyLaunchParams()
}
