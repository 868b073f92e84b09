package model

/**
 * A Kraken event kept in the local store until the collector has it: its JSON payload, its event
 * name and how often sending it has failed. The id is the row id of the store (0 until stored).
 */
data class ContentItemDto(
    val id: Long = 0,
    val payload: String,
    val name: String,
    val retries: Int = 0,
) {
    fun payload(): String = payload

    /** The event name, as the batch's list of event names carries it. */
    fun json(): String = name

    fun retries(): Int = retries
}
