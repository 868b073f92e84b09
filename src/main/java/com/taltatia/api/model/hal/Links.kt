/*
 * Holds links keyed by name, plus a list of curies.
 */
package com.taltatia.api.model.hal

internal data class Links(
    internal val links: Map<String, Link>,
    private val curies: List<Link>
)

/**
 * A null or unknown name finds no entry and yields null.
 */
internal operator fun Links.get(name: String?) = links[name]
