/*
 * Holds link-out data read from JSON, where every field is nullable, so any key may be missing.
 * Callers must check for null before using the URLs, label or the colors, which stay as raw
 * strings.
 */
package app.vallevan

import app.serialization.SerializedName

data class ValleVanLinkOut(
    @SerializedName("intent")
    val intent: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("label")
    val label: String?,

    @SerializedName("mobileUrl")
    val mobileUrl: String?,

    @SerializedName("webUrl")
    val webUrl: String?,

    @SerializedName("textColor")
    val textColor: String?,

    @SerializedName("backgroundColor")
    val backgroundColor: String?
)
