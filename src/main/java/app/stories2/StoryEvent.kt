/*
 * Closed set of story viewer events: opening, initialising, changing or finishing stories, snippet
 * playback, back presses and closing.
 */
package app.stories2

import app.common.UuidProvider
import app.brochure9.StoryId
import app.story.model.Story
import app.story.model.StorySnippet

sealed class StoryEvent {
    data class BackPressed(val currentStory: Story) : StoryEvent()
    object Opened : StoryEvent()
    object Closed : StoryEvent()
    data class Initialized(val storyId: StoryId?) : StoryEvent()
    /**
     * A fresh uuid is generated by default, so two changes to the same index still compare
     * unequal.
     */
    data class StoryChanged(
        val uuid: String = UuidProvider.generateUuid(),
        val newStoryIndex: Int
    ) : StoryEvent()
    data class StoryChangedManually(
        val newStoryIndex: Int
    ) : StoryEvent()
    data class StoryFinished(val story: Story) : StoryEvent()
    data class StorySnippetPlayback(
        val story: Story,
        val snippet: StorySnippet
    ) : StoryEvent()
}
