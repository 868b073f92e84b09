/*
 * Each construction loads a Koin module that binds one shared RadarPlugin, built from the Android
 * context, as AnalyticsTracker.
 */
package analytics.di

import app.radar.RadarPlugin
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class AnalyticsModule {

    init {
        loadKoinModules(
            module {
                single<AnalyticsTracker> { RadarPlugin(androidContext()) }
            }
        )
    }
}
