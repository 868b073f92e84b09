/*
 * Contract for holding an in-app message campaign id until it is polled and shown.
 */
package com.taltatia.common.tracking.platforms.localytics;

public interface LocalyticsInAppMessageQueue {
    void add(String inAppMessageCampaignId);

    void pollAndShow();

}
