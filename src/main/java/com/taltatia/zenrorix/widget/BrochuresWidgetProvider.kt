package com.taltatia.zenrorix.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.RemoteViews
import com.taltatia.settings.AppSettings
import com.taltatia.zenrorix.R
import com.taltatia.zenrorix.quamebex.BrochureActivity
import com.taltatia.zenrorix.repository.favorites.FavoriteRepository
import com.taltatia.zenrorix.rx.SchedulersProvider
import dagger.android.AndroidInjection
import javax.inject.Inject

/**
 * The brochures widget: a grid of the brochures stored for each widget (see
 * AppWidgetConfigureActivity), filled by BrochuresRemoteViewsService; a tap opens the brochure.
 */
class BrochuresWidgetProvider : AppWidgetProvider() {

    @Inject
    lateinit var appSettings: AppSettings

    @Inject
    lateinit var favoriteRepository: FavoriteRepository

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    override fun onReceive(context: Context, intent: Intent) {
        AndroidInjection.inject(this, context)
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        appWidgetIds.forEach { updateWidget(context, appWidgetManager, it) }
    }

    companion object {

        /**
         * Binds the widget's grid to its list service and has the service read the stored list
         * again.
         */
        fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
            val serviceIntent = Intent(context, BrochuresRemoteViewsService::class.java)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            // The data URI keeps the intents of different widgets apart.
            serviceIntent.data = Uri.parse(serviceIntent.toUri(Intent.URI_INTENT_SCHEME))

            // Each row fills in the brochure's id, type and placement.
            val openBrochure = PendingIntent.getActivity(
                context,
                appWidgetId,
                Intent(context, BrochureActivity::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE,
            )

            val views = RemoteViews(context.packageName, R.layout.widget_brochures).apply {
                setRemoteAdapter(R.id.widget_brochure_list, serviceIntent)
                setEmptyView(R.id.widget_brochure_list, R.id.widget_brochure_empty)
                setPendingIntentTemplate(R.id.widget_brochure_list, openBrochure)
            }
            appWidgetManager.updateAppWidget(appWidgetId, views)
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.widget_brochure_list)
        }
    }
}
