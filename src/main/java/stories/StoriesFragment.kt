package stories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.brochure9.StoryId
import app.databinding.StoriesBinding
import app.mvi.BaseView
import app.mvi.ViewKitFactory
import app.mvi.ViewKitFragment
import app.stories2.StoryEvent
import app.stories2.StoryViewState
import org.koin.androidx.viewmodel.ext.android.getViewModel
import stories2.StoriesBindingHolder
import stories2.StoriesViewFactory
import stories3.StoriesCloseController
import stories3.StoriesPagerController
import stories5.StoriesViewModel

/**
 * Shows the shelf's stories one page each, starting at the story the user tapped. The pages share
 * this fragment's [StoriesViewModel], which moves between the stories and closes the screen after
 * the last one.
 */
class StoriesFragment : ViewKitFragment<StoryEvent, StoryViewState, StoriesBinding, StoriesBindingHolder, StoriesViewModel>() {

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): StoriesBinding =
        StoriesBinding.inflate(inflater, container, false)

    override fun createViewModel(): StoriesViewModel = getViewModel()

    override fun createViewKitFactory(): ViewKitFactory<StoriesBinding, StoriesBindingHolder> =
        StoriesViewFactory().also { it.storiesViewModel = viewModel }

    override fun defineComponents(): List<BaseView<StoryEvent, StoryViewState, StoriesBindingHolder>> =
        listOf(StoriesPagerController(), StoriesCloseController())

    override fun onStart() {
        super.onStart()
        // The list loader starts at the tapped story; later Initialized events are ignored by it.
        dispatchEvent(StoryEvent.Initialized(arguments?.getString(ARG_STORY_ID)?.let { StoryId(it) }))
    }

    companion object {
        const val TAG = "StoriesFragment"
        const val ARG_STORY_ID = "StoryId"

        fun newInstance(storyId: String): StoriesFragment =
            StoriesFragment().apply { arguments = Bundle().apply { putString(ARG_STORY_ID, storyId) } }
    }
}

/**
 * The class name the shelf compares closed fragments with, to know when the stories closed.
 */
val storiesFragmentName: String = StoriesFragment::class.java.name

/**
 * Adds the stories over the screen, starting at [storyId]. The caller commits the returned
 * transaction, after setting what it needs (such as its own maximum lifecycle).
 */
fun showStories(storyId: String, fragmentManager: FragmentManager): FragmentTransaction =
    fragmentManager.beginTransaction()
        .add(android.R.id.content, StoriesFragment.newInstance(storyId), StoriesFragment.TAG)
