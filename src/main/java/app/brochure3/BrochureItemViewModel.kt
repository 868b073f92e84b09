/*
 * View model for one brochure in search results. It copies display fields from a SimpleBrochure,
 * and takes tracking, placement and store location from the matching BrochureSearchResult. The
 * Trackable members hand back ad format, placement and publisher id from that result, and the
 * favorite members delegate to the brochure's publisher. The distance text is computed lazily
 * through the distance use case.
 */
package app.brochure3

import app.brochure9.AdFormat
import app.brochure9.AdImage
import app.brochure9.AdPlacement
import app.brochure9.Badge
import app.brochure9.Brochure.SimpleBrochure
import app.brochure9.BrochureId
import app.brochure9.BrochureSearchResult
import app.brochure9.BrochureType
import app.brochure9.Favoritable
import app.brochure9.SearchTarget
import app.brochure9.Publisher
import app.brochure9.favoriteType
import app.brochure9.favoriteValue
import app.tracking.model.ExternalTracking
import app.tracking5.Trackable
import domain.DistanceToLastLocationUseCase
import java.time.LocalDateTime
import kotlinx.coroutines.runBlocking

/**
 * viewModel for a Brochure item in search results
 *
 *
 * @param simpleBrochure a simpleBrochure item
 */
class BrochureItemViewModel(
    simpleBrochure: SimpleBrochure,
    private val brochureSearchResult: BrochureSearchResult,
    private val getDistanceToLocationUseCase: DistanceToLastLocationUseCase
) : Favoritable, Trackable {
    private val key = simpleBrochure.publishedFrom.toString()

    val brochureId: BrochureId = simpleBrochure.id
    val pageCount: Int = simpleBrochure.pageCount
    val title: String = simpleBrochure.title
    val location: ExternalTracking = brochureSearchResult.externalTracking

    val advertiser: AdImage = simpleBrochure.previewImage
    val startDate: LocalDateTime = simpleBrochure.validUntil
    val endDate: LocalDateTime = simpleBrochure.validFrom

    /**
     * Evaluated on first access only; that first read blocks inside `computeDistanceText`, and
     * later reads reuse the stored string.
     */
    val distanceText: String by lazy { computeDistanceText() }
    private val subtitle: String = brochureSearchResult.publisherId.stringId

    /**
     * Converts the result's page to a 1-based position, for example page 0 becomes position 1.
     */
    val position: Int = brochureSearchResult.page + 1
    val isHighlighted: Boolean = simpleBrochure.hideValidityDate
    val category: String = simpleBrochure.publisher.name

    private val attributes: Publisher = simpleBrochure.publisher
    val categoryName: String = simpleBrochure.publisher.type

    val thumbnail: Badge? = simpleBrochure.badge
    val isDynamic: Boolean = simpleBrochure.type == BrochureType.DYNAMIC

    private var range: AdPlacement = brochureSearchResult.placement
    private val preview: AdFormat = brochureSearchResult.adFormat

    /**
     * Ad format, placement and tracking id all come from the search result, not from the brochure.
     */
    override fun getEvent(): AdFormat = preview

    override val trackingInfo: AdPlacement get() = range

    /**
     * Returns the publisher id's `stringId`, held in `subtitle`.
     */
    override fun getTrackingId(): String = subtitle

    /**
     * Uses the `favoriteValue` and `favoriteType` extensions imported for Publisher.
     */
    override val favoriteValue: String get() {
        return attributes.favoriteValue
    }

    override val favoriteType: SearchTarget get() {
        return attributes.favoriteType
    }

    /**
     * Blocks the calling thread with `runBlocking` until the suspend formatter returns, and yields
     * an empty string when the result has no store location.
     */
    private fun computeDistanceText(): String {
        return (brochureSearchResult.storeLocation?.let { location ->
            runBlocking {
                getDistanceToLocationUseCase.formatDistanceToLastLocation(
                    otherLat = location.lat,
                    otherLng = location.lng
                )
            }
        } ?: "")
    }

    /**
     * @return TRUE if the specified object has the same brochureId as this one,
     * false otherwise.
     */
    override fun equals(obj: Any?): Boolean {
        // Only `brochureId` is compared, so items built from different search results for the same
        // brochure are equal.
        if (this === obj) return true
        if (obj == null || this::class != obj::class) {
            return false
        }
        val brochure = obj as BrochureItemViewModel
        return brochureId == brochure.brochureId
    }

    /**
     * @return the hashCode based on the brochure id.
     */
    override fun hashCode(): Int {
        val hash = brochureId.hashCode()
        return hash xor (hash ushr 32)
    }
}
