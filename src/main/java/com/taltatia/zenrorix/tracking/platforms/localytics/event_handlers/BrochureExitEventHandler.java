/*
 * Keeps one view state per brochure id in a LongSparseArray, so several brochures can be open at
 * once. A loaded event creates the state with its start page, prior-read flag, load time and
 * source. Page-selected, clip and unclip events update the state of the brochure they name, and
 * the id last named becomes activeViewStateKey, which an event with no readable id falls back to.
 * An exit for a brochure with a state is kept in exitEvent. map turns that exit and state into a
 * BrochureView event, then removes the state and clears exitEvent, so map depends on a stored
 * exit.
 */
package com.taltatia.zenrorix.tracking.platforms.localytics.event_handlers;

import com.taltatia.common.tracking.TrackingEventType;
import com.taltatia.common.tracking.events.TrackingEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsEvent;
import com.taltatia.common.tracking.platforms.localytics.LocalyticsWrapper;
import com.taltatia.common.tracking.platforms.localytics.event_handlers.AggregatedLocalyticsEventHandler;
import com.taltatia.common.utils.SystemWrapper;
import com.taltatia.zenrorix.tracking.events.BrochureExit;
import com.taltatia.zenrorix.tracking.events.BrochureLoaded;
import com.taltatia.zenrorix.tracking.events.QuameBexPageSelected;
import com.taltatia.zenrorix.tracking.events.ClippingCreated;
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferClipped;
import com.taltatia.zenrorix.tracking.events.brochure_viewer.BrochureOfferUnclipped;

import androidx.collection.LongSparseArray;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Aggregates Brochure state (visit duration, pages viewed, clippings created) until BrochureExitEvent received
 * and then generates localytics event with all brochure data needed.
 */
public class BrochureExitEventHandler extends AggregatedLocalyticsEventHandler {

    private final SystemWrapper systemWrapper;
    /**
     * Starts with capacity 2. Loading the same brochure id again replaces its state, which
     * restarts its timer, page set and clip count.
     */
    private final LongSparseArray<BrochureViewState> viewStates = new LongSparseArray<>(2);

    private BrochureExit exitEvent;
    /**
     * Id of the brochure named by the most recent event that carried one. It is shared by the
     * event branches and by shouldTrackPages.
     */
    private long activeViewStateKey;

    public BrochureExitEventHandler(
            LocalyticsWrapper localyticsWrapper,
            SystemWrapper systemWrapper) {
        super(localyticsWrapper);
        this.systemWrapper = systemWrapper;
    }

    @Override
    protected void aggregate(TrackingEvent trackingEvent) {
        if (trackingEvent.getType() == TrackingEventType.BROCHURE_LOADED) {
            final BrochureLoaded brochureLoadedEvent = (BrochureLoaded) trackingEvent;
            final long brochureId = brochureLoadedEvent.getBrochureId();

            // Precondition: getVisiblePages() has at least one element, otherwise indexing [0]
            // throws ArrayIndexOutOfBoundsException. The load time recorded here is the start of
            // TimeSpent.
            final BrochureViewState viewState = new BrochureViewState(
                    brochureLoadedEvent.getVisiblePages()[0],
                    brochureLoadedEvent.getPriorRead(),
                    systemWrapper.currentTimeMillis(),
                    brochureLoadedEvent.getSource()
            );
            viewStates.put(brochureId, viewState);
            activeViewStateKey = brochureId;
        } else if (trackingEvent.getType() == TrackingEventType.BROCHURE_VIEWER_PAGE_SELECTED) {
            QuameBexPageSelected pagesScrolledEvent = (QuameBexPageSelected) trackingEvent;
            activeViewStateKey = pagesScrolledEvent.getBrochureId();
            // The state is null when the brochure was never loaded. shouldTrackPages then returns
            // false, so the loop below never dereferences it.
            BrochureViewState viewState = viewStates.get(activeViewStateKey);

            if (!shouldTrackPages(pagesScrolledEvent.getZeroBasedPages())) {
                return;
            }

            // Pages arrive zero-based and are stored plus one, so they line up with mStartPage.
            // The set drops repeats: [3,4] then [4,5] give {4,5,6}, so PagesViewed is 3.
            for (int i = 0; i < pagesScrolledEvent.getZeroBasedPages().length; i++) {
                viewState.mPagesViewed.add(pagesScrolledEvent.getZeroBasedPages()[i] + 1);
            }
        } else if (trackingEvent.getType() == TrackingEventType.CLIPPING_CREATED
            || trackingEvent.getType() == TrackingEventType.BROCHURE_OFFER_CLIPPED) {
            // Both event types are matched by type, but the brochure id is read only when the
            // event is one of these two classes. Otherwise the clip is credited to the previously
            // active brochure.
            if (trackingEvent instanceof BrochureOfferClipped) {
                activeViewStateKey = ((BrochureOfferClipped) trackingEvent).getBrochureId();
            } else if (trackingEvent instanceof ClippingCreated) {
                activeViewStateKey = ((ClippingCreated)trackingEvent).getBrochureId();
            }
            BrochureViewState viewState = viewStates.get(activeViewStateKey);
            if (viewState != null) {
                viewState.mClippingsCreated++;
            }
        } else if (trackingEvent.getType() == TrackingEventType.BROCHURE_OFFER_UNCLIPPED) {
            if (trackingEvent instanceof BrochureOfferUnclipped){
                activeViewStateKey = ((BrochureOfferUnclipped) trackingEvent).getBrochureId();
            }
            BrochureViewState viewState = viewStates.get(activeViewStateKey);
            if (viewState != null) {
                // Unclips decrement the same counter, so ShoppingListAdded reports net clips: one
                // clip and two unclips give -1.
                viewState.mClippingsCreated--;
            }
        } else if (shouldComplete(trackingEvent)) {
            exitEvent = (BrochureExit)trackingEvent;
        }
    }

