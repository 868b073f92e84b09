/*
 * Describes a UI interaction that passes feature, element, action and index on to
 * BasicUiInteraction and adds optional details about the content involved.
 */
package com.taltatia.zenrorix.tracking.events

import com.taltatia.common.tracking.impression.scheduled.android_specific.ContentType
import com.taltatia.common.tracking.impression.scheduled.android_specific.FeatureName

/**
 * Action defaults to "click", and every added field defaults to null except contentType, which
 * each caller must pass explicitly, even if only as null.
 */
class EngagementUiInteraction(
    feature: FeatureName,
    element: String,
    action: String = "click",
    index: Int? = null,
    val contentId: String? = null,
    val contentType: ContentType?,
    val advertiserId: String? = null,
    val parentContentId: String? = null,
    val parentContentType: ContentType? = null,
    val contentOrigin: String? = null,
    val pageNumber: Int? = null,
    val placement: String? = null,
    val format: String? = null
) : BasicUiInteraction(
    feature,
    element,
    action,
    index
)
