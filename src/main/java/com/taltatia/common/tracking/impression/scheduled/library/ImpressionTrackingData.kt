package com.taltatia.common.tracking.impression.scheduled.library

/**
 * marker interface for the generic class, which includes detailed information of impression
 */
interface ImpressionTrackingData
