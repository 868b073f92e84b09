/*
 * Records the feature, element and index string of an interaction under "ui_interaction_details";
 * the action defaults to "click".
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.snippets

data class OfferInteractionDetailsSnippet(
    val feature: String,
    val element: String,
    val action: String = ACTION_TYPE_CLICK,
    val index: String
) : Snippet(objectFieldName = "ui_interaction_details") {

    companion object {
        internal const val ACTION_TYPE_CLICK = "click"
    }
}
