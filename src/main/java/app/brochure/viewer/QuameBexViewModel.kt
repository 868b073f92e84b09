/*
 * Resolves what the viewer needs to open a brochure and publishes it as a state flow that starts
 * at Loading. When the caller supplies the publisher, the type and the location, loadBrochure sets
 * Loaded at once. Otherwise it fetches the brochure in viewModelScope and ends in Loaded or Error.
 */
package app.brochure.viewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.brochure9.BrochureId
import app.brochure9.BrochureSummary
import app.brochure9.BrochureType
import app.brochure9.PublisherId
import app.brochure.state.BrochureState
import app.brochure11.BrochureByIdFetcher
import app.logging.Logger
import domain.GetUserLocationUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class QuameBexViewModel(
  private val getBrochureUseCase: BrochureByIdFetcher,
  private val getLastUserLocationUseCase: GetUserLocationUseCase,
) : ViewModel() {
  /**
   * BrochureState here is the app.brochure.state type, not the sealed class of the same name in
   * this package.
   */
  private val mutableState: MutableStateFlow<BrochureState> = MutableStateFlow(BrochureState.Loading)
  val state: Flow<BrochureState> = mutableState

  fun loadBrochure(brochureId: String, publisherId: String?, isDynamicBrochure: Boolean?, location: BrochureSummary?) {
    if (publisherId == null || isDynamicBrochure == null || location == null) {
      viewModelScope.launch {
        getBrochureUseCase.getBrochureById(brochureId)
          .onSuccess { brochure ->
            // Falls back to the last known user location when none was passed in.
            val locationInfo = location ?: getLastUserLocationUseCase.getUserLocation().let { locationInfo2 ->
              BrochureSummary(
                latitude = locationInfo2.latitude,
                longitude = locationInfo2.longitude,
              )
            }
            // The type and publisher always come from the fetched brochure, even when one of them
            // was passed in.
            mutableState.value = BrochureState.Loaded(BrochureId(brochureId), brochure.type, brochure.publisher.id, locationInfo)
          }
          .onFailure { error ->
            Logger.error(error, "Could not get brochure information. Exiting.").log()
            mutableState.value = BrochureState.Error
          }
      }
    } else {
      // isDynamicBrochure true maps to DYNAMIC, and false maps to BROCHURE.
      mutableState.value = BrochureState.Loaded(
        brochureId = BrochureId(brochureId),
        brochureType = if (isDynamicBrochure) BrochureType.DYNAMIC else BrochureType.BROCHURE,
        publisherId = PublisherId(publisherId),
        location = location,
      )
    }
  }
}
