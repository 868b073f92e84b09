/*
 * Reorders story items to follow a given list of story ids.
 */
package app.story.model

import app.brochure9.StoryId

/**
 * Throws when an id has no matching item; items whose ids are not listed are dropped.
 */
fun <T : StoryItem> List<T>.sortByStoryIds(sortedStoryIds: List<StoryId>): List<T> = sortedStoryIds.map { storyId ->
    find { it.id == storyId }!!
}
