/*
 * Events of the story viewer, from idle and initialization through loading and snippet playback to
 * navigation, closing and finishing. Most events carry the story and the current snippet. Pause
 * and resume also carry the playback progress.
 */
package app.storyview

import app.brochure9.StoryId
import app.common.UuidProvider
import app.story.model.Story
import app.story.model.StorySnippet

sealed class ViewEvent {

    object Idle : ViewEvent()

    data class Initialized(
        val storyId: StoryId
    ) : ViewEvent()

    data class StoryLoaded(
        val story: Story
    ) : ViewEvent()

    data class SnippetPlaybackStarted(
        val story: Story,
        val snippet: StorySnippet
    ) : ViewEvent()

    data class SnippetPlaybackPaused(
        val story: Story,
        val snippet: StorySnippet,
        val progress: Double
    ) : ViewEvent()

    /**
     * Each construction draws a fresh uuid unless one is passed. Because the uuid takes part in
     * data class equality, two resumes of the same snippet at the same progress are not equal.
     */
    data class SnippetPlaybackResumed(
        val story: Story,
        val snippet: StorySnippet,
        val progress: Double,
        val uuid: String = UuidProvider.generateUuid()
    ) : ViewEvent()

    data class Hold(
        val story: Story,
        val snippet: StorySnippet
    ) : ViewEvent()

    data class LinkoutClicked(
        val story: Story,
        val snippet: StorySnippet
    ) : ViewEvent()

    data class NextPressed(
        val story: Story,
        val snippet: StorySnippet
    ) : ViewEvent()

    data class BackPressed(
        val story: Story,
        val snippet: StorySnippet
    ) : ViewEvent()

    data class CloseRequested(
        val story: Story,
        val snippet: StorySnippet
    ) : ViewEvent()

    data class StoryFinished(
        val story: Story
    ) : ViewEvent()
}
