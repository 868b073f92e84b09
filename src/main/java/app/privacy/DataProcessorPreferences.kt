/*
 * Extensions that name a preference by its processor's id and build a preference from a processor.
 */
package app.privacy

fun DataProcessorPreference.trackingName(): String = sdkTrackingName(dataProcessor.id)

fun DataProcessor.toPreference(enabled: Boolean): DataProcessorPreference =
    DataProcessorPreference(this, enabled)
