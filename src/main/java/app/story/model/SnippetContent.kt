package app.story.model

import app.brochure9.AdImage

/**
 * What one story snippet shows: a still image or a video.
 */
sealed class SnippetContent {

    data class Image(val image: AdImage) : SnippetContent()

    data class Video(val videoUrl: String) : SnippetContent()
}
