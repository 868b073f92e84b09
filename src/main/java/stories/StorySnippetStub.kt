/*
 * Pairs a story snippet's id with its story's id and seen flag.
 */
package stories

import app.brochure9.StoryId
import app.brochure9.StorySnippetId

data class StorySnippetStub(
    val id: StorySnippetId,
    val storyId: StoryId,
    val isSeen: Boolean
)
