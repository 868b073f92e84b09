/*
 * Reports a StorySnippetInteraction as a UiInteraction event with two snippets. The first is a
 * content engagement snippet naming the story item and its publisher. The second holds interaction
 * details: the stories feature, the interaction type and the item's position.
 */
package app.tracking.kraken

import analytics.ScreenName
import analytics.snippets.InteractionDetailsSnippet
import analytics.krakenString
import app.story.tracking2.StorySnippetInteraction
import app.tracking.EventSubscriber
import app.tracking7.TrackingRepository
import com.taltatia.tracking.kraken.snippets.ContentEngagementSnippet
import kotlin.reflect.KClass
import kraken.event.EventName

class StoryItemClickHandler(
    private val krakenV3Tracker: TrackingRepository
) : EventSubscriber<StorySnippetInteraction>() {

    override val eventClass: KClass<StorySnippetInteraction> = StorySnippetInteraction::class

    override suspend fun handleEvent(event: StorySnippetInteraction) {
        with(krakenV3Tracker) {
            buildEvent(EventName.UiInteraction, event).apply {
                snippets.add(
                    ContentEngagementSnippet(
                        event.snippet.id.stringId,
                        "story_item",
                        event.story.publisher.id.stringId
                    )
                )
                // The index is one-based: the snippet's position in the story's list plus one, so
                // the first item gives "1". A snippet missing from the list makes indexOf return
                // -1, which gives "0".
                snippets.add(
                    InteractionDetailsSnippet(
                        feature = ScreenName.Stories.krakenString(),
                        element = "story_item",
                        action = event.interaction.typeString,
                        index = (event.story.snippets.indexOf(event.snippet) + 1).toString()
                    )
                )
            }.also { trackEvent(it) }
        }
    }
}
