/*
 * Registers the stories feature's definitions with Koin when an instance is constructed. These are
 * a Room database and two repositories kept as singles, use cases and handlers built anew on each
 * request, and two view models. Each get() is resolved by the parameter type of the constructor it
 * fills, at the time the definition is first requested, so the order of the definitions inside the
 * module does not matter.
 */
package stories

import app.shelf.AddStoryStubsUseCase
import app.shelf.DeleteSnippetUseCase
import app.shelf.GetStoriesUseCase
import app.shelf.GetStoryStubCountUseCase
import app.shelf.GetStoryUseCase
import app.shelf.ReorderStoryIdsUseCase
import app.shelf.StoryStubLoader
import app.shelf.StoryStubsAvailableUseCase
import androidx.room.Room
import app.stories.StoryProcessor
import app.stories.data.SnippetRepository
import app.stories.data.StoriesMigrations
import com.taltatia.feature.stories.db.StoriesRoomDatabase
import org.koin.android.ext.koin.androidContext
import app.stories.presentation.FetchStoryHandler
import app.stories.presentation.MarkSnippetSeenHandler
import app.stories.presentation.StoryEventHandler
import app.stories.ui.StoriesSnippetBinder
import app.stories.view.StoriesView
import kotlinx.coroutines.Dispatchers
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import stories4.CloseStoriesHandler
import stories4.StoryListLoader
import stories4.StoryNavigationHandler
import stories4.StoryTrackingHandler
import stories5.StoriesViewModel
import story.StoryRepository

/**
 * The shelf's stories: the carousel's use cases, the stories screen and its pages.
 */
class StoriesModule {
    init {
        loadKoinModules(module {
            // One database per Koin context, opened under the name "stories". Room applies
            // MIGRATION_2_3 when it finds a version 2 file, and throws when an upgrade needs a
            // migration that is not added here.
            single {
                Room.databaseBuilder(androidContext(), StoriesRoomDatabase::class.java, "stories")
                    .addMigrations(StoriesMigrations.MIGRATION_2_3)
                    .build()
            }
            single { SnippetRepository(get(), get(), Dispatchers.Default, Dispatchers.IO) }
            single { StoryRepository(get(), get()) }

            // Factories give each requester its own instance, so these use cases and handlers
            // share state only through the singles above.
            factory { StoryStubLoader(get(), get()) }
            factory { GetStoriesUseCase(get()) }
            factory { GetStoryUseCase(get()) }
            factory { DeleteSnippetUseCase(get()) }
            factory { AddStoryStubsUseCase(get()) }
            factory { GetStoryStubCountUseCase(get()) }
            factory { ReorderStoryIdsUseCase(get()) }
            factory { StoryStubsAvailableUseCase(get()) }

            factory { StoryListLoader(get()) }
            factory { StoryNavigationHandler(get()) }
            factory { StoryTrackingHandler(get(), get()) }
            factory { app.story.tracking.StoryPlaybackTracker(get()) }
            factory { CloseStoriesHandler() }
            // The handlers defined above reach StoriesViewModel through its constructor, and
            // Dispatchers.Default becomes the dispatcher its StoreBase processes on.
            viewModel { StoriesViewModel(get(), get(), get(), get(), Dispatchers.Default) }

            factory { FetchStoryHandler(get()) }
            factory { MarkSnippetSeenHandler(get()) }
            factory { StoryEventHandler(get(), get()) }
            viewModel { StoryProcessor(get(), get(), get(), Dispatchers.Default) }
            factory { StoriesView() }
            factory { StoriesSnippetBinder() }
        })
    }
}
