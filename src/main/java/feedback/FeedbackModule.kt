package feedback

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module

/**
 * Registers the feedback display (brief messages over the resumed screen) when constructed.
 */
class FeedbackModule {

    init {
        // A single presenter follows the resumed activity for the whole process.
        loadKoinModules(
            module {
                single<FeedbackDisplay> { FeedbackPresenter(androidContext()) }
            }
        )
    }
}