    /**
     * Precondition: pagesList is non-empty. Example with mStartPage 3: [2] matches, and so does
     * [1,2] through its second entry; [5,6] is skipped until the start page appears, after which
     * every selection is recorded.
     */
    private boolean shouldTrackPages(final int[] pagesList) {

        BrochureViewState viewState = viewStates.get(activeViewStateKey);
        if (viewState == null) {
            return false;
        }

        // Pages are recorded once the reported pages contain the start page, and from then on always
        boolean containsStartPage = pagesList[0] + 1 == viewState.mStartPage
                || (pagesList.length > 1 && pagesList[1] + 1 == viewState.mStartPage);

        return !viewState.mPagesViewed.isEmpty() || containsStartPage;
    }

    @Override
    protected LocalyticsEvent map() {
        final Map<String, String> attributes = new HashMap<>();

        // A state for this id was guaranteed when exitEvent was stored, since shouldComplete
        // checked it. Only map removes states, so it is still present here.
        final BrochureViewState viewState = viewStates.get(exitEvent.getBrochureId());

        // viewStart holds seconds spent, not a start time. Integer division truncates, so 95,999
        // ms gives 95. A load time of 0 leaves it at 0.
        long viewStart = 0;
        if (viewState.mVisitStartTimeMillis != 0) {
            // time spent in seconds
            viewStart = (systemWrapper.currentTimeMillis() - viewState.mVisitStartTimeMillis) / 1000;
        }

        attributes.put("Source", viewState.mSource);
        attributes.put("PublisherID", String.valueOf(exitEvent.getPublisherId()));
        attributes.put("PublisherName", exitEvent.getPublisherName());
        attributes.put("BrochureID", String.valueOf(exitEvent.getBrochureId()));
        attributes.put("BrochureName", exitEvent.getBrochureTitle());
        attributes.put("TotalPages", String.valueOf(exitEvent.getPageCount()));
        attributes.put("PagesViewed", String.valueOf(viewState.mPagesViewed.size()));
        attributes.put("TimeSpent", String.valueOf(viewStart));
        attributes.put("PriorRead", viewState.mPriorRead ? "Yes" : "No");
        attributes.put("ShoppingListAdded", String.valueOf(viewState.mClippingsCreated));
        attributes.put("PageJump", viewState.mPageJumpUsed ? "Yes" : "No");
        attributes.put("Type", "REGULAR");
        if (exitEvent.getCampaignId() != null) {
            attributes.put("referrer", exitEvent.getCampaignId());
        }

        // Only the exited brochure's state is removed, so states of other open brochures keep
        // accumulating.
        viewStates.remove(exitEvent.getBrochureId());
        exitEvent = null;

        return new LocalyticsEvent("BrochureView", attributes);
    }

    @Override
    protected boolean shouldComplete(TrackingEvent trackingEvent) {
        return trackingEvent.getType() == TrackingEventType.BROCHURE_EXIT
                && trackingEvent instanceof BrochureExit
                && (viewStates.get(((BrochureExit) trackingEvent).getBrochureId())) != null;

    }


    // holds tracking state until brochure view finished
    private static final class BrochureViewState {

        /**
         * startPage is compared against zero-based page numbers plus one in shouldTrackPages.
         */
        BrochureViewState(int startPage, boolean priorRead, long visitStartTimeMillis, String source) {
            mStartPage = startPage;
            mPriorRead = priorRead;
            mVisitStartTimeMillis = visitStartTimeMillis;
            mSource = source;
        }

        private boolean mPageJumpUsed = false;
        private final Set<Integer> mPagesViewed = new HashSet<>();
        /**
         * Net count of clips minus unclips, with no lower bound.
         */
        private int mClippingsCreated = 0;
        private final int mStartPage;
        private final String mSource;
        private final boolean mPriorRead;
        private final long mVisitStartTimeMillis;
    }
}
