/*
 * Turns a DCL deeplink into a screen state. openDcl publishes Dismissed at once when params are
 * missing. Otherwise it logs and tracks the open, then loads the DCL content in viewModelScope.
 * The state becomes GoToBrochure only when the loader returns a brochure listing item, and
 * Dismissed otherwise. State starts at Idle and is written only here, while the activity reads it
 * through the read-only state flow.
 */
package com.taltatia.zenrorix.deeplinks.dcl

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brochure9.AdPlacement
import app.brochure9.BrochureType
import brochure.DeeplinkUri
import app.brochure9.SmartLinkType
import app.brochure9.serialize as toWireName
import app.dcl2.DclLoader
import app.language4.AppConfig
import app.events.DclTriggeredEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.listing.ListingItem
import app.logging.Logger
import app.navigation.params.BrochureSource
import dcl.navigation.DclParams
import app.tracking2.TrackingEventProcessor

internal class DclViewModel(
    private val getTargetContentForCampaignUseCase: DclLoader,
    private val appConfig: AppConfig,
    private val trackingEventNotifier: TrackingEventProcessor,
) : ViewModel() {

    private val _state: MutableStateFlow<DclState> = MutableStateFlow(value = DclState.Idle)
    val state: StateFlow<DclState> = _state

    private fun trackDclOpen(dclParams: DclParams, deeplink: String) {
        trackingEventNotifier.track(
            DclTriggeredEvent(
                deeplink = "${appConfig.uriScheme}://" + deeplink,
                sourceType = dclParams.sourceType ?: SmartLinkType.Default.toWireName(),
                dclId = dclParams.dclId,
            )
        )
    }

    /**
     * Call once per screen, because each call tracks a new event and starts its own load that
     * overwrites state when it finishes.
     */
    fun openDcl(dclParams: DclParams?, deeplink: String) {
        // Null params skip tracking and loading, so the activity finishes without any network
        // call.
        if (dclParams == null) {
            _state.value = DclState.Dismissed
            return
        }
        Logger.log("New DCL: ${dclParams.dclId}")
        trackDclOpen(dclParams, deeplink)
        viewModelScope.launch {
            // This suspends without blocking state; collectors keep seeing Idle until the result
            // is assigned.
            val dclResult = getTargetContentForCampaignUseCase.loadDcl(dclParams.dclId)

            // Unset fields fall back to fixed defaults. A null sourceType gives element "dcl_link"
            // here but SmartLinkType.Default's wire name in tracking. A null pageType gives
            // "Smartlink", and a null cameFrom gives Deeplink.
            _state.value = if (dclResult is ListingItem.Brochure) {
                DclState.GoToBrochure(
                    brochureId = dclResult.id,
                    isDyco = dclResult.type == BrochureType.DYNAMIC,
                    dclId = dclParams.dclId,
                    dclLink = DeeplinkUri("${appConfig.uriScheme}://" + deeplink),
                    pageType = dclParams.pageType ?: "Smartlink",
                    source = dclParams.cameFrom ?: BrochureSource.Deeplink,
                    page = dclResult.page,
                    placement = AdPlacement.fallback(),
                    feature = "dcl_smartlink",
                    element = dclParams.sourceType ?: "dcl_link",
                )
            } else {
                // Any non-brochure result, including other listing item kinds, closes the screen.
                DclState.Dismissed
            }
        }
    }
}
