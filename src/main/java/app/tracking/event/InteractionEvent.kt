/*
 * A tracked user interaction. Feature, element, action and index are passed to ElementActionEvent,
 * and this class adds an entity name, a retailer type and a UUID generated per instance.
 */
package app.tracking.event

import analytics.RetailerType
import analytics.ScreenName
import app.common.UuidProvider

class InteractionEvent(
    feature: ScreenName,
    childFeature: ScreenName? = null,
    element: String,
    action: ActionType = ActionType.Click,
    index: Int? = null,
    val entityName: String? = null,
    val uuid: String = UuidProvider.generateUuid(),
    val type: RetailerType,
) : ElementActionEvent(
    feature = feature,
    childFeature = childFeature,
    element = element,
    action = action,
    index = index,
)
