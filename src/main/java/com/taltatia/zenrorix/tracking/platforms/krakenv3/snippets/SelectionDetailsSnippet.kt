/*
 * Selection details under "selection_details"; unlike sibling snippets, no @SerializedName keys.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

data class SelectionDetailsSnippet constructor(
    val type: String,
    val amount: Int,
    val items: List<String>?
) : Snippet("selection_details")
