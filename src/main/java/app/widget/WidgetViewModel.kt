package app.widget

import androidx.lifecycle.ViewModel
import app.widget.brochures.BrochureListSaver
import app.widget.brochures.WidgetBrochuresLoader

/**
 * View model of the brochures widget, registered by app.di7.AppModule with the loader of the
 * favourites' brochures and the saver of the widget's stored list.
 */
class WidgetViewModel(
    private val widgetBrochuresLoader: WidgetBrochuresLoader,
    private val brochureListSaver: BrochureListSaver,
) : ViewModel()
