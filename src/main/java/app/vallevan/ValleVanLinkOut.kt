package app.vallevan

import E4.j_2

/**
 * Every field is nullable, so callers must handle a link-out with no URL or label.
 */
data class ValleVanLinkOut(
    @j_2("intent")
    val intent: String?,

    @j_2("description")
    val description: String?,

    @j_2("label")
    val label: String?,

    @j_2("mobileUrl")
    val mobileUrl: String?,

    @j_2("webUrl")
    val webUrl: String?,

    @j_2("textColor")
    val textColor: String?,

    @j_2("backgroundColor")
    val backgroundColor: String?
)
