/*
 * Result type for seasonality checks. It either carries a campaign id to show or signals that
 * today lies outside the window.
 */
package com.taltatia.zenrorix.repository.seasonality;

public abstract class SeasonalityModel {
    /**
     * The private constructor means only the nested classes can extend this type, so these two are
     * the only cases callers need to handle.
     */
    private SeasonalityModel() {}

    public static final class ShowCampaign extends SeasonalityModel {
        private final String campaignId;

        public ShowCampaign(String campaignId) {
            this.campaignId = campaignId;
        }

        public final String getCampaignId() {
            return campaignId;
        }
    }

    public static final class NotInTimeFrame extends SeasonalityModel {
        /**
         * A single shared instance, since this case carries no data.
         */
        public static final NotInTimeFrame INSTANCE = new NotInTimeFrame();

        private NotInTimeFrame() {}
    }
}
