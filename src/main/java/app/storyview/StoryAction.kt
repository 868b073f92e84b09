/*
 * Actions for the story view; the internal constructor means StoryLoaded can only be created
 * inside this module.
 */
package app.storyview

import app.story.model.Story

sealed class StoryAction {

    class StoryLoaded internal constructor(
        val story: Story
    ) : StoryAction()
}
