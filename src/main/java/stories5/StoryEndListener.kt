package stories5

/**
 * Told when the story it shows ends because the user closed the stories.
 */
interface StoryEndListener {
    fun onStoryEnded()
}
