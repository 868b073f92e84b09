/*
 * Network state where every field is nullable and defaults to null, so unknown values can stay
 * unset.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

data class NetworkSnippet(
    val bluetooth: Boolean? = null,
    val wifi: Boolean? = null,
    val cellular: Boolean? = null,
    val carrier: String? = null,
    val type: String? = null
) : Snippet(objectFieldName = "network")
