package app.vallevan

import app.serialization.SerializedName

/**
 * Top-level dto that represents a publisher's story with its snippets.
 */
data class ContentStoriesDto(
    @SerializedName("title")
    private var title: String,

    @SerializedName("publisher")
    var publisher: PublisherDto,

    @SerializedName("storySnippets")
    var items: List<ValleVanItemDto>
) : ShelfContent
