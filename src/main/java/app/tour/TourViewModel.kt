/*
 * Holds the tour's three Boolean flags as read-only StateFlows. TourFragment writes the launch
 * flags once in onCreate and reads each .value synchronously. The completion flag can only move
 * from false to true.
 */
package app.tour

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class TourViewModel : ViewModel() {

    private val _fallbackImage = MutableStateFlow(false)
    private val _showWelcomeScreen = MutableStateFlow(false)
    private val _tourCompleted = MutableStateFlow(false)

    val fallbackImage: StateFlow<Boolean>
        get() = _fallbackImage
    val showWelcomeScreen: StateFlow<Boolean>
        get() = _showWelcomeScreen
    val tourCompleted: StateFlow<Boolean>
        get() = _tourCompleted

    fun setScreenFlags(
        fallbackImage: Boolean,
        showWelcomeScreen: Boolean,
    ) {
        _fallbackImage.value = fallbackImage
        _showWelcomeScreen.value = showWelcomeScreen
    }

    /**
     * No method resets this, so it stays true for this ViewModel's lifetime.
     */
    fun completeTour() {
        _tourCompleted.value = true
    }
}
