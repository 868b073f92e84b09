/*
 * Builds a shelf list item from a shelf content response. It casts the response data to brochure
 * content, works out premium-retailer status and ad format from the response's adFormat, and fills
 * display fields such as distance text, formatted validity, read and new flags, and the publisher
 * icon. Premium status drives both the icon choice in getPublisherIconUrl and the format fallback.
 * The private isPremiumRetailer settles that status from the ad format string whenever one is
 * present. Read state comes from BrochureViewStatsSettings, and numColumns is copied into every
 * item.
 */
package com.taltatia.zenrorix.repository.brochures

import com.taltatia.api.destinations.data.model.shelf.ContentBrochureNetworkModel
import com.taltatia.api.destinations.data.model.shelf.ContentModel
import com.taltatia.api.destinations.data.model.shelf.ContentResponseModel
import com.taltatia.common.dependency_injection.ApplicationScope
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName
import com.taltatia.common.util.Mapper
import com.taltatia.common.utils.BrochureViewStatsSettings
import com.taltatia.common.utils.DateHelper
import com.taltatia.common.utils.ValidityFormatter
import com.taltatia.images.scaling.ImagePolicyGroup
import com.taltatia.images.scaling.ImageUrlMapper
import com.taltatia.images.view.model.ImageModel
import com.taltatia.images.view.model.BlurBackground
import com.taltatia.zenrorix.shelfv2.domain.model.ShelfListItemModel
import com.taltatia.zenrorix.tracking.MediaPackagesManager
import com.taltatia.zenrorix.util.BrochureUtils
import com.taltatia.zenrorix.util.toPreviewUrls
import com.taltatia.location.domain.model.toPrettyDistance
import com.taltatia.model.BrochurePreview

/**
 * Maps a [ContentResponseModel] to a [ShelfListItemModel.ShelfBrochureItemModel].
 *
 * @property publisherIdToPublisherLogoUrlMapper an instance of [PublisherIdToPublisherLogoUrlMapper]
 * @property imageUrlMapper an instance of [ImageUrlMapper]
 * @property brochureViewStatsSettings used to determine if the brochure is read
 * @property validityFormatter an instance of [ValidityFormatter]
 * @property imageMapper an instance of [ImageMapper]
 * @property previewSize a string representing the preview size
 * @property numColumns the number of columns
 * @property width the width
 */
