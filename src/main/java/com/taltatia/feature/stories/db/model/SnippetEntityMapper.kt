package com.taltatia.feature.stories.db.model

import app.brochure9.StoryId
import app.brochure9.StorySnippetId
import stories.StorySnippetStub

/**
 * Converts between the stored snippet rows and the stubs the story repository works with.
 */
object SnippetEntityMapper {
    fun toEntity(stub: StorySnippetStub): SnippetEntity =
        SnippetEntity(id = stub.id.stringId, storyId = stub.storyId.stringId, seen = stub.isSeen)

    fun toStub(entity: SnippetEntity): StorySnippetStub =
        StorySnippetStub(id = StorySnippetId(entity.id), storyId = StoryId(entity.storyId), isSeen = entity.seen)
}
