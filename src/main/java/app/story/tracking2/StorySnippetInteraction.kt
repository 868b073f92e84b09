/*
 * Records an action on a snippet, holding the snippet model rather than its id.
 */
package app.story.tracking2

import app.story.model.StorySnippet
import app.story.model.Story
import app.tracking.event.ActionType
import com.taltatia.common.event.TrackingEvent

data class StorySnippetInteraction(
    val story: Story,
    val snippet: StorySnippet,
    val interaction: ActionType,
) : TrackingEvent()
