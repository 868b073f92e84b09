/*
 * Registers Koin factories for the share link builder and the offer event tracker when the module
 * is constructed. Each injection then gets a fresh instance with its dependencies resolved from
 * the container.
 */
package share.link

import app.offer2.OfferEventTracker
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

class ShareLinkModule {

  init {
    loadKoinModules(module {
      factory {
        ShareLinkBuilder(
          context = androidContext(),
          apiConfigProvider = get(),
          applicationConfig = get(),
          applicationInfo = get()
        )
      }
      factory {
        OfferEventTracker(trackingEventNotifier = get())
      }
    })
  }
}
