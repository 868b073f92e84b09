/*
 * Hosts one story's snippet player in the ViewKitFragment MVI setup. Koin supplies the
 * StoryProcessor, the single StoriesView component and the StoriesSnippetBinder returned as the
 * view-kit factory. A StoriesViewModel, either assigned directly or taken from the parent
 * fragment's scope, is handed to both the binder and the view. Lifecycle callbacks pause and
 * resume playback and post events, and the story id is read from the arguments written by
 * newInstance.
 */
package app.stories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.brochure9.StoryId
import app.mvi.BaseView
import app.mvi.ViewKitFragment
import databinding.StorySnippetBinding
import app.stories.ui.StoriesBindingHolder
import app.stories.ui.StoriesSnippetBinder
import app.stories.view.StoriesView
import app.storyview.ViewEvent
import app.storyview.ViewState
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import stories5.PlaybackControl
import stories5.StoriesViewModel
import stories5.StoryEndListener

class StoryFragment : ViewKitFragment<ViewEvent, ViewState, StorySnippetBinding, StoriesBindingHolder, StoryProcessor>(), KoinComponent, PlaybackControl, StoryEndListener {

    /**
     * Read in onCreate and defineComponents, so it takes precedence over the parent's model only
     * if assigned before those run.
     */
    lateinit var storiesViewModel: StoriesViewModel

    /**
     * Injected lazily, and the same instance is returned by createViewKitFactory, so the view
     * model set on it in onCreate is on the binder this fragment hands out.
     */
    private val presenterLazy: StoriesSnippetBinder by inject()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): StorySnippetBinding =
        StorySnippetBinding.inflate(inflater, container, false)

    override fun createViewModel(): StoryProcessor = getViewModel<StoryProcessor>()

    override fun defineComponents(): List<BaseView<ViewEvent, ViewState, StoriesBindingHolder>> =
        listOf(get<StoriesView>().also { view -> resolveViewModel()?.let { view.storiesViewModel = it } })

    // Uses the assigned view model, otherwise the one scoped to the parent fragment.
    private fun resolveViewModel(): StoriesViewModel? = when {
        ::storiesViewModel.isInitialized -> storiesViewModel
        // With neither an assignment nor a parent the result is null, and the binder and view keep
        // whatever model they already had.
        parentFragment != null -> parentFragment?.getViewModel<StoriesViewModel>()
        else -> null
    }

    override fun createViewKitFactory(): StoriesSnippetBinder = presenterLazy

    override fun pausePlayback() = viewKit.viewBinding.storyView.pausePlayback()
    override fun resumePlayback() = viewKit.viewBinding.storyView.resumePlayback()
    /**
     * Returns without sending anything when the view has no story or no current snippet. Otherwise
     * it asks the processor to close with both.
     */
    override fun onStoryEnded() {
        val story = viewKit.viewBinding.storyView.story ?: return
        val snippet = viewKit.viewBinding.storyView.currentSnippet ?: return
        viewModel.sendEvent(ViewEvent.CloseRequested(story, snippet))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        resolveViewModel()?.let { createViewKitFactory().storiesViewModel = it }
    }

    override fun onStart() {
        super.onStart()
        // Posted on every start. A missing argument becomes an empty id rather than failing.
        eventSink.post(ViewEvent.Initialized(StoryId(arguments?.getString("StoryId") ?: "")))
    }

    override fun onPause() {
        // Playback is paused and Idle is dispatched before the base class handles the pause.
        viewKit.viewBinding.storyView.pausePlayback()
        dispatchEvent(ViewEvent.Idle)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewKit.viewBinding.storyView.resumePlayback()
    }

    override fun onStop() {
        viewKit.viewBinding.storyView.show()
        super.onStop()
    }

    companion object {
        fun newInstance(storyId: String): StoryFragment = StoryFragment().apply { arguments = Bundle().apply { putString("StoryId", storyId) } }
    }
}
