/*
 * Story list states. Showing and Paused carry the stories and the current index, and the other two
 * carry nothing.
 */
package app.stories2

import app.story.model.Story

sealed class StoryListState {
    class Showing(val stories: List<Story>, val currentStoryIndex: Int): StoryListState()
    object Empty : StoryListState()
    object Closed : StoryListState()
    class Paused(val stories: List<Story>, val currentStoryIndex: Int) : StoryListState()
}
