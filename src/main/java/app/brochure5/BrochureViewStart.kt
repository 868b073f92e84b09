package app.brochure5

import app.brochure9.BrochureId
import app.brochure9.NotificationId
import app.brochure9.PublisherId
import app.tracking.event.BrochureEvent

/**
 * Event for opening a brochure
 * @param brochureId id of the brochure
 * @param brochureEngagementId id used to tie that event to brochure session
 * @param enterPage page from which user entered brochure
 * @param source source of a brochure
 * @param action how user entered the brochure
 * @param premiumExperience in what scenario(animation) the brochure was started
 * @param publisherName name of the publisher of the brochure
 * @param publisherId id of the publisher of the brochure
 * @param latitude optional lat of position
 * @param longitude optional long of position
 * @param viewMode see [BrochureViewMode]
 * @param childFeature name of the feature containing current feature
 * @param notificationId id used to tie event to the notification that triggered it
 * */
data class BrochureViewStart(
    override val brochureId: BrochureId,
    val brochureEngagementId: String,
    val enterPage: Int,
    val source: String,
    val publisherName: String,
    val publisherId: PublisherId,
    val latitude: Double?,
    val longitude: Double?,
    val viewMode: String,
    val action: String,
    val premiumExperience: Int,
    val element: String,
    val feature: String,
    val childFeature: String?,
    val notificationId: NotificationId?,
) : BrochureEvent(brochureId)