@ApplicationScope
class ShelfBrochureItemMapper(
    private val publisherIdToPublisherLogoUrlMapper: PublisherIdToPublisherLogoUrlMapper,
    private val imageUrlMapper: ImageUrlMapper,
    private val brochureViewStatsSettings: BrochureViewStatsSettings,
    private val validityFormatter: ValidityFormatter,
    private val imageMapper: ImageMapper,
    val previewSize: String,
    val numColumns: Int,
    val width: Int
) : Mapper<ContentResponseModel, ShelfListItemModel.ShelfBrochureItemModel> {

    override fun map(from: ContentResponseModel): ShelfListItemModel.ShelfBrochureItemModel {
        // Precondition: dataContent holds brochure content. Only the ContentModel class is checked
        // at runtime, not its type argument.
        @Suppress("UNCHECKED_CAST")
        val data = from.dataContent as ContentModel<ContentBrochureNetworkModel>
        // Throws if the content is null, so every response passed here must carry a brochure.
        val brochure = data.content!!

        val adFormat = from.adFormat
        // A null adFormat is passed to MediaPackagesManager as an empty string.
        val isPremiumRetailer = MediaPackagesManager.isPremiumRetailer(adFormat ?: "")
        brochure.brochureImage.toPreviewUrls(previewSize)

        // An empty map is passed, so a non-premium brochure always gets "" as its icon; only
        // premium brochures get a logo URL.
        val publisherIconUrl = getPublisherIconUrl(brochure.publisher.id, emptyMap(), isPremiumRetailer)

        // Example: "ad_format__brochure_premium" gives true; any other non-empty format gives
        // false even if the MediaPackagesManager check said true; a null or empty format falls
        // back to that check.
        val isPremiumRetailerBrochure = isPremiumRetailer(adFormat, isPremiumRetailer)
        // The response's own format is kept unchanged when present; adFormatBy is used only when
        // the response has none.
        val brochureFormat =
            if (adFormat.isNullOrEmpty()) MediaPackagesManager.adFormatBy(isPremiumRetailerBrochure) else adFormat
        // NaN marks a missing distance; it becomes null so the item shows "-" instead of a
        // formatted distance.
        val distance = if (brochure.distance.isNaN()) null else brochure.distance

        // Both network date strings are parsed to millisecond timestamps before the formatter
        // builds the validity text.
        val validity = validityFormatter.format(
            validFromMillis = DateHelper.parseDateFromNetwork(brochure.validFrom).time,
            validUntilMillis = DateHelper.parseDateFromNetwork(brochure.validUntil).time
        )

        // isFavorite always starts false, and isUnread is the negation of the stored read state.
        // The preview image carries only a base URL and a policy group, so scaling is left to the
        // image layer.
        return ShelfListItemModel.ShelfBrochureItemModel(
            brochureId = brochure.id,
            placement = from.placement,
            publisherName = brochure.publisher.name,
            publisherId = brochure.publisher.id,
            title = brochure.title,
            previewImage = ImageModel.ScalableImageModel(
                baseUrl = brochure.brochureImage,
                imagePolicy = ImagePolicyGroup.BROCHURE_PREVIEW_ON_SHELF,
                modifier = BlurBackground
            ),
            distance = distance?.toPrettyDistance() ?: "-",
            validity = validity,
            isUnread = brochureViewStatsSettings.isReadBrochure(brochure.id).not(),
            isNew = BrochureUtils.isBrochureNew(DateHelper.parseDateFromNetwork(brochure.publishedFrom)),
            isDynamic = BrochurePreview.Type.fromString(brochure.type) == BrochurePreview.Type.DYNAMIC,
            isFavorite = false,
            format = brochureFormat,
            featureName = FeatureName.BrochureShelf,
            isEcommerce = brochure.isEcommerce,
            pageCount = brochure.pageCount,
            isPremiumRetailer = isPremiumRetailerBrochure,
            publisherType = brochure.publisher.type,
            publisherIconUrl = publisherIconUrl,
            hideValidityText = brochure.hideValidityDate,
            contentFormatSource = from.contentFormatSource,
            numColums = numColumns
        )
    }

    /**
     * A scaled logo URL is returned only when isPremiumRetailer is exactly true; null and false
     * both take the map lookup.
     */
    private fun getPublisherIconUrl(
        publisherId: Long,
        publisherIconUrls: Map<String, String>,
        isPremiumRetailer: Boolean?
    ): String {
        val publisherLogoUrl = publisherIdToPublisherLogoUrlMapper.map(publisherId)

        return if (isPremiumRetailer != true) {
            // A missing "icon_224x157" key yields "" rather than null.
            publisherIconUrls["icon_224x157"] ?: ""
        } else {
            // The raw logo URL from the publisher-id mapper is scaled under the
            // PE_CARD_PUBLISHER_LOGO policy group.
            imageUrlMapper.map(
                originalUrl = publisherLogoUrl,
                imagePolicyGroup = ImagePolicyGroup.PE_CARD_PUBLISHER_LOGO
            )
        }
    }

    private fun isPremiumRetailer(
        adFormat: String?,
        metaIsPremiumRetailer: Boolean?
    ): Boolean {
        // A non-empty ad format always wins over the meta flag.
        return if (adFormat.isNullOrEmpty()) {
            // A null meta flag counts as not premium.
            metaIsPremiumRetailer ?: false
        } else {
            adFormat == "ad_format__brochure_premium"
        }
    }
}
