/*
 * Maps each SmartLinkType to its lowercase string form; InApp becomes the plural 'in_apps'.
 */
package app.brochure9

fun SmartLinkType.serialize(): String = when (this) {
    SmartLinkType.DorneTec -> "dornetec"
    SmartLinkType.Stories -> "stories"
    SmartLinkType.Notification -> "notification"
    SmartLinkType.InApp -> "in_apps"
    SmartLinkType.Default -> "dcl_smart_link"
}
