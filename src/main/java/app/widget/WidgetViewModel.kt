package app.widget

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.logging.Logger
import app.widget.brochures.BrochureListSaver
import app.widget.brochures.WidgetBrochuresLoader
import kotlinx.coroutines.launch

/**
 * View model of the brochures widget's set-up (AppWidgetConfigureActivity): loads the brochures of
 * the user's favourites and stores them as the list of one widget, which its list service reads.
 */
class WidgetViewModel(
    private val widgetBrochuresLoader: WidgetBrochuresLoader,
    private val brochureListSaver: BrochureListSaver,
) : ViewModel() {

    private val mutableStored = MutableLiveData<Boolean>()

    /** True once the list is stored, false when loading failed (the widget then shows its empty text). */
    val stored: LiveData<Boolean> = mutableStored

    fun storeBrochures(widgetId: Int) {
        viewModelScope.launch {
            widgetBrochuresLoader.loadBrochures()
                .onSuccess { brochures ->
                    brochureListSaver.saveBrochures(widgetId, brochures)
                    mutableStored.value = true
                }
                .onFailure { e ->
                    Logger.error(e, "Failed to load the widget brochures")
                    mutableStored.value = false
                }
        }
    }
}
