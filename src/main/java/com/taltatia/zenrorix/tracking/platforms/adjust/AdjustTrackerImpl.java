/*
 * Forwards app tracking to the Adjust SDK, gated on an enabled flag kept in AppSettings.
 * initAdjust starts the SDK and writes that flag from its offline-mode argument, and optIn and
 * optOut later flip it. Every track method and lifecycle hook returns early while the flag is
 * false. tagEvent routes aggregated events by name to builders for brochure views, app starts and
 * loyalty cards, while the other public methods each build one event. Event tokens come from
 * string resources, and brochure views from both the regular and dynamic paths advance one shared
 * view counter in AppSettings that also drives milestone events.
 */
package com.taltatia.zenrorix.tracking.platforms.adjust;

import android.content.Context;
import android.net.Uri;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustDeeplink;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.LogLevel;
import com.taltatia.common.app.ApplicationInfo;
import app.language4.DevicePlatform;
import com.taltatia.common.dependency_injection.ApplicationScope;
import com.taltatia.common.installation.InstallationManager;
import com.taltatia.common.log.Hipster;
import com.taltatia.zenrorix.tracking.LoginAccountType;
import com.taltatia.zenrorix.tracking.events.FavoriteAdded;
import com.taltatia.zenrorix.tracking.events.FavoriteRemoved;
import com.taltatia.zenrorix.tracking.events.ShelfBannerClicked;
import com.taltatia.zenrorix.tracking.events.UserLogin;
import com.taltatia.zenrorix.tracking.events.UserLogout;
import com.taltatia.settings.AppSettings;

import fr.taltatia.android.R;

import java.util.Map;

/**
 * Built with a Context whose string resources supply every Adjust event token and parameter key
 * used below.
 */
@ApplicationScope
public class AdjustTrackerImpl implements AdjustTracker {

    /**
     * Attribute keys read from AggregatedAdjustEvent.attributes. Each is also reused as the
     * callback parameter name, while partner parameters use short codes such as PID, BID and SLA.
     */
    private static final String BROCHURE_ID_KEY = "BrochureID";
    private static final String PUBLISHER_ID_KEY = "PublisherID";
    private static final String COUNT_KEY = "count";
    private static final String SOURCE_KEY = "Source";
    private static final String SHOPPING_LIST_ADDED_KEY = "ShoppingListAdded";
    private static final String CARD_ID_KEY = "CardId";


    private final Context context;
    private final AppSettings appSettings;
    private final InstallationManager installationManager;
    /**
     * Name under which the installation or session id is sent as a callback parameter, read once
     * from resources in the constructor.
     */
    private final String adjustUserIdKey;
    /**
     * Event token for the installation event sent by trackInstallation.
     */
    private final String adjustInstallationKey;
    private final ApplicationInfo applicationInfo;

    AdjustTrackerImpl(Context context, AppSettings appSettings, InstallationManager installationManager, ApplicationInfo applicationInfo) {
        this.context = context;
        this.appSettings = appSettings;
        this.installationManager = installationManager;
        this.applicationInfo = applicationInfo;
        this.adjustUserIdKey = context.getString(R.string.adjust_userId_key);
        this.adjustInstallationKey = context.getString(R.string.adjust_installation_key);
    }

    /**
     * Maps a running brochure-view count to a milestone event token. Counts 3 through 15 and 20
     * each have their own resource. Any other count yields an empty string, which
     * trackBrochureViewCountEvent treats as no event, so for example 2 or 16 sends nothing.
     */
    private String extractEventToken(int brochureViewCount) {
        String token;
        switch (brochureViewCount) {
            case 3:
                token = context.getString(R.string.adjust_brochureView_3BV);
                break;

            case 4:
                token = context.getString(R.string.adjust_brochureView_4BV);
                break;

            case 5:
                token = context.getString(R.string.adjust_brochureView_5BV);
                break;

            case 6:
                token = context.getString(R.string.adjust_brochureView_6BV);
                break;

            case 7:
                token = context.getString(R.string.adjust_brochureView_7BV);
                break;

            case 8:
                token = context.getString(R.string.adjust_brochureView_8BV);
                break;

            case 9:
                token = context.getString(R.string.adjust_brochureView_9BV);
                break;

            case 10:
                token = context.getString(R.string.adjust_brochureView_10BV);
                break;

            case 11:
                token = context.getString(R.string.adjust_brochureView_11BV);
                break;

            case 12:
                token = context.getString(R.string.adjust_brochureView_12BV);
                break;

            case 13:
                token = context.getString(R.string.adjust_brochureView_13BV);
                break;

            case 14:
                token = context.getString(R.string.adjust_brochureView_14BV);
                break;

            case 15:
                token = context.getString(R.string.adjust_brochureView_15BV);
                break;

            case 20:
                token = context.getString(R.string.adjust_brochureView_20BV);
                break;

            default:
                token = "";
        }
        return token;
    }

