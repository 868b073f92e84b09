/*
 * Defines an open action event for a UI element. Its equality is written by hand over feature,
 * childFeature, element, action and index, so two separately built events with those values equal
 * compare equal.
 */
package app.tracking.event

import analytics.ScreenName
import com.taltatia.common.event.TrackingEvent

open class ElementActionEvent(
  val feature: ScreenName,
  val childFeature: ScreenName? = null,
  val element: String,
  val action: ActionType = ActionType.Click,
  val index: Int? = null
) : TrackingEvent() {

  override fun equals(other: Any?): Boolean {
    // The is-check admits subclasses, so a ContentElementActionEvent can equal a plain
    // ElementActionEvent whose base fields match.
    if (other !is ElementActionEvent) return false

    if (action != other.action) return false
    if (childFeature != other.childFeature) return false
    if (index != other.index) return false
    if (element != other.element) return false
    return feature == other.feature
  }

  // Derived from the same fields that equals compares.
  override fun hashCode(): Int = java.util.Objects.hash(feature, childFeature, element, action, index)
}
