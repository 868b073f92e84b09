package content

import content.lookup.ContentLookup
import destinations2.ContentIdFetcher
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Looks up shelf contents by their content ids, for the information center that explains why a
 * content is shown.
 */
class ContentModule {
    init {
        loadKoinModules(module {
            factory { ContentIdFetcher(get()) }
            factory { ContentLookup(get()) }
        })
    }
}
