package app.vallevan

import app.serialization.JsonFieldName

/**
 * Top-level dto that represents a publisher's story with its snippets.
 */
internal data class ContentStoriesDto(
    @JsonFieldName("title")
    private var title: String,

    @JsonFieldName("publisher")
    var publisher: PublisherDto,

    @JsonFieldName("storySnippets")
    var items: List<ValleVanItemDto>
) : ShelfContent
