/*
 * Carries one impression: nullable placement, object kind, item id, publisher number.
 */
package com.taltatia.zenrorix.tracking.impressions

data class ImpressionEvent(val placement: String?, val objectType: ImpressionObjectType.ImpressionType, val id: String, val publisherId: Long)
