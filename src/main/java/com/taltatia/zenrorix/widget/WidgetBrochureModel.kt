/*
 * Immutable value holding one brochure's identifier, texts, image URL and flag.
 */
package com.taltatia.zenrorix.widget

data class WidgetBrochureModel(
    val id: Long,
    val title: String,
    val previewImageUrl: String,
    val validity: String,
    val isDynamic: Boolean
)
