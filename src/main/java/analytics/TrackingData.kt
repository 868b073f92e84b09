package analytics

/**
 * Marker for the data an impression carries: the events and items that the impression trackers
 * watch and report.
 */
interface TrackingData
