/*
 * Reports a cancelled result from the start, so any exit before the brochures are stored cancels
 * the widget. Only an emission of the view model's stored value draws the widget, replies OK with
 * its id and closes. An intent without a widget id closes at once.
 */
package com.taltatia.zenrorix.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.widget.ProgressBar
import app.widget.WidgetViewModel
import com.taltatia.zenrorix.navigation.BaseFragmentActivity
import com.taltatia.zenrorix.rx.SchedulersProvider
import javax.inject.Inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Set-up of a new brochures widget: stores the brochures of the user's favourites for it, shows
 * the widget and closes. Leaving before that cancels the widget.
 */
class AppWidgetConfigureActivity : BaseFragmentActivity() {

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    private val viewModel: WidgetViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(Activity.RESULT_CANCELED)
        setContentView(ProgressBar(this))

        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        viewModel.stored.observe(this) {
            BrochuresWidgetProvider.updateWidget(this, AppWidgetManager.getInstance(this), appWidgetId)
            setResult(Activity.RESULT_OK, Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
            finish()
        }
        // Storing is requested only on first creation; after a recreation, the observer registered
        // above is what completes.
        if (savedInstanceState == null) {
            viewModel.storeBrochures(appWidgetId)
        }
    }
}
