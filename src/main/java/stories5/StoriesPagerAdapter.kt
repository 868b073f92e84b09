package stories5

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.stories.StoryFragment
import app.story.model.Story

/**
 * One page per story; each page is a [StoryFragment] that shares the stories' view model.
 */
class StoriesPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val storiesViewModel: StoriesViewModel,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var stories: List<Story> = emptyList()

    /**
     * Only a changed list is submitted, so a state that repeats the stories keeps the pages.
     */
    fun setStories(newStories: List<Story>) {
        if (newStories.map { it.id } == stories.map { it.id }) return
        stories = newStories
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = stories.size

    override fun getItemId(position: Int): Long = stories[position].id.stringId.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = stories.any { it.id.stringId.hashCode().toLong() == itemId }

    override fun createFragment(position: Int): Fragment =
        StoryFragment.newInstance(stories[position].id.stringId).also {
            it.storiesViewModel = storiesViewModel
        }
}
