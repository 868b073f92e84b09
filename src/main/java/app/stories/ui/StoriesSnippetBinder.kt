/*
 * Creates the holder for a story snippet view and wires it up: view-state updates from the stories
 * view model are collected for the view's lifecycle, and snippet taps forward their linkout to
 * listening fragments.
 */
package app.stories.ui

import androidx.lifecycle.coroutineScope
import app.mvi.ViewContext
import app.mvi.ViewKitFactory
import app.story.model.Story
import app.story.model.StorySnippet
import databinding.StorySnippetBinding
import kotlinx.coroutines.launch
import stories5.LinkoutListener
import stories5.StoriesViewModel

class StoriesSnippetBinder : ViewKitFactory<StorySnippetBinding, StoriesBindingHolder> {
    /**
     * Must be set before create runs its collector, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var storiesViewModel: StoriesViewModel

    override fun create(
        viewContext: ViewContext,
        binding: StorySnippetBinding,
    ): StoriesBindingHolder {
        // Collection runs in the lifecycle's coroutine scope, so it stops when that lifecycle is
        // destroyed.
        viewContext.lifecycle.coroutineScope.launch {
            storiesViewModel.viewState.collect(StoryStateCollector(binding))
        }

        binding.storyView.addSnippetListener { story, storySnippet ->
            notifyStoryFragments(viewContext, story, storySnippet)
        }

        return StoriesBindingHolder(binding)
    }

    // Forwards the snippet's linkout to every fragment that listens for linkouts.
    private fun notifyStoryFragments(
        viewContext: ViewContext,
        story: Story,
        storySnippet: StorySnippet,
    ) {
        val linkout = storySnippet.linkout
        // Snippets without a linkout notify no fragment.
        if (linkout != null) {
            viewContext.activity.supportFragmentManager.fragments.forEach { fragment ->
                if (fragment is LinkoutListener) {
                    fragment.onLinkout(linkout)
                }
            }
        }
    }
}
