/*
 * Immutable render state for the story screen. The companion's builders fix the animation flag,
 * and shouldExit stays false unless it is set directly.
 */
package app.stories2

import app.story.model.Story

data class StoryViewState(
    val stories: List<Story> = emptyList(),
    val currentStoryIndex: Int = 0,
    val animateChange: Boolean = false,
    val shouldExit: Boolean = false,
) {
    companion object {
        /**
         * Index -1 marks that no story is current, unlike the constructor default of 0; empty()
         * always returns this one shared instance.
         */
        private val EMPTY = StoryViewState(emptyList(), -1)

        fun empty() : StoryViewState = EMPTY

        fun show(
            stories: List<Story>,
            currentStoryIndex: Int
        ) : StoryViewState =
            StoryViewState(
                stories = stories,
                currentStoryIndex = currentStoryIndex,
                animateChange = true
            )

        fun showWithoutAnimation(
            stories: List<Story>,
            currentStoryIndex: Int
        ) : StoryViewState =
            StoryViewState(
                stories = stories,
                currentStoryIndex = currentStoryIndex,
                animateChange = false
            )
    }


}
