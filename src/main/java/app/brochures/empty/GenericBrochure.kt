package app.brochures.empty

import analytics.ScreenName
import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.Badge
import app.brochure9.BrochureId
import app.brochure9.Favoritable
import app.brochure9.PublisherId
import app.brochure9.SearchTarget
import app.tracking.model.ExternalTracking
import app.tracking5.Trackable
import model.ContentItem
import adapter.Identifiable

/**
 * Supplies the list identity and column span; subclasses may override both getters.
 */
sealed class GenericBrochure(private val brochureId: String, private val columnSpan: Int) : Identifiable {
    override fun getId() = brochureId
    override fun getColumnSpan() = columnSpan

    data class GenericBrochureState(
        val brochureId: BrochureId,
        val placement: AdPlacement,
        val publisherName: String,
        override val title: String,
        val previewImage: AdImage,
        val validity: String,
        override val validityFrom: Long?,
        override val validityUntil: Long?,
        val badge: Badge?,
        val isDynamic: Boolean,
        val format: AdFormat,
        val publisherId: PublisherId,
        override val featureName: ScreenName,
        val hideValidityText: Boolean,
        val externalTracking: ExternalTracking,
        override val favoriteType: SearchTarget,
        override val favoriteValue: String,
        val pageCount: Int,
        val publisherType: String
    ) : GenericBrochure(brochureId.value, 1), ContentItem, Favoritable, Trackable {

        /**
         * Not a constructor property, so equals, hashCode and copy ignore it. Nothing here assigns
         * it, so isPinned() stays false.
         */
        private var selected: Boolean = false

        /**
         * Returns brochureId.value, the same id the parent receives, so both getId paths agree.
         */
        override fun getId(): String = stateId
        override fun getSlug(): String = validity
        override fun getUrl(): String = publisherName
        override fun getSubtitle(): String = ""
        override fun getColumnSpan(): Int = span
        override fun isPinned(): Boolean = selected

        /**
         * These overrides do not follow field names: getImage returns externalTracking and
         * getSelected returns isDynamic, not selected.
         */
        override fun getEvent() = format
        override fun getOwner() = brochureId
        override fun getDetails() = previewImage
        override fun getStatus() = badge
        override fun getTrackingId() = publisherId
        override fun isArchived() = hideValidityText
        override fun getImage() = externalTracking
        override fun getTrackingInfo() = placement
        override fun getSelected(): Boolean = isDynamic

        private val stateId = brochureId.value
        /**
         * Matches the span of 1 passed to the parent constructor, so each brochure takes one
         * column.
         */
        private val span = 1

    }

}
