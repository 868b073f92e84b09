/*
 * Describes a web destination for navigation: a link kind, an optional url and title, and an
 * anchor that defaults to empty. It writes these four values to a Parcel in declaration order. The
 * creator reads them back in the same order, so the two must stay aligned. key builds a route
 * whose path depends on the link kind.
 */
package app.navigation.params

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import app.ui.urlEncode
import com.taltatia.navigation.LaunchParams

@StabilityInferred(parameters = 1)
class WebParams(
    val linkType: LinkType,
    val url: String? = null,
    val title: String? = null,
    val anchor: String = ""
) : LaunchParams() {

    /**
     * Selects the route used in key. Only Linkout and Deeplink put the title and url into the
     * path.
     */
    enum class LinkType {
        About,
        PrivacyPolicy,
        TermsAndConditions,
        Linkout,
        Deeplink
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(linkType.name)
        dest.writeString(url)
        dest.writeString(title)
        dest.writeString(anchor)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebParams) return false
        if (linkType != other.linkType) return false
        if (url != other.url) return false
        if (title != other.title) return false
        if (anchor != other.anchor) return false
        return true
    }

    override fun hashCode(): Int {
        var result = linkType.hashCode()
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + anchor.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebParams(linkType=$linkType, url=$url, title=$title, anchor=$anchor)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WebParams> = WebParamsCreator()
    }

    class WebParamsCreator : Parcelable.Creator<WebParams> {
        /**
         * A null anchor in the Parcel makes this throw, while url and title may come back null.
         */
        override fun createFromParcel(parcel: Parcel): WebParams {
            return WebParams(
                linkType = LinkType.valueOf(parcel.readString()!!),
                url = parcel.readString(),
                title = parcel.readString(),
                anchor = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<WebParams?> {
            return arrayOfNulls(size)
        }

    }

    /**
     * Removes every occurrence of either scheme prefix, not just a leading one. A null url stays
     * null.
     */
    private fun urlWithoutScheme(): String? {
        return url?.replace("https://", "")?.replace("http://", "")
    }
    /**
     * A null title or url is placed in the path as the text null. A non-empty anchor becomes the
     * anchor query parameter; otherwise the route gets no parameters.
     */
    override fun key(): String {
        val urlEncodedTitle = title?.urlEncode()
        val urlWithoutScheme = urlWithoutScheme()?.urlEncode()
        val baseRoute = when (linkType) {
            LinkType.About -> "about"
            LinkType.PrivacyPolicy -> "privacy/policy"
            LinkType.TermsAndConditions -> "terms"
            LinkType.Linkout -> "linkout/$urlEncodedTitle/$urlWithoutScheme"
            LinkType.Deeplink -> "webview/$urlEncodedTitle/$urlWithoutScheme"
        }
        return if (anchor.isNotEmpty()) {
            LaunchParams.buildUrl(baseRoute, mapOf("anchor" to anchor))
        } else {
            LaunchParams.buildUrl(baseRoute, emptyMap())
        }
    }

}
