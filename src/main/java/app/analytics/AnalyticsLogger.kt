package app.analytics

/** Logger for analytics events and attributes */
interface AnalyticsLogger {
  /**
   * Set any custom key & values to be logged along with events.
   *
   * @param customKeys Values to set for custom keys.
   */
  fun setCustomKeys(customKeys: Map<String, Any?>)

  /**
   * Log an event with any custom parameters.
   *
   * @param eventName The name of the event to log.
   * @param params Additional parameters to log with the event.
   */
  fun logCustomEvent(eventName: String, params: Map<String, Any?> = mapOf())
}
