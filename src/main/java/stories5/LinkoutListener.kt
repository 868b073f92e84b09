package stories5

import app.story.model.StoryLinkout

/**
 * Opens the link-out of a story snippet, such as a brochure or a topic shelf.
 */
interface LinkoutListener {
    fun onLinkout(linkout: StoryLinkout)
}