    /**
     * Rejects a null or empty attribute map with a debug log, so tagEvent stops before any builder
     * reads attributes.
     */
    private boolean isAttributesValid(Map<String, String> chainedAttributes) {
        if (chainedAttributes == null || chainedAttributes.isEmpty()) {
            Hipster.d("Nothing to chain, attributes is empty");
            return false;
        }
        return true;
    }

    /**
     * Accepts only the four names tagEvent dispatches on, and logs and drops anything else. The
     * form constant.equals(name) keeps a null name from throwing.
     */
    private boolean isExpectedType(String name) {
        boolean expectedSource = false;
        if (AggregatedAdjustEvent.BROCHURE_VIEW.equals(name)
                || AggregatedAdjustEvent.CARD_ADDED.equals(name)
                || AggregatedAdjustEvent.APP_START.equals(name)
                || AggregatedAdjustEvent.DYNAMIC_BROCHURE_VIEW.equals(name)) {
            expectedSource = true;
        }
        if (!expectedSource) {
            Hipster.d("Unexpected event source");
            return false;
        }
        return true;
    }

    private void trackAppStart(AggregatedAdjustEvent event) {
        // Both the count and Source attributes must be present, otherwise the event is skipped
        // without a log. Values are forwarded as strings without parsing.
        boolean missingStartAppKeyAttributes = !event.attributes.containsKey(COUNT_KEY)
                || !event.attributes.containsKey(SOURCE_KEY);
        if (missingStartAppKeyAttributes) {
            return;
        }

        String appStartCountString = event.attributes.get(COUNT_KEY);
        String appStartSource = event.attributes.get(SOURCE_KEY);

        // Each value goes out twice, as a callback parameter and as a partner parameter under the
        // same name.
        AdjustEvent adjustEvent = new AdjustEvent(context.getString(R.string.adjust_app_start_key));
        adjustEvent.addCallbackParameter(COUNT_KEY, appStartCountString);
        adjustEvent.addPartnerParameter(COUNT_KEY, appStartCountString);
        adjustEvent.addCallbackParameter(SOURCE_KEY, appStartSource);
        adjustEvent.addPartnerParameter(SOURCE_KEY, appStartSource);
        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Sends the milestone event for the given count, if extractEventToken has a token for it, with
     * user, publisher and brochure ids. Callers increment and store the count first, so the
     * milestone matches the Count sent with the view event.
     */
    private void trackBrochureViewCountEvent(Map<String, String> attributes, int count) {
        String publisherId = attributes.get(PUBLISHER_ID_KEY);
        String brochureId = attributes.get(BROCHURE_ID_KEY);

        String eventToken = extractEventToken(count);
        if (!eventToken.isEmpty()) {
            AdjustEvent adjustEvent = new AdjustEvent(eventToken);
            // Partner parameters use short codes (UID, PID, BID), while callback parameters use
            // the full names.
            String installationId = installationManager.getInstallationOrSessionId();
            adjustEvent.addCallbackParameter(adjustUserIdKey, installationId);
            adjustEvent.addPartnerParameter("UID", installationId);
            adjustEvent.addCallbackParameter(PUBLISHER_ID_KEY, publisherId);
            adjustEvent.addPartnerParameter("PID", publisherId);
            adjustEvent.addCallbackParameter(BROCHURE_ID_KEY, brochureId);
            adjustEvent.addPartnerParameter("BID", brochureId);
            Adjust.trackEvent(adjustEvent);
        }
    }

    private void trackBrochureViewExitAndCount(AggregatedAdjustEvent event) {
        // All three attributes must be present. Otherwise nothing is sent and the view counter is
        // not advanced.
        boolean missingBrochureViewExitKeyAttributes = !event.attributes.containsKey(PUBLISHER_ID_KEY)
                || !event.attributes.containsKey(BROCHURE_ID_KEY)
                || !event.attributes.containsKey(SHOPPING_LIST_ADDED_KEY);

        if (missingBrochureViewExitKeyAttributes) {
            return;
        }

        // Increments and stores the count before sending, so both events below carry the same
        // number. For example, a stored 2 becomes 3, the exit event gets Count "3", and the 3BV
        // milestone fires.
        int brochureViewCount = appSettings.getTracking().getThirdParty().getAdjustBrochureViewCount() + 1;
        appSettings.getTracking().getThirdParty().setAdjustBrochureViewCount(brochureViewCount);

        trackBrochureViewExitEvent(event.attributes, brochureViewCount);
        trackBrochureViewCountEvent(event.attributes, brochureViewCount);
    }

    /**
     * Builds the brochure-view event with the ids, the ShoppingListAdded value as given, and the
     * already incremented count as Count.
     */
    private void trackBrochureViewExitEvent(Map<String, String> attributes, int count) {
        String publisherId = attributes.get(PUBLISHER_ID_KEY);
        String brochureId = attributes.get(BROCHURE_ID_KEY);
        String shoppingListAdded = attributes.get(SHOPPING_LIST_ADDED_KEY);
        String currentCount = String.valueOf(count);

        AdjustEvent adjustEvent = new AdjustEvent(context.getString(R.string.adjust_brochureView_key));
        String installationId = installationManager.getInstallationOrSessionId();
        adjustEvent.addCallbackParameter(adjustUserIdKey, installationId);
        adjustEvent.addPartnerParameter("UID", installationId);
        adjustEvent.addCallbackParameter(PUBLISHER_ID_KEY, publisherId);
        adjustEvent.addPartnerParameter("PID", publisherId);
        adjustEvent.addCallbackParameter(BROCHURE_ID_KEY, brochureId);
        adjustEvent.addPartnerParameter("BID", brochureId);
        adjustEvent.addCallbackParameter(SHOPPING_LIST_ADDED_KEY, shoppingListAdded);
        adjustEvent.addPartnerParameter("SLA", shoppingListAdded);
        adjustEvent.addCallbackParameter("Count", currentCount);
        adjustEvent.addPartnerParameter("Count", currentCount);

        Adjust.trackEvent(adjustEvent);
    }

    /**
     * Unlike the regular brochure-view path, this makes no attribute presence check. It sends the
     * same brochure-view token with the shopping-list flag fixed at "0".
     */
    private void trackDynamicBrochureView(AggregatedAdjustEvent event) {
        String publisherId = event.attributes.get(PUBLISHER_ID_KEY);
        String brochureId = event.attributes.get(BROCHURE_ID_KEY);

        AdjustEvent adjustEvent = new AdjustEvent(context.getString(R.string.adjust_brochureView_key));
        // Shares the counter with trackBrochureViewExitAndCount, so dynamic and regular views
        // together decide when milestones fire.
        int brochureViewCount = appSettings.getTracking().getThirdParty().getAdjustBrochureViewCount() + 1;
        appSettings.getTracking().getThirdParty().setAdjustBrochureViewCount(brochureViewCount);
        String currentCount = String.valueOf(brochureViewCount);
        String installationId = installationManager.getInstallationOrSessionId();
        adjustEvent.addCallbackParameter(adjustUserIdKey, installationId);
        adjustEvent.addPartnerParameter("UID", installationId);
        adjustEvent.addCallbackParameter(PUBLISHER_ID_KEY, publisherId);
        adjustEvent.addPartnerParameter("PID", publisherId);
        adjustEvent.addCallbackParameter(BROCHURE_ID_KEY, brochureId);
        adjustEvent.addPartnerParameter("BID", brochureId);
        adjustEvent.addCallbackParameter(SHOPPING_LIST_ADDED_KEY, "0");
        adjustEvent.addPartnerParameter("SLA", "0");
        // CC is sent only as a partner parameter, with no callback counterpart.
        adjustEvent.addPartnerParameter("CC", "0");
        adjustEvent.addCallbackParameter("Count", currentCount);
        adjustEvent.addPartnerParameter("Count", currentCount);

        Adjust.trackEvent(adjustEvent);

        // The milestone goes out after the view event, using the same incremented count.
        trackBrochureViewCountEvent(event.attributes, brochureViewCount);
    }

    /**
     * Sends the installation event at most once. The stored flag is checked first and set only
     * after trackEvent returns, so an exception from that call leaves the flag unset for the next
     * resume.
     */
    private void trackInstallation() {
        if (!isOptedIn()
                || appSettings.getTracking().getThirdParty().getAdjustInstallationTracked()) {
            return;
        }
        AdjustEvent adjustEvent = new AdjustEvent(adjustInstallationKey);
        adjustEvent.addCallbackParameter(adjustUserIdKey, installationManager.getInstallationOrSessionId());
        Adjust.trackEvent(adjustEvent);
        appSettings.getTracking().getThirdParty().setAdjustInstallationTracked(true);
    }

    private void trackLoyaltyCardAdded(AggregatedAdjustEvent event) {
        if (!event.attributes.containsKey(CARD_ID_KEY)) {
            return;
        }

        String loyaltyCardId = event.attributes.get(CARD_ID_KEY);
        AdjustEvent adjustEvent = new AdjustEvent(context.getString(R.string.adjust_card_added_key));
        adjustEvent.addCallbackParameter(CARD_ID_KEY, loyaltyCardId);
        adjustEvent.addPartnerParameter("CID", loyaltyCardId);
        Adjust.trackEvent(adjustEvent);
    }

    @Override
    public void appWillOpenUrl(Uri uri) {
        if (isOptedIn()) {
            // Deep links are handed to the SDK only while tracking is enabled, otherwise the URI
            // is ignored here.
            Adjust.processDeeplink(new AdjustDeeplink(uri), context);
        }
    }

    @Override
    public void handleOnPause() {
        if (isOptedIn()) {
            Adjust.onPause();
        }
    }

    @Override
    public void handleOnResume() {
        if (isOptedIn()) {
            // onResume runs before trackInstallation, so the SDK is resumed before the
            // installation event is sent.
            Adjust.onResume();
            trackInstallation();
        }
    }

    /**
     * Starts the SDK in the production environment with INFO logging, then sets online or offline
     * mode. It records the enabled flag as the inverse of offlineMode, so isOptedIn reads false
     * after an offline start.
     */
    @Override
    public void initAdjust(boolean offlineMode) {
        String appToken = context.getString(R.string.adjust_app_token);
        String environment = AdjustConfig.ENVIRONMENT_PRODUCTION;

        AdjustConfig config = new AdjustConfig(context.getApplicationContext(), appToken, environment);
        config.setLogLevel(LogLevel.INFO);

        Adjust.initSdk(config);

        // in offline mode the sdk does not send any events
        if (offlineMode) Adjust.switchToOfflineMode(); else Adjust.switchBackToOnlineMode();

        // save current tracking state
        appSettings.getTracking().getThirdParty().setAdjustEnabled(!offlineMode);
    }

    @Override
    public boolean isOptedIn() {
        // Reads the stored flag on each call, so it reflects the latest initAdjust, optIn or
        // optOut.
        return appSettings.getTracking().getThirdParty().isAdjustEnabled();
    }

    @Override
    public void optIn() {
        // Resumes sending in the SDK and re-enables every gated method. The installation event is
        // sent again only if its tracked flag is still false at the next resume.
        Adjust.switchBackToOnlineMode();
        appSettings.getTracking().getThirdParty().setAdjustEnabled(true);
    }

    @Override
    public void optOut() {
        // Asks the SDK to forget this device, then disables tracking locally so later calls return
        // early.
        Adjust.gdprForgetMe(context);
        appSettings.getTracking().getThirdParty().setAdjustEnabled(false);
    }

    @Override
    public void tagEvent(AggregatedAdjustEvent event) {
        // A null id drops every aggregated event, although the builders fetch the id again
        // themselves.
        String installationOrSessionId = installationManager.getInstallationOrSessionId();
        if (installationOrSessionId == null) {
            Hipster.d("Installation id is null");
            return;
        }

        // After the id check, an event must be opted in, carry an accepted name and have a
        // non-empty attribute map. Builders below still check their own required keys.
        if (!isOptedIn() || !isExpectedType(event.name) || !isAttributesValid(event.attributes)) {
            return;
        }

        // event.name cannot be null here because isExpectedType rejected null, which matters since
        // a String switch on null throws.
        switch (event.name) {
            case AggregatedAdjustEvent.DYNAMIC_BROCHURE_VIEW:
                trackDynamicBrochureView(event);
                break;

            case AggregatedAdjustEvent.BROCHURE_VIEW:
                trackBrochureViewExitAndCount(event);
                break;

            case AggregatedAdjustEvent.APP_START:
                trackAppStart(event);
                break;

            case AggregatedAdjustEvent.CARD_ADDED:
                trackLoyaltyCardAdded(event);
                break;

            // do nothing
            default:
                break;
        }
    }

    @Override
    public void trackRemarketingChange(boolean isOptIn) {
        if (!isOptedIn()) {
            return;
        }

        // Opt-in and opt-out map to two distinct tokens, and the event carries no parameters.
        String remarketingKey = isOptIn
                ? context.getString(R.string.adjust_remarketing_opt_in_key)
                : context.getString(R.string.adjust_remarketing_opt_out_key);

        Adjust.trackEvent(new AdjustEvent(remarketingKey));
    }

    @Override
    public void trackRetailerFavoriteAdded(FavoriteAdded add) {
        if (!isOptedIn()) {
            return;
        }
        // The favorite's source id or query is sent as the retailer id, named RetailerID for
        // callbacks and RID for partners.
        String retailerId = add.getSourceIdOrQuery();
        String retailerFavoriteAddedSource = add.getSource();

        AdjustEvent adjustEvent = new AdjustEvent(context.getString(R.string.adjust_fav_added_key));
        adjustEvent.addCallbackParameter("RetailerID", retailerId);
        adjustEvent.addCallbackParameter("Source", retailerFavoriteAddedSource);
        adjustEvent.addPartnerParameter("RID", retailerId);
        adjustEvent.addPartnerParameter("Source", retailerFavoriteAddedSource);
        Adjust.trackEvent(adjustEvent);
    }

    @Override
    public void trackRetailerFavoriteRemoved(FavoriteRemoved removed) {
        if (!isOptedIn()) {
            return;
        }
        // Same parameter layout as trackRetailerFavoriteAdded, differing only in the event token.
        String retailerId = removed.getSourceIdOrQuery();
        String retailerFavoriteRemovedSource = removed.getSource();

        AdjustEvent adjustEvent = new AdjustEvent(context.getString(R.string.adjust_fav_removed_key));
        adjustEvent.addCallbackParameter("RetailerID", retailerId);
        adjustEvent.addCallbackParameter("Source", retailerFavoriteRemovedSource);
        adjustEvent.addPartnerParameter("RID", retailerId);
        adjustEvent.addPartnerParameter("Source", retailerFavoriteRemovedSource);

        Adjust.trackEvent(adjustEvent);
    }

    @Override
    public void trackShelfBannerClicked(ShelfBannerClicked clicked) {
        if (!isOptedIn()) {
            return;
        }
        // No details of the clicked banner are sent, only the event token.
        Adjust.trackEvent(new AdjustEvent(context.getString(R.string.adjust_click_offer_banner_key)));
    }

    @Override
    public void trackUserLoginView(UserLogin login) {
        if (!isOptedIn()) {
            return;
        }

        AdjustEvent adjustEvent = new AdjustEvent((context.getString(R.string.adjust_user_login_key)));

        // Success is encoded as "1" or "0". Accounts other than Google and Facebook log a warning
        // and are sent as "unknown".
        String isSuccess = login.getSuccess() ? "1" : "0";
        String accountTypeString;
        if (login.getAccount() == LoginAccountType.GOOGLE) {
            accountTypeString = "Google";
        } else if (login.getAccount() == LoginAccountType.FACEBOOK) {
            accountTypeString = "Facebook";
        } else {
            Hipster.w("Unknown account type");
            accountTypeString = "unknown";
        }

        // Login sends callback parameters only, with no partner parameters.
        adjustEvent.addCallbackParameter("Success", isSuccess);
        adjustEvent.addCallbackParameter("Account", accountTypeString);
        Adjust.trackEvent(adjustEvent);
    }

    @Override
    public void trackUserLogout(UserLogout logout) {
        if (!isOptedIn()) {
            return;
        }
        // Any account type other than GOOGLE is reported as "Facebook" here, with no unknown case
        // as in trackUserLoginView.
        String accountType = logout.getAccount() == LoginAccountType.GOOGLE ? "Google" : "Facebook";
        AdjustEvent adjustEvent = new AdjustEvent(context.getString(R.string.adjust_user_logout_key));
        adjustEvent.addCallbackParameter("Account", accountType);
        Adjust.trackEvent(adjustEvent);
    }
}
