/*
 * Generic holder for a list read from an "elements" field, used as PagedResponse's embedded
 * content.
 */
package app.search.dto

import app.serialization.SerializedName

internal open class ElementList<T>(
    @SerializedName("elements")
    val elements: List<T>,
)
