/*
 * Builds the text a user shares for one brochure offer. It fills an app deep link and a web viewer
 * URL with the same brochure id, page number and offer id, URL-encodes both into the universal
 * link template, and then places that link, the offer name and the app name into the sharing text.
 * All resource strings are read once in init, so the instance keeps the values resolved from the
 * Context it was created with.
 */
package com.taltatia.zenrorix.sharing

import android.content.Context

import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.locale.LocaleUtils

import fr.taltatia.android.R

import java.net.URLEncoder
import javax.inject.Inject

@ApplicationScope
class SharingCopyProviderImpl @Inject constructor(context: Context) : SharingCopyProvider {

    private val sharingText: String
    private val sioDeeplinkTemplate: String
    private val sioWebUrlTemplate: String
    private val adjustUniversalLinkTemplate: String
    private val appName: String

    init {
        val appScheme = context.getString(R.string.app_url_scheme)
        sharingText = context.getString(R.string.sio_sharing_text)
        // For example, brochureId 5, pageNumber 2 and offerId "abc" give
        // "<scheme>://quamebex/5/2/abc"; the first two placeholders need integer arguments, and
        // the offer id is inserted unchanged as text.
        sioDeeplinkTemplate = "$appScheme://quamebex/%1\$d/%2\$d/%3\$s" // brochureId / pageNumber / offerId
        sioWebUrlTemplate = context.getString(R.string.dynamic_brochure_viewer_baseurl) +
            "/%1\$d?page=%2\$d&sourceType=ANDROID_ADJUST_DEEPLINK&preview=false&visitOriginType=&campaignChannelType=&partner=&fs=&productId=%3\$s" // brochureId / pageNumber / offerId
        adjustUniversalLinkTemplate = context.getString(R.string.adjust_universal_link_template)
        appName = context.getString(com.taltatia.common.R.string.app_name)
    }

    override fun getOfferSharingCopy(brochureId: Long, pageNumber: Int, offerId: String, offerName: String): String {
        // Both URLs are formatted with LocaleUtils.PROGRAMMATIC_LOCALE rather than the device
        // default, which is the locale that %d formatting otherwise follows.
        val deeplinkUrl = String.format(
            LocaleUtils.PROGRAMMATIC_LOCALE,
            sioDeeplinkTemplate,
            brochureId,
            pageNumber,
            offerId
        )

        val webUrl = String.format(
            LocaleUtils.PROGRAMMATIC_LOCALE,
            sioWebUrlTemplate,
            brochureId,
            pageNumber,
            offerId
        )

        // Both URLs are encoded because they are nested inside another link; the template takes
        // the encoded deep link as its first argument and the encoded web URL as its second.
        val adjustUrl = String.format(
            adjustUniversalLinkTemplate,
            URLEncoder.encode(deeplinkUrl, "UTF-8"),
            URLEncoder.encode(webUrl, "UTF-8")
        )

        // The sharing text's placeholders must accept the link, the offer name and the app name in
        // that order.
        return String.format(
            sharingText,
            adjustUrl,
            offerName,
            appName
        )
    }
}
