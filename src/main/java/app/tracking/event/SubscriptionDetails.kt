/*
 * Has no equals override, so instances compare by identity, including inside BasicUiImpression
 * equality.
 */
package app.tracking.event

import analytics.RetailerType
import analytics.ScreenName

class SubscriptionDetails(
    val childFeatureName: ScreenName,
    val type: RetailerType
)
