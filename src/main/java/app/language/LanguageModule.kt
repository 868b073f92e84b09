/*
 * Constructing an instance loads a Koin module as a side effect. The module exposes the shared
 * AppLanguageManager as a singleton and builds a new LocaleHolder, LanguageResolver or
 * LanguageSelector on each request.
 */
package app.language

import android.content.Context
import app.locale.LanguageResolver
import app.locale.LanguageSelector
import app.locale.LocaleHolder
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class LanguageModule {
    init {
        loadKoinModules(
            module {
                // Needs a Context binding in Koin, and delegates to the holder so that Koin and
                // direct callers share one manager.
                single { LanguageManagerHolder.getInstance(get<Context>()) }
                factory { LocaleHolder(get<AppLanguageManager>()) }
                factory { LanguageResolver(get<AppLanguageManager>(), get<app.language4.AppConfig>()) }
                factory { LanguageSelector(get<AppLanguageManager>()) }
            }
        )
    }
}
