/*
 * Follows one loyalty-card add flow across several events and reports it as a single
 * "loyalty_card_added" event. Tapping a program or custom card in the list resets the fields and
 * starts the timer. Scan and create-tapped events then fill in the input method, program name,
 * card id and card number. The success event builds the report with the time since the last reset,
 * sends it and resets again. The fields persist between calls, so the report depends on these
 * events arriving in that order for one flow at a time.
 */
package com.taltatia.zenrorix.tracking.platforms.krakenv3.event_handlers

import com.taltatia.common.tracking.TrackingEventType
import com.taltatia.common.tracking.events.TrackingEvent
import com.taltatia.zenrorix.tracking.TrackingEventHandler
import com.taltatia.zenrorix.tracking.events.CustomLoyaltyCardCreateTapped
import com.taltatia.zenrorix.tracking.events.loyalty_cards.LoyaltyCardCreateSuccess
import com.taltatia.zenrorix.tracking.events.loyalty_cards.LoyaltyProgramCardCreateTapped
import com.taltatia.zenrorix.tracking.events.loyalty_cards.LoyaltyProgramCardScanned
import com.taltatia.zenrorix.tracking.platforms.krakenv3.KrakenV3Tracker

class LoyaltyCardAddEventHandler(private val krakenV3Tracker: KrakenV3Tracker) : TrackingEventHandler() {

    /**
     * Starts as MANUAL and becomes SCANNER only on a scan event. Create-tapped events leave it
     * unchanged, so a scan seen before the create tap still counts.
     */
    private var codeInputMethod: InputMethod = InputMethod.MANUAL
    /**
     * Set by a program create tap or a program scan and cleared by a custom create tap. reset()
     * does not touch it.
     */
    private var cardId: String? = null
    private var cardNumber: String? = null
    private var programName: String? = null
    // name the user has given a custom card; null for program cards
    private var customCardName: String? = null
    /**
     * Epoch milliseconds of the last reset(); the reported duration is measured from this value.
     */
    private var startTime: Long = 0L

    /**
     * Also restarts the timer, so a list tap marks the start of a flow and the send at the end
     * closes it.
     */
    private fun reset() {
        codeInputMethod = InputMethod.MANUAL
        programName = null
        cardNumber = null
        customCardName = null
        startTime = System.currentTimeMillis()
    }

    override fun handleEvent(event: TrackingEvent) {
        super.handleEvent(event)

        when (event.type) {
            // Only switches the input method and keeps any card data already captured.
            TrackingEventType.LOYALTY_CARD_SCANNED -> {
                codeInputMethod = InputMethod.SCANNER
            }
            TrackingEventType.ADD_CUSTOM_LOYALTY_CARD_FROM_LIST_TAPPED -> {
                reset()
            }
            TrackingEventType.LOYALTY_PROGRAM_FROM_LIST_TAPPED -> {
                reset()
            }
            // An event whose class does not match its type tag is ignored and leaves the earlier
            // state in place.
            TrackingEventType.CUSTOM_LOYALTY_CARD_CREATE_TAPPED -> {
                val customCardCreate = event as? CustomLoyaltyCardCreateTapped
                customCardCreate?.let {
                    programName = "custom_card"
                    cardId = null
                    cardNumber = customCardCreate.cardNumber
                    customCardName = customCardCreate.cardName
                }
            }
            TrackingEventType.LOYALTY_PROGRAM_CARD_CREATE_TAPPED -> {
                val loyaltyCardCreate = event as? LoyaltyProgramCardCreateTapped
                loyaltyCardCreate?.let {
                    programName = loyaltyCardCreate.programName
                    cardId = loyaltyCardCreate.cardId
                    cardNumber = loyaltyCardCreate.cardNumber
                    customCardName = null
                }
            }
            // A program scan sets the card data and the scanner method in one step.
            TrackingEventType.LOYALTY_PROGRAM_CARD_SCANNED -> {
                val loyaltyCardScanned = event as? LoyaltyProgramCardScanned
                loyaltyCardScanned?.let {
                    programName = loyaltyCardScanned.programName
                    cardId = loyaltyCardScanned.cardId
                    cardNumber = loyaltyCardScanned.cardNumber
                    codeInputMethod = InputMethod.SCANNER
                    customCardName = null
                }
            }

            // The event is sent even if the cast fails. In that case the card number captured
            // earlier is kept.
            TrackingEventType.LOYALTY_CARD_CREATE_SUCCESS -> {
                val loyaltyCardCreateSuccess = event as? LoyaltyCardCreateSuccess
                loyaltyCardCreateSuccess?.let {
                    cardNumber = loyaltyCardCreateSuccess.cardNumber
                }

                // For example, a reset at 10,000 ms and success at 25,500 ms report a duration of
                // "15500".
                val duration = System.currentTimeMillis() - startTime
                krakenV3Tracker.createEvent("loyalty_card_added", event).apply {
                    snippets.add(krakenV3Tracker.appSnippet)
                    snippets.add(krakenV3Tracker.geoSnippet)
                    snippets.add(krakenV3Tracker.privacyAwareUserSessionSnippet)
                    snippets.add(krakenV3Tracker.defaultGeoOverrideSnippet)
                    snippets.add(krakenV3Tracker.deviceSnippet)
                    // A missing id, name or number is sent as "Unknown". The enum name is
                    // lowercased, so SCANNER becomes "scanner".
                    putCustomAttribute("loyalty_card_id", cardId ?: "Unknown")
                    putCustomAttribute("loyalty_card_name", programName ?: "Unknown")
                    putCustomAttribute("method", codeInputMethod.name.lowercase())
                    putCustomAttribute("card_number", cardNumber ?: "Unknown")
                    putCustomAttribute("duration", duration.toString())
                    // Present only for custom cards, since every program path sets it to null.
                    customCardName?.let {
                        putCustomAttribute("loyalty_card_custom_name", it)
                    }
                }.also {
                    krakenV3Tracker.sendEvent(it)
                    // Resets after sending so the next flow does not inherit this card's data or
                    // start time.
                    reset()
                }
            }
            else -> {}
        }
    }

    enum class InputMethod {
        MANUAL, SCANNER
    }

}
