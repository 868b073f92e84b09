package app.story.model

import app.brochure9.StoryId

/**
 * An item identified by a story id.
 */
interface StoryItem {

    /**
     * sortByStoryIds matches items to the requested order by this id.
     */
    val id: StoryId
}
