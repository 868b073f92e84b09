/*
 * Creating this class loads a Koin module with one shared BrochureRepository, built from the HTTP
 * client, API settings, Gson helper builder and the application language resolved from Koin.
 */
package app.di

import app.apiconfig.ApiSettingsSource
import app.headers2.DelegatingOkHttpClient
import app.language4.ApplicationInfo
import app.serialization.GsonHelperBuilder
import brochure.BrochureRepository
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class ServiceModule {
  init {
    loadKoinModules(
      module(false) {
        single {
          BrochureRepository(
            get<DelegatingOkHttpClient>(),
            get<ApiSettingsSource>(),
            get<GsonHelperBuilder>(),
            get<ApplicationInfo>().language
          )
        }
      }
    )
  }
}
