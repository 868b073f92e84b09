/*
 * Builds share texts for brochures and offers. Each text starts from a deep link and a web URL
 * filled from templates. Both are URL-encoded into a link template from resources, and that link
 * is formatted into a localized share text. A brochure's web URL uses the configured dynamic base
 * URL when the brochure is dynamic. Offer links always use the resource string.
 */
package share.link

import app.R
import android.content.Context
import app.apiconfig.ApiSettingsSource
import app.brochure9.OfferContext
import app.language4.AppConfig
import app.language4.ApplicationInfo
import app.ui.urlEncode
import locale.LocaleProvider

class ShareLinkBuilder(
  private val context: Context,
  private val apiConfigProvider: ApiSettingsSource,
  private val applicationConfig: AppConfig,
  private val applicationInfo: ApplicationInfo
) {

  /**
   * Read once at construction. It serves as the web URL base for non-dynamic brochures and for
   * every offer.
   */
  private val defaultTitle: String = context.getString(R.string.share_link_desc)

  private fun buildAdjustLink(
    adjustLinkTemplate: String,
    deeplinkTemplate: String,
    webUrlTemplate: String,
    brochureId: String,
    pageNumber: Int = 0,
    offerId: String? = null
  ): String {
    val englishLocale = LocaleProvider.getEnglish()
    // Formatting with the English locale keeps %d digits the same on every device. The deep link
    // keeps the zero-based page, while the web URL adds one, so page 0 becomes page=1.
    // String.format ignores arguments left over, so brochure templates without %3$s drop offerId.
    val deeplink = String.format(englishLocale, deeplinkTemplate, brochureId, pageNumber, offerId)
    val webUrl = String.format(englishLocale, webUrlTemplate, brochureId, pageNumber + 1, offerId)
    return String.format(adjustLinkTemplate, deeplink.urlEncode(), webUrl.urlEncode())
  }

  private fun resolveBaseUrl(isDynamic: Boolean): String =
    if (isDynamic) getApiDomain() else defaultTitle

  private fun getApiDomain() = apiConfigProvider.getConfiguration().dynamicBrochureBaseUrl

  fun buildBrochureShareLink(brochureId: String, isDynamic: Boolean, publisherName: String): String {
    val adjustTemplate = context.getString(R.string.brochure_viewer_share_link_template)
    // Percent signs in the publisher name are doubled because the text is formatted again below.
    // The appended %1$s later receives the link.
    val sharingTitle = context.getString(R.string.share_brochure, publisherName.replace("%", "%%")) + " %1\$s"
    val adjustLink = buildAdjustLink(
      adjustLinkTemplate = adjustTemplate,
      deeplinkTemplate = "${applicationConfig.uriScheme}://quamebex/%1\$s/%2\$d",
      webUrlTemplate = resolveBaseUrl(isDynamic) + "/%1\$s?page=%2\$d&sourceType=ANDROID_ADJUST_DEEPLINK&preview=false&visitOriginType=&campaignChannelType=&fs=",
      brochureId = brochureId
    )
    return String.format(sharingTitle, adjustLink, applicationInfo.versionName)
  }

  fun buildOfferShareLink(offerContext: OfferContext): String {
    val adjustTemplate = context.getString(R.string.offer_viewer_share_link_template)
    val sharingTitle = context.getString(R.string.share_offer)
    val adjustLink = buildAdjustLink(
      adjustLinkTemplate = adjustTemplate,
      deeplinkTemplate = "${applicationConfig.uriScheme}://quamebex/%1\$s/%2\$d/%3\$s",
      webUrlTemplate = defaultTitle + "/%1\$s?page=%2\$d&sourceType=ANDROID_ADJUST_DEEPLINK&preview=false&visitOriginType=&campaignChannelType=&fs=&productId=%3\$s",
      brochureId = offerContext.brochureId.stringId,
      pageNumber = offerContext.page,
      offerId = offerContext.offerId.stringId
    )
    // The offer link is the only argument, so the resource text must take the link as its first
    // placeholder.
    return String.format(sharingTitle, adjustLink)
  }
}
