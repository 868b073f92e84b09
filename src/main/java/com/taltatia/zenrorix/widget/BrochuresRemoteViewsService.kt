/*
 * Builds a new WidgetRemoteViewsFactory for each factory request, passing the application context,
 * the widget id from the intent and a fresh Job; an intent without the id passes
 * INVALID_APPWIDGET_ID.
 */
package com.taltatia.zenrorix.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.RemoteViewsService
import com.taltatia.common.utils.ValidityFormatter
import com.taltatia.images.ImageLoader
import com.taltatia.zenrorix.shelfv2.domain.usecase.GetEmptyScreenBrochuresUseCase
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.coroutines.Job
import widget.WidgetRemoteViewsFactory

/**
 * Serves the rows of a brochures widget: the brochures stored for the widget id of the intent.
 */
class BrochuresRemoteViewsService : RemoteViewsService() {

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var validityFormatter: ValidityFormatter

    @Inject
    lateinit var getEmptyScreenBrochuresUseCase: GetEmptyScreenBrochuresUseCase

    override fun onCreate() {
        // Injection comes before super.onCreate, so the fields are set before the service does any
        // work.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory = WidgetRemoteViewsFactory(
        applicationContext,
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID),
        Job(),
    )
}
