/*
 * Turns story playback view events into tracking events, pairing enters with exits for both
 * snippets and fulfillment campaigns. Play and resume go through onSnippetPlay, which closes the
 * playing snippet and, if the campaign changes, its campaign, then opens the new ones; stop and
 * close go through onStoryEnded. Engagement UUIDs are kept per campaign and per snippet so
 * matching load, enter and exit events share one, and each is removed once its exit is sent. The
 * last ended story and snippet are kept so a later close press can still be reported.
 */
package app.story.tracking

import app.brochure9.StorySnippetId
import app.common.UuidProvider
import landenor.letIfBothNonNull
import app.logging.Logger
import app.story.model.Story
import app.story.model.StorySnippet
import app.story.tracking2.FulfillmentCampaignEnter
import app.story.tracking2.FulfillmentCampaignExit
import app.story.tracking2.StorySnippetEnter
import app.story.tracking2.StorySnippetExit
import app.story.tracking2.StorySnippetInteraction
import app.story.tracking2.StorySnippetLoaded
import app.storyview.ViewEvent
import app.tracking2.TrackingEventProcessor
import app.tracking.event.ActionType

class StoryPlaybackTracker(
    private val trackingEventNotifier: TrackingEventProcessor
) {
    private var currentStory: Story? = null
    private var currentSnippet: StorySnippet? = null
    /**
     * Set when a story ends and cleared on the next play or close press, letting onClosePressed
     * report a close that arrives after the story has stopped.
     */
    private var lastClosedStory: Story? = null
    private var lastClosedSnippet: StorySnippet? = null
    /**
     * Only the most recent start event's snippet is kept, so start events for A, A, B, A yield
     * loaded events for A, B and A.
     */
    private var lastPlayedSnippet: StorySnippet? = null

    private val fulfillmentUuids = mutableMapOf<String, String>()
    private val snippetUuids = mutableMapOf<StorySnippetId, String>()

    /**
     * The first call for a campaign stores newUUID; later calls return the stored value and ignore
     * newUUID until the entry is removed on campaign exit.
     */
    private fun getOrCreateFulfillmentUuid(fulfillmentCampaignId: String, newUUID: String): String =
        fulfillmentUuids.getOrPut(fulfillmentCampaignId) { newUUID }

    private fun getOrCreateSnippetUuid(storySnippetId: StorySnippetId): String {
        val previous = snippetUuids[storySnippetId]
        if (previous != null) return previous

        val uuid = UuidProvider.generateUuid()

        snippetUuids[storySnippetId] = uuid
        return uuid
    }

    @Suppress("KotlinConstantConditions")
    private fun onSnippetPlay(story: Story, snippet: StorySnippet, eventUuid: String) {
        Logger.log("onSnippetPlay($story, $snippet, $eventUuid)")
        val (oldStory, oldSnippet) = currentStory to currentSnippet
        // Cleared before the duplicate check, so any play, even a repeat, ends the window in which
        // a close press falls back to the last closed story.
        lastClosedStory = null
        lastClosedSnippet = null
        Logger.log("onSnippetPlay $oldStory, $oldSnippet")

        // Ignore repeated play calls for the snippet that is already playing
        if (oldSnippet == snippet) return

        currentSnippet = snippet
        currentStory = story

        Logger.log("onSnippetPlay #2")
        letIfBothNonNull(oldSnippet, oldStory) { lastSnippet, lastStory ->
            Logger.log("onSnippetPlay #3")
            trackSnippetEnded(lastStory, lastSnippet)
            // For example, moving from a snippet in campaign c1 to one in c2 sends snippet exit,
            // the c1 exit with its stored UUID, then the c2 enter below; moving within c1 sends
            // only snippet exit and enter.
            if (lastSnippet.fulfillmentCampaignId != snippet.fulfillmentCampaignId) {
                Logger.log("onSnippetPlay #4")
                trackingEventNotifier.track(
                    FulfillmentCampaignExit(
                        engagementUUID = getOrCreateFulfillmentUuid(
                            lastSnippet.fulfillmentCampaignId, eventUuid
                        ),
                        story = lastStory,
                        fulfillmentCampaignId = lastSnippet.fulfillmentCampaignId,
                    )
                ).also {
                    // Dropping the entry means returning to this campaign later stores the new
                    // event UUID instead of reusing the old one.
                    fulfillmentUuids.remove(lastSnippet.fulfillmentCampaignId)
                }
            }
        }

        // Also true on the first play, when oldSnippet is null, so a campaign enter always
        // precedes the first snippet enter.
        if (oldSnippet?.fulfillmentCampaignId != snippet.fulfillmentCampaignId) {
            Logger.log("onSnippetPlay #5")
            trackingEventNotifier.track(
                FulfillmentCampaignEnter(
                    engagementUUID = getOrCreateFulfillmentUuid(
                        snippet.fulfillmentCampaignId, eventUuid
                    ),
                    story = story,
                    fulfillmentCampaignId = snippet.fulfillmentCampaignId,
                    externalTracking = snippet.externalTracking,
                )
            )
        }
        Logger.log("onSnippetPlay #6")
        trackingEventNotifier.track(
            StorySnippetEnter(
                engagementUUID = getOrCreateSnippetUuid(snippet.id),
                story = story,
                storyItemId = snippet.id,
                fulfillmentCampaignId = snippet.fulfillmentCampaignId
            )
        )
    }

    private fun onStoryEnded() {
        Logger.log("trackStoryEnded($currentStory, $currentSnippet)")
        val story = currentStory
        val snippet = currentSnippet
        if (story == null || snippet == null) return
        lastClosedStory = story
        lastClosedSnippet = snippet
        currentStory = null
        currentSnippet = null

        val campaignId = snippet.fulfillmentCampaignId
        // If no UUID is stored for the campaign, the method returns here, so neither the campaign
        // exit nor the snippet exit is sent, though the story has already moved to the last-closed
        // fields.
        val fulfillmentId = fulfillmentUuids[campaignId] ?: return
        Logger.log("trackStoryEnded $fulfillmentId")
        trackingEventNotifier.track(
            FulfillmentCampaignExit(
                engagementUUID = fulfillmentId,
                story = story,
                fulfillmentCampaignId = campaignId,
            )
        )
        fulfillmentUuids.remove(campaignId)

        trackSnippetEnded(story, snippet)
    }

    private fun trackSnippetEnded(previousStory: Story, previousStorySnippet: StorySnippet) {
        trackingEventNotifier.track(
            StorySnippetExit(
                engagementUUID = getOrCreateSnippetUuid(previousStorySnippet.id),
                story = previousStory,
                storyItemId = previousStorySnippet.id,
                fulfillmentCampaignId = previousStorySnippet.fulfillmentCampaignId,
            )
        )
        // Removing the UUID means replaying this snippet later generates a fresh one for its next
        // loaded, enter and exit events.
        snippetUuids.remove(previousStorySnippet.id)
    }

    fun onClosePressed() {
        Logger.log("onClosePressed($currentStory, $lastClosedStory, $currentSnippet, $lastClosedSnippet)")
        // Falls back to the last closed story, so a close press after stop still reports; once
        // consumed, a further press with no current story reports nothing.
        val story = currentStory ?: lastClosedStory ?: return
        val snippet = currentSnippet ?: lastClosedSnippet ?: return
        lastClosedStory = null
        lastClosedSnippet = null
        trackingEventNotifier.track(
            StorySnippetInteraction(
                story = story,
                snippet = snippet,
                interaction = ActionType.ClickOnCross,
            )
        )
    }

    fun onSnippetPlaybackResume(event: ViewEvent.SnippetPlaybackResumed) {
        Logger.log("onSnippetPlaybackResume($event)")
        synchronized("") {
            onSnippetPlay(event.story, event.snippet, event.uuid)
        }
    }

    fun onSnippetPlaybackStart(event: ViewEvent.SnippetPlaybackStarted) {
        Logger.log("onSnippetPlaybackStart($event)")

        // Ignore repeated start events for the same snippet
        if (lastPlayedSnippet == event.snippet) return

        lastPlayedSnippet = event.snippet
        trackingEventNotifier.track(
            StorySnippetLoaded(
                engagementUUID = getOrCreateSnippetUuid(event.snippet.id),
                story = event.story,
                storyItemId = event.snippet.id,
                fulfillmentCampaignId = event.snippet.fulfillmentCampaignId,
            )
        )
    }

    fun onStoriesClosed() {
        Logger.log("onStoriesClosed")
        onStoryEnded()
    }

    fun onStoryStop() {
        Logger.log("onStoryStop")
        synchronized("") {
            onStoryEnded()
        }
    }

    fun reset() {
        Logger.log("reset()")
        // Drops all state without sending any exit events, so the next play is handled as a first
        // play with new UUIDs.
        fulfillmentUuids.clear()
        snippetUuids.clear()
        currentStory = null
        lastClosedStory = null
        currentSnippet = null
        lastClosedSnippet = null
        lastPlayedSnippet = null
    }

    private companion object
}
