/*
 * Models the items of the brochure viewer's last page as a closed set: section headers, brochure
 * previews and an item leading to the next brochure. Each item carries an id and a grid column
 * span, which defaults to 0 and is raised to 1 only by the brochure preview. Every subclass
 * defines equality and hashing by its single wrapped value, so two items built from the same
 * section type, brochure or next reference compare equal.
 */
package app.brochure.lastpage

import app.brochure.model.SimilarBrochure
import app.brochure9.Favoritable
import common.Identifiable
import app.tracking5.Trackable
import model.ContentItem
import brochure.BrochureReference

/**
 * An element of the brochure viewer's last page
 */
sealed class LastPageState(override val id: String, override val columnSpan: Int = 0) : Identifiable {

    /**
     * A header title for a section of brochures
     */
    class LastPageHeaderState(val type: SectionType) : LastPageState(type.toString()) {
        /**
         * The header id is the enum constant's name, such as "Popular", and equality uses only the
         * type, so two headers of the same section compare equal.
         */
        override fun hashCode(): Int {
            return type.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LastPageHeaderState) return false

            if (this.type != other.type) return false
            return true
        }

        override fun toString(): String {
            return "LastPageHeaderState(type=$type)"
        }
    }

    /**
     * A brochure preview item displayed in a section
     */
    class LastPageBrochureState(val brochure: SimilarBrochure) : LastPageState(brochure.owner), ContentItem, Favoritable, Trackable {
        /**
         * Brochure previews take one grid column, while headers and the next-brochure item keep
         * the default span of 0.
         */
        override val columnSpan: Int = 1
        override val title: String = brochure.title
        override val details = brochure.details
        override val subtitle: String = ""
        override val slug = brochure.slug
        /**
         * These flags can change after construction but are left out of equals and hashCode, which
         * compare only the wrapped brochure.
         */
        override var isArchived: Boolean = false
        override var isPinned: Boolean = false
        val publishedAt = brochure.validityFrom
        val updatedAt = brochure.validityUntil
        override val selected = brochure.selected
        val tracking = brochure.featureName
        override fun getTrackingId(): String = brochure.getTrackingId()
        override val trackingInfo = brochure.trackingInfo
        override fun getEvent() = brochure.getEvent()
        override val url = brochure.url
        override val status = brochure.status
        override val image = brochure.image
        override val owner: String = brochure.owner
        /**
         * This id repeats the owner already passed to the parent constructor, so previews are
         * identified by owner rather than by title or url.
         */
        override val id: String = brochure.owner
        val badge = brochure.badge
        /**
         * The label holds the brochure url, not its title.
         */
        val label: String = brochure.url
        override val favoriteType = brochure.favoriteType
        override val favoriteValue = brochure.favoriteValue

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LastPageBrochureState) return false

            if (this.brochure != other.brochure) return false
            return true
        }

        override fun hashCode(): Int {
            return brochure.hashCode()
        }

        override fun toString(): String {
            return "LastPageBrochureState(brochure=$brochure)"
        }
    }

    /**
     * An item that leads to the next brochure
     */
    class LastPageInfiniteScrollToNextViewState(val nextBrochure: BrochureReference?) : LastPageState(nextBrochure.toString()) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LastPageInfiniteScrollToNextViewState) return false

            if (this.nextBrochure != other.nextBrochure) return false
            return true
        }

        override fun hashCode(): Int {
            // A null next reference hashes to 0, and its id is the text "null", because Kotlin's
            // toString on a null reference returns that text.
            return nextBrochure?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "LastPageInfiniteScrollToNextViewState(nextBrochure=$nextBrochure)"
        }
    }

    /**
     * The different sections that can appear in the last page
     */
    enum class SectionType(val maxItems: Int = Int.MAX_VALUE) {
        /**
         * The default cap of Int.MAX_VALUE leaves a section uncapped; of the three sections, only
         * Popular limits itself to 6 brochures.
         */
        Publisher,
        Sector,
        Popular(maxItems = 6)
    }
}
