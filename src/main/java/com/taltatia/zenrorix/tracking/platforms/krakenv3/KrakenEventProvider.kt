package com.taltatia.zenrorix.tracking.platforms.krakenv3

/**
 * This is an interface for providing KrakenEvent.
 * Used to create KrakenEvents with the standard fields already filled in for the given eventName.
 */
interface KrakenEventProvider {
    /**
     * The implementation builds a new event on each call, so every event gets its own uuid and
     * timestamp.
     */
    fun getKrakenEvent(eventName: String): KrakenEvent
}
