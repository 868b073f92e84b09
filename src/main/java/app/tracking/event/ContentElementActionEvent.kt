/*
 * Extends the element action event with content metadata such as content type, advertiser, parent
 * content, page number and placement, and passes the five base fields up to ElementActionEvent.
 */
package app.tracking.event

import analytics.OfferType
import analytics.ScreenName
import app.brochure9.AdFormat
import app.brochure9.AdPlacement

/**
 * equals and hashCode come from ElementActionEvent, so two instances that differ only in
 * contentId, contentType or any other field declared here compare equal.
 */
class ContentElementActionEvent(
  feature: ScreenName,
  childFeature: ScreenName? = null,
  element: String,
  action: ActionType = ActionType.Click,
  index: Int? = null,
  val contentId: String? = null,
  val contentType: OfferType,
  val advertiserId: String? = null,
  val parentContentId: String? = null,
  val parentContentType: OfferType? = null,
  val contentOrigin: String? = null,
  val pageNumber: Int? = null,
  val placement: AdPlacement? = null,
  val format: AdFormat? = null,
  val isSeen: Boolean? = null
) : ElementActionEvent(feature, childFeature, element, action, index)
