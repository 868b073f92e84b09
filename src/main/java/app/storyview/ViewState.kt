/*
 * Screen state holding an optional story. The private constructor means it can only be created
 * through empty, which has no story, or through of.
 */
package app.storyview

import app.story.model.Story

data class ViewState private constructor(
    val story: Story?
) {

    companion object {
        val empty: ViewState = ViewState(story = null)

        fun of(story: Story) = ViewState(story = story)
    }
}
