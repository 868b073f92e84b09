/*
 * Keeps at most one pending Localytics in-app campaign id and shows it on demand: add() stores an
 * id, and pollAndShow() removes it, dismisses the current message and triggers the campaign
 * through LocalyticsWrapper.
 */
package com.taltatia.common.tracking.platforms.localytics;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

public class LocalyticsInAppMessageQueueImpl implements LocalyticsInAppMessageQueue {
    /**
     * With capacity 1, a second add before a poll replaces the pending id.
     */
    private final Queue<String> inAppMessageQueue = new ArrayBlockingQueue<>(1);
    private final LocalyticsWrapper localyticsWrapper;

    LocalyticsInAppMessageQueueImpl(LocalyticsWrapper localyticsWrapper) {
        this.localyticsWrapper = localyticsWrapper;
    }

    private CompletableSource triggerInAppMessageCompletable(String inAppMessageCampaignId) throws Exception {
        localyticsWrapper.triggerInAppMessage(inAppMessageCampaignId);
        return Completable.complete();
    }

    @Override
    public void add(String inAppMessageCampaignId) {
        // Clearing first matters because offer on a full ArrayBlockingQueue returns false, which
        // would keep the old id; a null id makes offer throw NullPointerException.
        inAppMessageQueue.clear();
        inAppMessageQueue.offer(inAppMessageCampaignId);
    }

    @Override
    public void pollAndShow() {
        String inAppMessageCampaignId = inAppMessageQueue.poll();
        // With nothing pending, the method returns before dismissing anything on screen.
        if (inAppMessageCampaignId == null)
            return;

        localyticsWrapper.dismissCurrentInAppMessage();
        // Trigger the next in-app message 25 ms after dismissing the current one.
        Completable.defer(() -> triggerInAppMessageCompletable(inAppMessageCampaignId))
                .delay(25, TimeUnit.MILLISECONDS)
                .subscribe();
    }

}
