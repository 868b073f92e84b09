package app.adjust

/**
 * An event handed to the Adjust tracker, identified by its name and carrying its attributes.
 *
 * @property name The name of the event.
 * @property attributes A map containing the event attributes.
 */
class AggregatedAdjustEvent(val name: String, val attributes: Map<String, String>) {
    /**
     * Empty; allows extension functions on AggregatedAdjustEvent.Companion.
     */
    companion object
}
