package com.taltatia.feature.stories.db.model

/**
 * A stored story snippet: its id, the story it belongs to and whether the user has seen it.
 */
data class SnippetEntity(
    val id: String,
    val storyId: String,
    val seen: Boolean,
)
