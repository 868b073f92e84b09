/*
 * Wraps a provider name under the "provider" object field name.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

data class ProviderSnippet(
    val name: String
) : Snippet("provider")
