/*
 * Holds two independent boolean flags, both starting false and exposed as read-only state flows.
 * Each setter emits from a coroutine in viewModelScope; setting the current value again does not
 * notify collectors.
 */
package app.ui.state

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ToggleViewModel : ViewModel() {
    private val _firstFlowOfFlag = MutableStateFlow(false)
    val firstFlow = _firstFlowOfFlag.asStateFlow()

    private val _secondFlowOfFlag = MutableStateFlow(false)
    val secondFlow = _secondFlowOfFlag.asStateFlow()

    fun setFirstFlag(flag: Boolean) {
        viewModelScope.launch { _firstFlowOfFlag.emit(flag) }
    }

    fun setSecondFlag(flag: Boolean) {
        viewModelScope.launch { _secondFlowOfFlag.emit(flag) }
    }

}
