package app.story.model

import app.brochure9.Publisher
import app.brochure9.StoryId

/**
 * A Multi [snippets] [Story] composition.
 */
data class Story(
    override val id: StoryId,
    val publisher: Publisher,
    val snippets: List<StorySnippet>,
    val firstUnseenIndex: Int = 0
) : StoryItem
