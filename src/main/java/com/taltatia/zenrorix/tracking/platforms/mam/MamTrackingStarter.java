package com.taltatia.zenrorix.tracking.platforms.mam;

/**
 * Declares three calls that request app-start, brochure-view and A/B-test tracking.
 */
public interface MamTrackingStarter {

    void startIntentToTrackAppStart();

    void startIntentToTrackBrochureView(long brochureId, int page);

    void startIntentToTrackABTest(String testName, String testVariation, String apptimizeUserId);
}
