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
import common.Identifiable

/**
 * Supplies the list identity and column span; subclasses may override both.
 */
sealed class GenericBrochure(private val brochureId: String, private val span: Int) : Identifiable {
    override val id: String
        get() = brochureId
    override val columnSpan: Int
        get() = span

    data class GenericBrochureState(
        val brochureId: BrochureId,
        val placement: AdPlacement,
        val publisherName: String,
        override val title: String,
        val previewImage: AdImage,
        val validity: String,
        val validityFrom: Long?,
        val validityUntil: Long?,
        val badge: Badge?,
        val isDynamic: Boolean,
        val format: AdFormat,
        val publisherId: PublisherId,
        val featureName: ScreenName,
        val hideValidityText: Boolean,
        val externalTracking: ExternalTracking,
        override val favoriteType: SearchTarget,
        override val favoriteValue: String,
        val pageCount: Int,
        val publisherType: String
    ) : GenericBrochure(brochureId.stringId, 1), ContentItem, Favoritable, Trackable {

        /**
         * Not a constructor property, so equals, hashCode and copy ignore it. Nothing here assigns
         * it, so isPinned stays false.
         */
        private var pinned: Boolean = false

        /**
         * Returns brochureId.stringId, the same id the parent receives, so both id paths agree.
         */
        override val id: String
            get() = stateId
        override val slug: String
            get() = validity
        override val url: String
            get() = publisherName
        override val subtitle: String
            get() = ""
        override val columnSpan: Int
            get() = span
        override val isPinned: Boolean
            get() = pinned

        /**
         * These overrides do not follow field names: image returns externalTracking and
         * selected returns isDynamic, not the selected field.
         */
        override fun getEvent() = format
        override val owner: String
            get() = brochureId.stringId
        override val details: AdImage
            get() = previewImage
        override val status: Badge?
            get() = badge
        override fun getTrackingId() = publisherId.stringId
        override val isArchived: Boolean
            get() = hideValidityText
        override val image: ExternalTracking
            get() = externalTracking
        override val trackingInfo: AdPlacement
            get() = placement
        override val selected: Boolean
            get() = isDynamic

        private val stateId = brochureId.stringId
        /**
         * Matches the span of 1 passed to the parent constructor, so each brochure takes one
         * column.
         */
        private val span = 1

    }

}
