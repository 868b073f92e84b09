/*
 * Describes a snippet's link button: label, deeplink target, optional background color and text
 * color.
 */
package app.story.model

import app.brochure9.Deeplink

data class StoryLinkout(
    val label: String,
    val url: Deeplink,
    val backgroundColor: Int?,
    val textColor: Int
)
